/*
 * Settings tab with a personalized-recommendation toggle, an optional provider line and links to
 * feedback, user agreement and privacy screens, plus a feed ad. initView sets the toggle icon from
 * AdSettings and shows the toggle only for certain channel values. viewClick handles all four
 * clickable views by id; the toggle flips the stored setting and updates its icon and toast to
 * match.
 */
package high.piano.onine.fragment;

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

import high.piano.onine.activity.FeedbackActivity;
import high.piano.onine.activity.PrivacyActivity;
import high.piano.onine.ad.AdFragment;
import high.piano.onine.ad.AdSettings;

import mobile.piano.simulator.R;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.tv_provider)
    TextView tvProvider;

    //ICP备案
    private String icpNumber = "粤ICP备0000000000号-0A";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.l("我的").setTextColor(Color.WHITE);
        // The icon reflects the stored setting when the view is built, before any tap.
        boolean isNoticeOpen = AdSettings.isPersonalizedRecommendEnabled();
        qib_user_notice.setImageResource(isNoticeOpen ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The channel comes from a string resource, so which build shows the toggle depends on
        // that resource value.
        String channel = getString(R.string.channel);
        // Only the values "xiaomi" and "baidu" show the toggle; every other value, including an
        // empty one, hides it.
        if ("xiaomi".equals(channel) || "baidu".equals(channel)) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
        // An empty icpNumber hides the provider line entirely rather than showing a blank row.
        if (TextUtils.isEmpty(icpNumber))
            tvProvider.setVisibility(View.GONE);
        else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(icpNumber);
        }
        loadFeedAd(flFeed);
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // isOpen is the opposite of the stored value. For example, if the setting is true,
                // isOpen is false, so the close icon is shown, false is stored and the "已关闭" toast
                // appears.
                boolean isOpen = !AdSettings.isPersonalizedRecommendEnabled();
                if (isOpen) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedRecommendEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedRecommendEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_advice:
                //意见反馈
                Intent intent5 = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent5);
                break;
            // PrivacyActivity.start takes an int that selects the page: 1 for this case and 0 for
            // the privacy case below.
            case R.id.qib_user:
                //用户协议
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.qib_private:
                //隐私政策
                PrivacyActivity.start(getContext(),0);
                break;
            // Other ids fall through silently.
            default:
                break;
        }
    }

}
