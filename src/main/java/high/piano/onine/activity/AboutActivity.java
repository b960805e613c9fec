package high.piano.onine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import high.piano.onine.base.BaseActivity;

import mobile.piano.simulator.R;

public class AboutActivity extends BaseActivity {

    @BindView
    QMUITopBarLayout topBar;

    @BindView
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void setupViews() {
        // The top bar gets a single icon button, and tapping it closes the screen.
        topBar.l("关于我们");
        topBar.k(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(
                view -> onBackClick(view));

        // The version label is a fixed string and is not read from the package info.
        version.setText("V1.1");

    }

    private void onBackClick(View view) {
        finish();
    }
}
