/*
 * Builds each screen, keeps at most one loading dialog and shows short info tips, both as QMUI tip
 * dialogs. Because the views are bound before initViews() runs, subclasses can use them there.
 * onDestroy dismisses any loading dialog, then unbinds the views.
 */
package mobile.piano.simulator.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates getLayoutId(), binds the views through the screen's _ViewBinding class, then calls
 * initViews().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Context context;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields point at this screen, for subclasses that need one type or the other.
        activity = this;
        context = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    private QMUITipDialog showTipDialog(int iconType, String text) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(text)
                .create();
        dialog.show();
        return dialog;
    }

    public void showLoading(String text) {
        // Any loading dialog still open is dismissed first, so a second call never leaves the
        // older one showing with no reference to close it.
        hideLoading();
        loadingDialog = showTipDialog(QMUITipDialog.Builder.ICON_TYPE_LOADING, text);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * A short tip over the screen, gone after 1.5 s.
     */
    public void showTip(View view, String text) {
        QMUITipDialog tip = showTipDialog(QMUITipDialog.Builder.ICON_TYPE_INFO, text);
        // The tip is not kept in a field, so only this delayed dismiss closes it.
        view.postDelayed(tip::dismiss, 1500);
    }

    @Override
    protected void onDestroy() {
        // Dismissed while the window still exists, and unbound before super.onDestroy, so no
        // dialog outlives the screen.
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }
}
