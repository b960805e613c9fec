/*
 * Entry screen that either hands control to the start dialog or goes straight on to
 * LauncherActivity, finishing itself on every path so it does not remain behind the next screen.
 */
package mobile.piano.simulator.activity;

import android.content.Intent;

import mobile.piano.simulator.R;
import mobile.piano.simulator.base.BaseActivity;
import mobile.piano.simulator.view.StartDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initViews() {
        // When showIfNeeded returns true, moving on is left to the callback: confirm opens
        // LauncherActivity and cancel only closes this screen.
        boolean onlineConfigured = StartDialog.showIfNeeded(this, new StartDialog.Callback() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        // A false result skips the dialog path and opens the launcher at once.
        if (!onlineConfigured) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
