/*
 * Tab that only sets its top bar title and extends the mobile.piano.simulator.ad AdFragment. Its
 * RecyclerView is bound but receives no adapter, and its deferred action does nothing.
 */
package high.piano.onine.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.ad.AdFragment;

import mobile.piano.simulator.R;

/**
 * 语录
 */
public class Tab4Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
    }

    /**
     * Empty, so nothing runs when the base class triggers a deferred action.
     */
    @Override
    protected void runDeferredAction() {

    }
}
