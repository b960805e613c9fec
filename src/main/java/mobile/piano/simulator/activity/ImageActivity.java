/*
 * Shows a two-column grid of ArticleModel entries from getData2, starting at index 10, and opens
 * ArticleDetailActivity for an entry when its qib_check child view is tapped. The screen also has
 * a top bar with a back button and banner ads in two containers.
 */
package mobile.piano.simulator.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;
import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.adapter.MoreAdapter;
import mobile.piano.simulator.decoration.GridSpaceItemDecoration;
import mobile.piano.simulator.entity.ArticleModel;

public class ImageActivity extends AdActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private MoreAdapter adapter;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(
            BaseQuickAdapter adapter, View view, int position) {
        // Uses this.adapter because the parameter of the same name shadows the field.
        ArticleDetailActivity.start(activity, this.adapter.getItem(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.more_activity;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("更多乐谱");
        topBar.addLeftBackImageButton()
                .setOnClickListener(view -> onBackClick(view));

        rv1.setLayoutManager(new GridLayoutManager(context, 2));
        rv1.addItemDecoration(
                new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 15)));

        // subList(10, size) skips the first ten entries, so getData2 must hold at least ten; with
        // exactly ten the grid is empty.
        adapter = new MoreAdapter(ArticleModel.getData2()
                .subList(10, ArticleModel.getData2()
                        .size()));
        rv1.setAdapter(adapter);
        // Only taps on the qib_check child are reported; tapping elsewhere on the item does
        // nothing.
        adapter.addChildClickViewIds(R.id.qib_check);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // bannerView2 is not a bound field, so it is looked up here by id.
        showBannerAds(bannerView, findViewById(R.id.bannerView2));
    }
}
