/*
 * Shows the home tab: a title, a feed ad in flFeed, and a horizontal strip of the first ten
 * articles. No tap opens a screen directly. onClick and onItemClick only record the tap in
 * pendingClickId or pendingArticle, then call requestDeferredAction. The overridden
 * runDeferredAction hook posts openClickedTarget to flFeed's message queue. That method starts the
 * matching screen and then clears both pending fields.
 */
package mobile.piano.simulator.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;
import mobile.piano.simulator.activity.ArticleDetailActivity;
import mobile.piano.simulator.activity.ImageActivity;
import mobile.piano.simulator.activity.PianoActivity;
import mobile.piano.simulator.ad.AdFragment;
import mobile.piano.simulator.adapter.ImageAdapter;
import mobile.piano.simulator.entity.ArticleModel;

public class HomeFrament extends AdFragment {


    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private ImageAdapter articleAdapter;

    /**
     * A value of -1 means no button is pending; otherwise this holds the view id of qtb_step or
     * qtb_luyin.
     */
    private int pendingClickId = -1;
    private ArticleModel pendingArticle;

    @Override
    protected void initViews() {
        topBar.setTitle("首页");
        loadFeedAd(flFeed);
        initAdapter();
    }

    //初始化文章列表Adapter
    private void initAdapter() {
        list1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // subList(0, 10) requires getData2 to return at least ten articles, or it throws
        // IndexOutOfBoundsException. The adapter receives a view backed by that returned list.
        articleAdapter = new ImageAdapter(ArticleModel.getData2().subList(0, 10));
        list1.setAdapter(articleAdapter);
        // Only taps on an item's qib_check child reach the child click listener registered below.
        articleAdapter.addChildClickViewIds(R.id.qib_check);

        articleAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }


    @OnClick({R.id.qtb_step, R.id.qtb_luyin})
    public void onClick(View view) {
        pendingClickId = view.getId();
        requestDeferredAction();
    }

    @Override
    protected void runDeferredAction() {
        flFeed.post(this::openClickedTarget);
    }

    private void openClickedTarget() {
        // A pending button wins over a pending article. If both were set, the article is discarded
        // by the reset that follows.
        if (pendingClickId != -1) {
            Intent intent;
            if (pendingClickId == R.id.qtb_step) {
                intent = new Intent(activity, PianoActivity.class);
                startActivity(intent);
            } else if (pendingClickId == R.id.qtb_luyin) {
                intent = new Intent(activity, ImageActivity.class);
                startActivity(intent);
            }
        } else if (pendingArticle != null) {
            ArticleDetailActivity.start(activity, pendingArticle);
        }
        pendingClickId = -1;
        pendingArticle = null;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingArticle = articleAdapter.getItem(position);
        requestDeferredAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
