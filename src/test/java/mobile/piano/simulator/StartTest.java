package mobile.piano.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import configserver.ConfigServer;

import mobile.piano.simulator.activity.LauncherActivity;
import mobile.piano.simulator.activity.StartActivity;
import mobile.piano.simulator.ad.AdSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 2: consent, then the splash with its config, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        TestEnv.resetAds();
        server = TestEnv.startServer(null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void agreeingGoesThroughTheSplashAdToTheMainScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.advance(0);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        TestEnv.waitFor(() -> "splash-xiaomi".equals(AdSettings.getSplashCodeId()));
        TestEnv.advance(600);
        assertFalse(AdSettings.closeAd);
        assertEquals(1, AdSettings.adMode);
        assertTrue(launcher.findViewById(R.id.splash_container).isShown());
        assertNotNull(launcher);
        TestEnv.advance(3100);
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // A later launch goes straight on.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
