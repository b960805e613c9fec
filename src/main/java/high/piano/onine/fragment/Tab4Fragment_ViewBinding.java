/*
 * Connects Tab4Fragment's list and topbar fields to views with ids list and topbar using
 * findRequiredViewAsType. It adds no click listeners, and unbind is empty, so the references stay
 * after unbinding.
 */
package high.piano.onine.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class Tab4Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        // The field order here does not matter, because each lookup searches the source view on
        // its own.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    /**
     * Nothing is released on unbind.
     */
    @Override
    public void unbind() {
    }
}
