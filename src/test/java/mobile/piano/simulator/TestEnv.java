package mobile.piano.simulator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import configserver.ConfigServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.ad.AdManager;

import org.robolectric.util.ReflectionHelpers;
import mobile.piano.simulator.ad.AdSettings;

/** Shared set-up: the config server on 127.0.0.1, the ad switches of a cold start, waiting. */
public final class TestEnv {

    private TestEnv() {
    }

    /** Starts the config-server stand-in and points the app's requests at it. */
    public static ConfigServer startServer(String json) throws IOException {
        // Null reads the data file configs.json; any other value is used as the data itself.
        ConfigServer server = json == null ? ConfigServer.start() : ConfigServer.start(json);
        // This stays set after the server closes, so later requests go to a dead port and fail.
        System.setProperty("rxhttp.baseUrl", server.baseUrl());
        return server;
    }

    /** The static ad switches as a cold start has them. */
    public static void resetAds() {
        AdSettings.closeAd = false;
        AdSettings.adMode = 0;
        AdSettings.showSplash = true;
        AdSettings.setXiaomiChannel(null);
        // 60 * 1000 gives 60 s.
        AdActivity.adDelayMillis = 60 * 1000;
        AdActivity.lastShowTime = 0;
        AdActivity.lastRequestTime = 0;
        AdActivity.firstLaunch = true;
        // ButterKnife turns clicks back on through the main looper, whose queue Robolectric drops
        // between tests.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Clicks the view and lets the main looper run, as between two taps. */
    public static void tap(View view) {
        view.performClick();
        // A zero advance runs only what is already due; the clock does not move.
        advance(0);
    }

    /** Starts the ad SDK stand-in, as LauncherActivity does when ads are on. */
    public static void startAdSdk() {
        // The callbacks do nothing; the advance below runs the start that the SDK posted.
        AdManager.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
        advance(0);
    }

    /** Whether the group shows an ad, the stand-in's view with the word 广告. */
    public static boolean showsAd(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Any TextView reading exactly 广告 counts, at any depth.
            if (child instanceof TextView && "广告".contentEquals(((TextView) child).getText())
                    || child instanceof ViewGroup && showsAd((ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    public static String title(QMUITopBarLayout topBar) {
        return topBar.getTitleView().getText().toString();
    }

    /**
     * Runs the main looper, letting background work finish and the clock move on 50 ms a round,
     * until the condition holds (10 s at most).
     */
    public static void waitFor(BooleanSupplier condition) {
        // This is a wall-clock deadline. With a 20 ms sleep a round, at most about 500 rounds run,
        // so the looper clock moves on at most about 25 s.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            advance(50);
            try {
                // The real sleep gives background threads time to deliver before the next round.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the deadline, so a result that lands in the last round still
        // passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
