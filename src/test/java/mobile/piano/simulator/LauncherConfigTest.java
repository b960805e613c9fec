/*
 * Checks how LauncherActivity turns the config server's JSON into ad settings, and whether the
 * splash ad shows before the launcher starts MainActivity. Each case builds a body with config(),
 * serves it through TestEnv.startServer, runs the launcher until it starts an activity, and then
 * reads the static fields of AdSettings and AdActivity. Those fields are shared static state, so
 * TestEnv.resetAds runs before each test and again at the start of each launch(String). The error
 * case instead points the rxhttp.baseUrl system property at a local server that only answers 500.
 */
package mobile.piano.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import mobile.piano.simulator.activity.LauncherActivity;
import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.ad.AdSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules that LauncherActivity applies from the config server's answer. */
@RunWith(RobolectricTestRunner.class)
public class LauncherConfigTest {

    @Before
    public void setUp() {
        TestEnv.resetAds();
    }

    /**
     * Puts closeAd and vacation in as JSON numbers under the package name's entry; obj always
     * holds one fixed entry, and the obj argument is spliced in raw after it, so it must be empty
     * or start with a comma, e.g. ",\"zol\":\"1\"".
     */
    private static String config(int closeAd, int vacation, String obj) {
        return "{\"configs\":{\"mobile.piano.simulator\":{\"closeAd\":" + closeAd + ",\"vacation\":" + vacation
                + ",\"obj\":{\"xiaomi\":\"splash-x\"" + obj + "}}}}";
    }

    /** Runs the splash against a server with this data until it opens the main screen; returns whether the splash ad showed. */
    private static boolean launch(String json) throws Exception {
        // Tests call launch several times in a row, so each launch starts again from reset
        // settings.
        TestEnv.resetAds();
        // try-with-resources closes the server once the launch returns, so later launches don't
        // reach it.
        try (ConfigServer server = TestEnv.startServer(json)) {
            return launch();
        }
    }

    private static boolean launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A one-element array, because the lambda may only capture effectively final locals but
        // must record the flag.
        boolean[] splashShown = {false};
        TestEnv.waitFor(() -> {
            // OR-ing keeps the flag true once the splash container was seen, even if it is hidden
            // again before MainActivity starts.
            splashShown[0] |= launcher.findViewById(R.id.splash_container).isShown();
            // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
            // can still read it.
            return shadowOf(launcher).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        return splashShown[0];
    }

    @Test
    public void adModeStringOverridesVacationAndAdDelayIsInMinutes() throws Exception {
        // adMode "4" replaces vacation 2 as the mode, and adDelay "3" is in minutes: 3 × 60 × 1000
        // = 180000 ms.
        assertTrue(launch(config(0, 2, ",\"adMode\":\"4\",\"adDelay\":\"3\"")));
        assertEquals(4, AdSettings.adMode);
        assertEquals(180000, AdActivity.adDelayMillis);
        assertFalse(AdSettings.closeAd);

        // launch(String) resets first, so the 180000 from the launch above is not what remains
        // here.
        launch(config(0, 2, ",\"adMode\":\"9\",\"adDelay\":\"soon\""));
        // "9" is not taken as a mode, so the mode falls back to vacation 2.
        assertEquals(2, AdSettings.adMode);
        assertEquals("a delay that is no number keeps the one before", 60000, AdActivity.adDelayMillis);
    }

    @Test
    public void zolOrModeThreeSkipsTheSplash() throws Exception {
        // zol "1" skips the splash even with vacation 0; the next launch shows mode three does the
        // same without zol.
        assertFalse(launch(config(0, 0, ",\"zol\":\"1\"")));
        assertFalse(AdSettings.showSplash);
        assertFalse(AdSettings.closeAd);

        assertFalse(launch(config(0, 3, "")));
        assertFalse(AdSettings.showSplash);

        assertTrue(launch(config(0, 0, "")));
        assertTrue(AdSettings.showSplash);
    }

    @Test
    public void closedAdsOrNoConfigGoStraightOn() throws Exception {
        assertFalse(launch(config(1, 0, "")));
        assertTrue(AdSettings.closeAd);

        // With no entry for the package there is no splash code id, and the ads close.
        assertFalse(launch("{\"configs\":{}}"));
        assertTrue("no splash code id closes the ads", AdSettings.closeAd);
    }

    @Test
    public void errorsAreRetriedTwiceThenStartupGoesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // launch() without a ConfigServer, so every request goes to this failing server.
            System.setProperty("rxhttp.baseUrl", "http://127.0.0.1:" + failing.getAddress().getPort() + "/m/");
            assertFalse(launch());
            // Three requests are the first try plus two retries, after which the launcher still
            // goes on to MainActivity.
            assertEquals(3, requests.get());
            assertTrue(AdSettings.closeAd);
        } finally {
            failing.stop(0);
        }
    }
}
