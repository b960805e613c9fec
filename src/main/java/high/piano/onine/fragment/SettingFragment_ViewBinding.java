/*
 * Connects SettingFragment to its layout by assigning topBar, qib_user_notice, flFeed and
 * tvProvider by id. Four views get click listeners that all forward to target.viewClick, which
 * chooses the action from the clicked view's id. The notice icon serves as both a bound field and
 * a click source; the other three clickable views are not kept in fields. unbind is empty, so
 * nothing is released when unbinding.
 */
package high.piano.onine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class SettingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // The notice view is looked up once and reused both for the field cast on the next line
        // and for the listener.
        View view = c.b(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        // c.a casts the view already found instead of searching the tree again.
        target.qib_user_notice = c.a(view, R.id.qib_user_notice, "field 'qib_user_notice'", android.widget.ImageView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.tvProvider = c.c(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);

        // qib_advice, qib_private and qib_user are click sources only; viewClick's switch needs
        // their ids to match the cases it handles.
        View view2 = c.b(source, R.id.qib_advice, "method 'viewClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        View view3 = c.b(source, R.id.qib_private, "method 'viewClick'");
        view3.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.viewClick(clickedView);
            }
        });
        View view4 = c.b(source, R.id.qib_user, "method 'viewClick'");
        view4.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.viewClick(clickedView);
            }
        });
    }

    /**
     * No fields or listeners are cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
