package mobile.piano.simulator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import configserver.ConfigServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.ad.AdSettings;

/** Shared set-up: the config server on 127.0.0.1, the ad switches of a cold start, waiting. */
public final class TestEnv {

    private TestEnv() {
    }

    /** Starts the config-server stand-in and points the app's requests at it. */
    public static ConfigServer startServer(String json) throws IOException {
        ConfigServer server = json == null ? ConfigServer.start() : ConfigServer.start(json);
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
        return server;
    }

    /** The static ad switches as a cold start has them. */
    public static void resetAds() {
        AdSettings.closeAd = false;
        AdSettings.adMode = 0;
        AdSettings.showSplash = true;
        AdSettings.setXiaomiChannel(null);
        AdActivity.adDelayMillis = 60 * 1000;
        AdActivity.lastShowTime = 0;
        AdActivity.lastRequestTime = 0;
        AdActivity.firstLaunch = true;
    }

    /** Runs the main looper, letting background work finish, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
