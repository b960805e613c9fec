/*
 * Reaches the settings page as MainActivity's third tab and checks its links, the personalised-ads
 * toggle, feedback validation and where the policy pages load from. The toggle is checked on the
 * icon's source drawable, the latest toast, AdManager and the ad SDK, and then again in a newly
 * built MainActivity, so its state has to be stored outside the activity. Policy pages use
 * TestEnv.startServer: with startServer(null) they load the server's URLs, while with an empty
 * policies map or no server at all they fall back to the bundled asset URLs.
 */
package mobile.piano.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import configserver.ConfigServer;

import mobile.piano.simulator.activity.FeedbackActivity;
import mobile.piano.simulator.activity.PrivacyActivity;
import mobile.piano.simulator.ad.AdManager;
import mobile.piano.simulator.ad.AdSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings, feedback and the policy pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        TestEnv.resetAds();
        AdSettings.closeAd = true;
    }

    private static MainActivity openSettings() {
        MainActivity main = MainTest.openMain();
        // Index 2 is the third tab, which holds the settings page.
        MainTest.tapTab(main, 2);
        return main;
    }

    @Test
    public void settingsLinksOpenTheirPages() {
        MainActivity main = openSettings();
        assertEquals("粤ICP备0000000000号-1A", ((TextView) main.findViewById(R.id.tvProvider)).getText().toString());
        TestEnv.tap(main.findViewById(R.id.qib_user_agreement));
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("the user agreement is type 1", 1, agreement.getIntExtra("type", -1));
        TestEnv.tap(main.findViewById(R.id.qib_privater));
        assertEquals("the privacy policy is type 0", 0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        TestEnv.tap(main.findViewById(R.id.qib_feedback));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static int icon(MainActivity main) {
        // The icon's state is read from the resource its drawable was created from.
        return shadowOf(((ImageView) main.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personalisedAdsToggleFlipsSurvivesARestartAndReachesTheSdk() {
        MainActivity main = openSettings();
        assertEquals(R.mipmap.icon_set_notice_open, icon(main));
        TestEnv.tap(main.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_close, icon(main));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // One tap turns personalisation off both in AdManager and in the ad SDK.
        assertFalse(AdManager.isPersonalizedEnabled());
        assertFalse(TTAdSdk.isPersonalized());

        // A new MainActivity must show the stored off state, and its tap turns personalisation
        // back on.
        MainActivity restarted = openSettings();
        assertEquals(R.mipmap.icon_set_notice_close, icon(restarted));
        TestEnv.tap(restarted.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_open, icon(restarted));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(TTAdSdk.isPersonalized());
    }

    @Test
    public void feedbackNeedsOneFilledField() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_des)).setText("   ");
        TestEnv.tap(feedback.findViewById(R.id.btn_submit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.edit_qq)).setText("12345");
        TestEnv.advance(100);
        TestEnv.tap(feedback.findViewById(R.id.btn_submit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** Opens the policy page of this type and returns the URL that its WebView loads. */
    private static String policyUrl(int type, String expectedTitle) {
        Intent intent = new Intent(App.getInstance(), PrivacyActivity.class).putExtra("type", type);
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals(expectedTitle, TestEnv.title(page.findViewById(R.id.topBar)));
        android.webkit.WebView web = page.findViewById(R.id.webView);
        // The URL may be set only after a server call, so this waits until the WebView has loaded
        // one.
        TestEnv.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPagesComeFromTheServerElseFromTheLocalAsset() throws Exception {
        // try-with-resources stops the server after the block, which leaves no server for the last
        // check.
        try (ConfigServer server = TestEnv.startServer(null)) {
            assertEquals("http://advert.example/m/privacy_policy.html", policyUrl(0, "隐私政策"));
            assertEquals("http://advert.example/m/user_agreement.html", policyUrl(1, "用户协议"));
        }
        // A server whose policies map is empty makes the page use the local asset.
        try (ConfigServer server = TestEnv.startServer("{\"policies\":{}}")) {
            assertEquals("file:///android_asset/privacy_policy.html", policyUrl(0, "隐私政策"));
        }
        // The server is gone: the request fails.
        assertEquals("file:///android_asset/user_agreement.html", policyUrl(1, "用户协议"));
    }
}
