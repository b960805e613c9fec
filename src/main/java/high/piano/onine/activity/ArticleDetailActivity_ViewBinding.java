/*
 * Assigns ArticleDetailActivity's four bound view fields in the constructor, looking each one up
 * under the given root view by resource id with a field-name label and its expected class; unbind
 * is empty.
 */
package high.piano.onine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import high.piano.onine.view.ProgressWebView;

import mobile.piano.simulator.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View view) {
        // These fields are written directly from this class, so they must stay non-private in the
        // activity.
        target.topBar = c.c(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = c.c(view, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        target.bannerView2 = c.c(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
