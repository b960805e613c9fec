/*
 * Fills the eight @BindView fields of GuessActivity from a root view, assigning each one the
 * result of c.c for its own view id, with a label naming the field and the expected view class.
 * unbind has an empty body, so the fields keep their views afterwards.
 */
package high.piano.onine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class GuessActivity_ViewBinding implements Unbinder {
  @UiThread
  public GuessActivity_ViewBinding(GuessActivity target, View source) {
    target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = c.c(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.level = c.c(source, R.id.level, "field 'level'", TextView.class);
    target.ivbf = c.c(source, R.id.ivbf, "field 'ivbf'", ImageView.class);
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView2 = c.c(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    target.tv2 = c.c(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  /**
   * Empty body: no field is cleared and no listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
