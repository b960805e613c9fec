/*
 * Tab that lists saved LogModel records from the LitePal database, newest first, in a horizontal
 * list with an empty-state layout. Tapping a record asks for confirmation and then deletes it from
 * both the database and the adapter. Buttons follow the same deferred pattern as the home tab:
 * onClick stores the view id and shows an interstitial, and onViewReady posts handlePendingAction
 * to start GuessActivity or ImageActivity and then clear the id. Records are reloaded in initView
 * and in every onResume, so changes made on other screens appear when the user comes back.
 */
package high.piano.onine.fragment;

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

import high.piano.onine.activity.GuessActivity;
import high.piano.onine.activity.ImageActivity;
import high.piano.onine.ad.AdFragment;
import high.piano.onine.adapter.LogAdapter;
import high.piano.onine.entity.LogModel;

import java.util.List;

import mobile.piano.simulator.R;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.list1)
    RecyclerView list1;
    private LogAdapter logAdapter;

    private List<LogModel> logs;
    /**
     * Holds the tapped button's view id until the deferred action runs; -1 means none.
     */
    private int pendingClickId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topBar.l("识曲");
        loadFeedAd(flFeed);
        //初始化Recyclerview 第一个参数是上下文 ，第二个是设置方向，第三个代表是否翻转
        list1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        logAdapter = new LogAdapter();
        list1.setAdapter(logAdapter);
        logAdapter.W((adapter, view, position) -> onLogItemClick(adapter, view, position));
        logAdapter.O(R.layout.empty_view);
        // The first load happens at setup; onResume reloads afterwards.
        loadLogs();
    }

    @Override
    protected void onViewReady() {
        flFeed.post(() -> handlePendingAction());
    }

    private void handlePendingAction() {
        if (pendingClickId != -1) {
            Intent intent;
            switch (pendingClickId) {
                case R.id.qib_start:
                    intent = new Intent(context, GuessActivity.class);
                    startActivity(intent);
                    break;
                case R.id.qtv_more:
                    intent = new Intent(context, ImageActivity.class);
                    startActivity(intent);
                    break;
            }
        }
        // Reset even for unmatched ids, so a stale id never triggers a later launch.
        pendingClickId = -1;
    }

    @OnClick
    public void onClick(View view) {
        pendingClickId = view.getId();
        showInterstitialAd();
    }

    /**
     * The database row is removed by id and the adapter row by position, so the list updates
     * without querying again.
     */
    private void deleteLog(LogModel model, int position, QMUIDialog dialog, int which) {
        LitePal.delete(LogModel.class, model.getId());
        logAdapter.L(position);
        Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    private void onLogItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The record is read when the item is tapped, so the dialog deletes that same record even
        // though it is confirmed later.
        LogModel model = logAdapter.getItem(position);
        new QMUIDialog.a(getActivity())
                .t("提示：")
                .A("是否删除该条记录？")
                .c("否", (dialog, which) -> dialog.dismiss())
                .b(0, "是", 2, (dialog, which) -> deleteLog(model, position, dialog, which))
                .u();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up records added while another activity was in front.
        loadLogs();
    }

    private void loadLogs() {
        // Ordering by "id desc" puts higher ids first; the full table is read each time and
        // replaces the adapter's data.
        logs = LitePal.order("id desc").find(LogModel.class);
        logAdapter.R(logs);
    }
}
