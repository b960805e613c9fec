/*
 * Copies the piano screen's two banner FrameLayouts and its QMUITopBarLayout from the root view
 * into PianoActivity's package-visible fields. Each required lookup throws when the view is
 * missing or has another type.
 */
package mobile.piano.simulator.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class PianoActivity_ViewBinding implements Unbinder {
  @UiThread
  public PianoActivity_ViewBinding(PianoActivity target, View source) {
    // These fields must be bound before initViews, which passes both banners to showBannerAds and
    // sets up the topbar.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", FrameLayout.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.banner_view2, "field 'bannerView2'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
