package mobile.piano.simulator.fragment;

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

/**
 * Binds fields and routes all four clickable ids to viewClick.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View view) {
        target.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // This view is both a bound field and a click target, so it is looked up once and reused
        // for both.
        View view2 = c.b(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        target.qib_user_notice = c.a(view2, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        target.flFeed = c.c(view, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
        target.tvProvider = c.c(view, R.id.tvProvider, "field 'tvProvider'", TextView.class);
        c.b(view, R.id.qib_feedback, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        c.b(view, R.id.qib_user_agreement, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        c.b(view, R.id.qib_privater, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
    }
}
