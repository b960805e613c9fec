/*
 * Binds FeedbackActivity's seven view fields by id under the given root view and attaches the
 * submit button's click to onViewClick. Each lookup throws if the id is missing or has the wrong
 * type. unbind is empty, so neither the fields nor the click listener are cleared.
 */
package mobile.piano.simulator.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", QMUITopBarLayout.class);
        target.editDes = Utils.findRequiredViewAsType(source, R.id.edit_des, "field \'editDes\'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field \'editPhone\'", EditText.class);
        target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field \'editQq\'", EditText.class);
        target.rgAdvice = Utils.findRequiredViewAsType(source, R.id.rg_advice, "field \'rgAdvice\'", RadioGroup.class);
        target.rbAdviceCheck = Utils.findRequiredViewAsType(source, R.id.rb_advice_check, "field \'rbAdviceCheck\'", RadioButton.class);
        target.rbQuestionCheck = Utils.findRequiredViewAsType(source, R.id.rb_question_check, "field \'rbQuestionCheck\'", RadioButton.class);
        // This view is not stored in a field; it is looked up only to attach the click listener,
        // and the description string names the method in the error thrown if the id is missing.
        View viewbtnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method \'onViewClick\'");
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // handling has been released, so a fast double tap submits once.
        viewbtnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so onViewClick can switch on its id.
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
