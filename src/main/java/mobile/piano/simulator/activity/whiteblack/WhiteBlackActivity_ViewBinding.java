/*
 * Looks up WhiteBlackActivity's top bar and its two banner FrameLayouts by id in the inflated view
 * and stores them in the activity's fields, throwing if any view is absent or of another type.
 * unbind leaves the fields set, so nothing is cleared on teardown.
 */
package mobile.piano.simulator.activity.whiteblack;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class WhiteBlackActivity_ViewBinding implements Unbinder {

    @UiThread
    public WhiteBlackActivity_ViewBinding(WhiteBlackActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
