/*
 * Assigns ImageActivity's three @BindView fields, rv1, topBar and bannerView, each from c.c with
 * its view id, a label naming the field and the expected class; bannerView2 is not bound here.
 * unbind is empty, so nothing is cleared.
 */
package high.piano.onine.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class ImageActivity_ViewBinding implements Unbinder {

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    target.rv1 = c.c(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.topBar = c.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
