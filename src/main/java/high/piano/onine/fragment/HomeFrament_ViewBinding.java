/*
 * Connects HomeFrament to its layout by looking up topBar, flFeed and list1 by id and assigning
 * them to the fragment's fields. Clicks on qib_start and qtv_more are both routed to
 * target.onClick, which tells them apart by view id. unbind is empty, so the fields and listeners
 * stay attached after unbinding.
 */
package high.piano.onine.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class HomeFrament_ViewBinding implements Unbinder {
    @UiThread
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.flFeed = c.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        // The qib_start view is only used as a click source here; it is not kept in a field.
        View view =c.b(source, R.id.qib_start, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view2 = c.b(source, R.id.qtv_more, "method 'onClick'");
        view2.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Nothing is cleared here, so the fragment keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
