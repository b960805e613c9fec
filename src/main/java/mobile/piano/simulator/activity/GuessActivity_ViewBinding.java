/*
 * Connects GuessActivity's annotated fields to their views: the constructor finds each one by its
 * id under source and stores it with the expected type. Utils.findRequiredViewAsType throws if a
 * required view is missing or has a different type.
 */
package mobile.piano.simulator.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class GuessActivity_ViewBinding implements Unbinder {
    @UiThread
    public GuessActivity_ViewBinding(GuessActivity target, View source) {
        // The field description string is used in the exception message when the lookup fails.
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'",
                RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'",
                RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'",
                TextView.class);
        target.ivbf = Utils.findRequiredViewAsType(source, R.id.iv_bf, "field 'ivbf'",
                ImageView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'",
                QMUITopBarLayout.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'",
                FrameLayout.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'",
                TextView.class);
    }

    /**
     * Does nothing, so the bound fields keep referring to their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
