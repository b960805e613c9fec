/*
 * Drives MainActivity: switching its three pages by tab, which ad views show under
 * AdSettings.adMode and closeAd, and when an interstitial holds back the step button's start of
 * PianoActivity. setUp resets ad state and starts the ad SDK before each test; openMain and tapTab
 * are also used by the other test classes to reach the main and settings screens. The interstitial
 * test moves AdActivity.lastShowTime and lastRequestTime back by adDelayMillis to make the next ad
 * due without waiting.
 */
package mobile.piano.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import mobile.piano.simulator.activity.PianoActivity;
import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.ad.AdSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen with its tabs and banner, and the interstitial rules. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void setUp() {
        TestEnv.resetAds();
        TestEnv.startAdSdk();
    }

    static MainActivity openMain() {
        // setup() takes the activity through create, start and resume; the 100 ms advance then
        // gives the screen's delayed work clock time before tests inspect it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.advance(100);
        return main;
    }

    /** Taps the tab at this index. */
    static void tapTab(MainActivity main, int index) {
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        // The tab views are the children of the segment's first child, so index counts the tabs in
        // that order.
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        View tab = tabViews.getChildAt(index);
        // The centre of the tab, in the tab's own coordinates, since the events go straight to the
        // tab view.
        float x = tab.getWidth() / 2f;
        float y = tab.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point form a tap through the tab's own touch
        // handling instead of calling a listener.
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 500 ms of clock lets the page change finish before the pager's current item is read.
        TestEnv.advance(500);
    }

    @Test
    public void tabsSwitchTheThreePagesUnderABanner() {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals("首页", TestEnv.title(main.findViewById(R.id.topBar)));
        tapTab(main, 1);
        assertEquals(1, pager.getCurrentItem());
        tapTab(main, 2);
        assertEquals(2, pager.getCurrentItem());
        tapTab(main, 0);
        assertEquals(0, pager.getCurrentItem());
        // After the round of tabs the banner above the pages still shows an ad.
        assertTrue(TestEnv.showsAd(main.findViewById(R.id.bannerView)));
    }

    @Test
    public void adModeTwoHidesTheMainBannerOnly() {
        // Set before openMain because the activity reads the mode while it builds its ad views.
        AdSettings.adMode = 2;
        MainActivity main = openMain();
        assertEquals(View.GONE, main.findViewById(R.id.bannerView).getVisibility());
        assertTrue(TestEnv.showsAd(main.findViewById(R.id.flFeed)));
    }

    @Test
    public void closedAdsShowNoBannerFeedOrInterstitial() {
        AdSettings.closeAd = true;
        MainActivity main = openMain();
        assertFalse(TestEnv.showsAd(main.findViewById(R.id.bannerView)));
        assertFalse(TestEnv.showsAd(main.findViewById(R.id.flFeed)));
        // With ads closed the step adds no view over the content and starts PianoActivity at once.
        TestEnv.tap(main.findViewById(R.id.qtb_step));
        assertFalse(TestEnv.showsAd(main.findViewById(android.R.id.content)));
        assertEquals(PianoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialShowsOnlyWhenDueAndTheStepWaitsForIt() {
        MainActivity main = openMain();
        FrameLayout content = main.findViewById(android.R.id.content);
        assertTrue(TestEnv.showsAd(main.findViewById(R.id.flFeed)));
        // The content's child count before the tap is the baseline that the interstitial adds one
        // to.
        int children = content.getChildCount();

        TestEnv.tap(main.findViewById(R.id.qtb_step));
        assertEquals(children + 1, content.getChildCount());
        // peekNextStartedActivity returns null while the ad is up: the start of PianoActivity is
        // held until the ad closes.
        assertNull("the step waits for the ad", shadowOf(main).peekNextStartedActivity());
        View ad = content.getChildAt(children);
        // Clicking the ad closes it; advance(0) runs the queued close before the counts are
        // checked.
        ad.performClick();
        TestEnv.advance(0);
        assertEquals(children, content.getChildCount());
        assertEquals(PianoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AdActivity.lastShowTime > 0);

        // A second tap right after the first ad is within adDelayMillis, so no overlay shows and
        // the step starts straight away.
        TestEnv.tap(main.findViewById(R.id.qtb_step));
        assertEquals("not due again within adDelayMillis", children, content.getChildCount());
        assertEquals(PianoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Both timestamps go back one full adDelayMillis, so the next check sees the whole delay
        // as passed and the ad due again.
        AdActivity.lastShowTime -= AdActivity.adDelayMillis;
        AdActivity.lastRequestTime -= AdActivity.adDelayMillis;
        TestEnv.tap(main.findViewById(R.id.qtb_step));
        assertEquals(children + 1, content.getChildCount());
        // 5000 ms of clock with no click lets the ad's own timer close it and release the held
        // step.
        TestEnv.advance(5000);
        assertEquals("the ad closes when its time is up", children, content.getChildCount());
        assertEquals(PianoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
