package high.piano.onine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import mobile.piano.simulator.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Fills the bound fields from the inflated layout, and each string names a field for lookup
     * error messages.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View view) {
        target.viewPager = c.c(view, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.tabSegment = c.c(view, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
