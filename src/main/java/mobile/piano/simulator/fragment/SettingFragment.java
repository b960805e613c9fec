/*
 * Runs the settings tab. It shows the title, an icon reflecting the personalized-recommendation
 * setting held by AdManager, an optional provider line, and a feed ad. viewClick either opens
 * feedback, opens a PrivacyActivity page, or flips the recommendation setting. Each branch updates
 * the icon and the AdManager state together, so the two agree unless something else changes the
 * setting while this screen is shown.
 */
package mobile.piano.simulator.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import mobile.piano.simulator.R;
import mobile.piano.simulator.activity.FeedbackActivity;
import mobile.piano.simulator.activity.PrivacyActivity;
import mobile.piano.simulator.ad.AdFragment;
import mobile.piano.simulator.ad.AdManager;

public class SettingFragment extends AdFragment {


    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.flFeed)
    FrameLayout flFeed;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tvProvider)
    TextView tvProvider;

    /**
     * Fixed text for tvProvider. If this is empty or null, initViews hides the line instead of
     * showing it blank.
     */
    private String icpText = "粤ICP备0000000000号-1A";

    @Override
    protected void initViews() {
        topBar.setTitle("我的").setTextColor(Color.WHITE);
        // The icon is set from the stored setting rather than from a default, so reopening the tab
        // shows the current choice.
        qib_user_notice.setImageResource(AdManager.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        if (TextUtils.isEmpty(icpText)) {
            tvProvider.setVisibility(View.GONE);
        } else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpText);
        }
        loadFeedAd(flFeed);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @OnClick({R.id.qib_feedback, R.id.qib_user_agreement, R.id.qib_privater, R.id.qib_user_notice})
    public void viewClick(View view) {

        switch (view.getId()) {
            case R.id.qib_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_agreement:
                // The second argument selects which page PrivacyActivity shows: 1 for the user
                // agreement, 0 for the privacy policy.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_privater:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.qib_user_notice:
                // This branch reads the current setting from AdManager, not from the icon. It then
                // writes the opposite value and shows the matching icon and a short toast.
                if (AdManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
