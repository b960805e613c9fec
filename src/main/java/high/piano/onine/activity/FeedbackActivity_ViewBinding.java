/*
 * Connects FeedbackActivity to its layout. The constructor assigns the seven view fields by
 * resource id and hooks the submit button to the activity's onViewClick through an anonymous
 * listener; unbind does nothing.
 */
package high.piano.onine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View view) {
        target.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.editDes = c.c(view, R.id.edit_des, "field 'editDes'", EditText.class);
        target.editPhone = c.c(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editQq = c.c(view, R.id.edit_qq, "field 'editQq'", EditText.class);
        target.rgAdvice = c.c(view, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        target.rbAdviceCheck = c.c(view, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        target.rbQuestionCheck = c.c(view, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        // onViewClick is attached here to btnSubmit alone, so a new case in the activity's switch
        // also needs a matching hookup here.
        c.b(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // The clicked view is passed through unchanged so the activity can switch on its
                // id.
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
