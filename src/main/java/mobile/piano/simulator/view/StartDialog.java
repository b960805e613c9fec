/*
 * Checks a flag in the "start" preferences and, only if it is unset, shows the consent dialog. The
 * message is a TextView with two clickable spans, each opening PrivacyActivity. Back and outside
 * touches cannot close the dialog, so it ends through one of its buttons. Agreeing stores the flag
 * and calls onConfirm. Refusing calls onCancel and stores nothing, so the dialog shows again on
 * the next call.
 */
package mobile.piano.simulator.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import mobile.piano.simulator.activity.PrivacyActivity;

/**
 * The consent dialog of the first launch, with links to the user agreement and the privacy policy.
 */
public class StartDialog {

    private static final String PREFS = "start";
    private static final String KEY_AGREED = "agreed";

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Shows the dialog unless the user has agreed before; returns whether it showed. Agreeing is
     * remembered.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once the user has agreed, neither callback runs, so the caller must carry on by itself
        // when this returns false.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您阅读并同意");
        // The agreement link passes type 1 and the policy link passes type 0 to
        // PrivacyActivity.start.
        appendLink(text, "《用户协议》", activity, 1);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, 0);
        text.append("后开始使用。");
        TextView message = new TextView(activity);
        int padding = QMUIDisplayHelper.dp2px(activity, 20);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod the spans would be drawn but would not react to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setNegativeButton("不同意", (dialog, which) -> callback.onCancel())
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is saved before onConfirm runs, so it holds even if the callback
                    // leaves the screen at once.
                    prefs.edit().putBoolean(KEY_AGREED, true).apply();
                    callback.onConfirm();
                })
                .show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, Activity activity, int type) {
        // The span covers exactly the label just appended, from the length before the append to
        // the length after it.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
