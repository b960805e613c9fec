/*
 * Builds SettingFragment's view bindings by hand. It fills the four bound fields from the given
 * root view and routes clicks on four ids to viewClick, each through a DebouncingOnClickListener.
 * Each lookup throws if its id is missing, naming the field or method in the message.
 */
package mobile.piano.simulator.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class SettingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is both a bound field and a click source. It is looked up once and cast
        // for the field, and that same view then gets the listener.
        View view2 = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = Utils.castView(view2, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        target.flFeed = Utils.findRequiredViewAsType(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        target.tvProvider = Utils.findRequiredViewAsType(view, R.id.tvProvider, "field 'tvProvider'", TextView.class);
        Utils.findRequiredView(view, R.id.qib_feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib_user_agreement, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib_privater, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    /**
     * Empty, so target fields and click listeners remain in place after this is called.
     */
    @Override
    public void unbind() {
    }
}
