/*
 * Fills the three view fields of WhiteBlackActivity by finding each id under the given root view
 * and casting the view to the field's type.
 */
package high.piano.onine.activity.whiteblack;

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
        // A missing id or a view of another type makes this throw, and the message names the
        // field.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
