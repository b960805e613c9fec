/*
 * Collects a feedback description and two contact fields, with an advice-or-question choice.
 * setupViews sets the title, wires the back control to finish and keeps the radio buttons checked
 * in step with the group. The binding class routes submit taps to onViewClick, which requires at
 * least one filled field before it toasts and closes the screen.
 */
package high.piano.onine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import high.piano.onine.ad.AdActivity;

import mobile.piano.simulator.R;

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
    protected void setupViews() {
        topBar.l("问题反馈");
        topBar.j().setOnClickListener(view -> onBackClick(view));

        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton rb;
                // Ids other than the two known buttons return early, which leaves rb unassigned
                // and the selection unchanged.
                switch (checkedId) {

                    case R.id.rb_advice_check:
                        rb = rbAdviceCheck;
                        break;
                    case R.id.rb_question_check:
                        rb = rbQuestionCheck;
                        break;
                    default:
                        return;
                }
                rb.setChecked(true);
            }
        });

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The annotation lists no ids; the binding class attaches this method to btnSubmit, so the
     * switch handles only that id.
     */
    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String msg = editDes.getText().toString();
                String qq = editQq.getText().toString();
                String phone = editPhone.getText().toString();
                // Submit is refused only when all three fields are blank after trimming, so a
                // phone number alone with an empty description passes.
                if (msg.trim().isEmpty() && qq.trim().isEmpty() && phone.trim().isEmpty()) {
                    Toast.makeText(context, "未输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
