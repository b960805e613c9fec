/*
 * Fills ArticleDetailActivity's three view fields by looking up each id under the given root view.
 * findRequiredViewAsType throws if an id is absent or the view has a different type. unbind does
 * nothing, so the fields keep their views afterwards.
 */
package mobile.piano.simulator.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;
import mobile.piano.simulator.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field \'webView\'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field \'bannerView\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
