/*
 * Shows a static about screen: the layout id goes to BaseActivity, and initViews sets the title,
 * adds a back button that finishes the activity, and writes the version label.
 */
package high.piano.onine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.base.BaseActivity;

import mobile.piano.simulator.R;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(
                view -> onBackClick(view));

        // The version is a fixed literal and is not read from package info, so it changes only
        // when this string is edited.
        version.setText("V1.1");

    }

    private void onBackClick(View view) {
        finish();
    }
}
