/*
 * Runs the records tab. It lists LogModel rows from LitePal, highest id first, in a horizontal
 * list, and tapping a row asks whether to delete it. The list is read from the database in
 * initAdapter and again on every onResume, so rows added elsewhere appear when the tab returns.
 * The two buttons are deferred: onClick stores the tapped id, and runDeferredAction posts
 * openClickedTarget to flFeed. openClickedTarget opens GuessActivity or ImageActivity, then resets
 * the id.
 */
package mobile.piano.simulator.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import mobile.piano.simulator.R;
import mobile.piano.simulator.activity.GuessActivity;
import mobile.piano.simulator.activity.ImageActivity;
import mobile.piano.simulator.ad.AdFragment;
import mobile.piano.simulator.adapter.LogAdapter;
import mobile.piano.simulator.entity.LogModel;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {


    @BindView(R.id.flFeed)
    FrameLayout flFeed;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private LogAdapter logAdapter;
    /**
     * A value of -1 means no button tap is waiting.
     */
    private int pendingClickId = -1;

    private List<LogModel> logs;

    @Override
    protected void initViews() {
        topBar.setTitle("识曲");
        loadFeedAd(flFeed);
        initAdapter();
    }

    //初始化记录列表Adapter
    private void initAdapter() {
        list1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        logAdapter = new LogAdapter();
        list1.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener((adapter, view, position) -> showDeleteDialog(adapter, view, position));
        // The empty_view layout is shown whenever the loaded list has no rows.
        logAdapter.setEmptyView(R.layout.empty_view);
        reloadLogs();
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
        if (pendingClickId != -1) {
            Intent intent;
            if (pendingClickId == R.id.qtb_step) {
                intent = new Intent(activity, GuessActivity.class);
                startActivity(intent);
            } else if (pendingClickId == R.id.qtb_luyin) {
                intent = new Intent(activity, ImageActivity.class);
                startActivity(intent);
            }
        }
        // The reset runs whether or not an id matched, so a repeated deferred call opens nothing.
        pendingClickId = -1;
    }

    private void showDeleteDialog(BaseQuickAdapter adapter, View view, int position) {
        LogModel item = logAdapter.getItem(position);
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("提示：");
        builder.setMessage("是否删除该条记录？");
        builder.addAction("否", (dialog, which) -> dialog.dismiss());
        // Deletion runs only from the confirm button; the position is the one captured when the
        // item was tapped.
        builder.addAction(0, "是", 2, (dialog, which) -> {
            deleteLog(item, position, dialog, which);
        });
        builder.show();
    }


    private void deleteLog(LogModel bean, int position, QMUIDialog dialog, int which) {
        // The row is removed from the database by id first, then from the adapter at the tapped
        // position, which updates the list without a reload.
        LitePal.delete(LogModel.class, bean.getId());
        logAdapter.removeAt(position);
        Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadLogs();
    }


    private void reloadLogs() {
        // "id desc" sorts rows from the highest id to the lowest. setList then replaces the
        // adapter's whole data set with the result.
        this.logs = LitePal.order("id desc").find(LogModel.class);
        logAdapter.setList(logs);
    }


}
