/*
 * Tab with the title "壁纸". It extends the AdFragment from mobile.piano.simulator.ad, which uses
 * initViews and runDeferredAction, unlike the other tabs here. Its list is bound but never filled.
 */
package high.piano.onine.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.ad.AdFragment;

import mobile.piano.simulator.R;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
      topbar.setTitle("壁纸");
    }

    /**
     * Empty: this tab has no action to run later.
     */
    @Override
    protected void runDeferredAction() {

    }
}
