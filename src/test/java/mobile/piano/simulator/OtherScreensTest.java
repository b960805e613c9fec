/*
 * Covers screens reached only by an intent: the tiles screen closing on an EventBus CloseEvent,
 * the about page and its close button, and the top bar titles of two tab fragments that
 * MainActivity is made to host for the test. setUp closes ads for every test here, and the checks
 * go through TestEnv.title and TestEnv.tap.
 */
package mobile.piano.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import high.piano.onine.activity.AboutActivity;
import high.piano.onine.fragment.Tab3Frament;
import high.piano.onine.fragment.Tab4Fragment;

import mobile.piano.simulator.activity.whiteblack.WhiteBlackActivity;
import mobile.piano.simulator.activity.whiteblack.event.CloseEvent;
import mobile.piano.simulator.ad.AdSettings;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that only an intent opens, and the two spare tabs. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void setUp() {
        TestEnv.resetAds();
        AdSettings.closeAd = true;
    }

    @Test
    public void pianoTilesScreenClosesOnACloseEvent() {
        WhiteBlackActivity tiles = Robolectric.buildActivity(WhiteBlackActivity.class).setup().get();
        assertEquals("钢琴块", TestEnv.title(tiles.findViewById(R.id.topbar)));
        assertFalse(tiles.isFinishing());
        // The event goes on the default bus; advance(0) runs anything queued on the main looper
        // before isFinishing is checked.
        EventBus.getDefault().post(new CloseEvent());
        TestEnv.advance(0);
        assertTrue(tiles.isFinishing());
    }

    @Test
    public void aboutShowsItsTitleAndVersionAndTheSpareTabsTheirTitles() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", TestEnv.title(about.findViewById(R.id.topbar)));
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The top bar's right button finishes the about screen.
        TestEnv.tap(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());

        MainActivity host = MainTest.openMain();
        // Both fragments go into the main screen's banner container only to be attached and get
        // their views; commitNow builds them before the lookup by tag.
        host.getSupportFragmentManager().beginTransaction()
                .add(R.id.bannerView, new Tab3Frament(), "tab3")
                .add(R.id.bannerView, new Tab4Fragment(), "tab4")
                .commitNow();
        assertEquals("壁纸", title(host, "tab3"));
        assertEquals("语录", title(host, "tab4"));
    }

    private static String title(MainActivity host, String tag) {
        // Finds the fragment by its tag and reads the title of the topbar in its view; an unknown
        // tag gives null and so a NullPointerException.
        return TestEnv.title((QMUITopBarLayout) host.getSupportFragmentManager().findFragmentByTag(tag)
                .getView().findViewById(R.id.topbar));
    }
}
