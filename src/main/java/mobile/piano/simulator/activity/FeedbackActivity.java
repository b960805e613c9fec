/*
 * A feedback form with a description, a phone field and a QQ field, plus an advice-or-question
 * radio choice. initViews sets the title and the back button and registers the radio listener. The
 * submit click is wired through FeedbackActivity_ViewBinding to onViewClick, which checks the
 * three text fields. If all are blank, it toasts that nothing was entered; otherwise it toasts
 * success and closes the activity.
 */
package mobile.piano.simulator.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;
import mobile.piano.simulator.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.edit_des)
    EditText editDes;

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.edit_qq)
    EditText editQq;

    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;

    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;

    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            this.onBackClick(v);
        });

        // The listener re-checks the button the group reports as checked; any other id falls
        // through the switch and does nothing.
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_advice_check:
                        rbAdviceCheck.setChecked(true);
                        break;
                    case R.id.rb_question_check:
                        rbQuestionCheck.setChecked(true);
                        break;
                }
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick({R.id.btn_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String strDes = editDes.getText().toString();
                String strQq = editQq.getText().toString();
                String strPhone = editPhone.getText().toString();
                // Submission is refused only when all three fields are blank after trimming; for
                // example, a phone number alone with an empty description is accepted.
                if (strDes.trim().isEmpty() && strQq.trim().isEmpty() && strPhone.trim().isEmpty()) {
                    Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                    // finish closes the form only on the success path; on the empty path the user
                    // stays to fill it in.
                    finish();
                }
                break;
        }
    }
}
