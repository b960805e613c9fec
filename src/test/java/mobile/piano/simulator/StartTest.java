/*
 * Tests the start flow under Robolectric, with the static ad switches reset and a local config
 * server started before each test and closed after it. One test agrees in the consent dialog,
 * follows the started intent into LauncherActivity, waits for the splash ad and then MainActivity,
 * and checks that a later start goes straight to LauncherActivity. The other checks that the
 * dialog's two links open PrivacyActivity with types 1 and 0, and that disagreeing finishes with
 * no next screen and leaves the dialog to show again.
 */
package mobile.piano.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import configserver.ConfigServer;

import mobile.piano.simulator.activity.LauncherActivity;
import mobile.piano.simulator.activity.PrivacyActivity;
import mobile.piano.simulator.activity.StartActivity;
import mobile.piano.simulator.ad.AdSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Consent, then the splash with its config and ad, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Replaced in every setUp, so no test sees another's server.
     */
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        // Ad switches are static and outlive a test in the same JVM, so they are reset before
        // anything starts.
        TestEnv.resetAds();
        server = TestEnv.startServer(null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static AlertDialog consentDialog() {
        // The newest dialog Robolectric has seen; the assertion fails the test if it is not up, so
        // callers can take it as showing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingGoesThroughTheSplashAdToTheMainScreenAndIsRemembered() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        consentDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's work is posted to the main looper; without this run no activity would be
        // started yet.
        TestEnv.advance(0);
        // getNextStartedActivity consumes the intent, so later checks on this activity see only
        // newer ones.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());

        // Built from the exact intent StartActivity sent, so its extras reach the launcher.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, next).setup().get();
        // The config request runs off the main thread, so the splash only appears after polling.
        TestEnv.waitFor(() -> launcher.findViewById(R.id.splash_container).isShown());
        assertEquals("splash-xiaomi", AdSettings.getSplashCodeId());
        assertFalse(AdSettings.closeAd);
        assertTrue(TestEnv.showsAd(launcher.findViewById(R.id.splash_container)));
        // Nothing may start while the splash ad is still shown.
        assertEquals(null, shadowOf(launcher).peekNextStartedActivity());
        TestEnv.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Consent is remembered: a fresh start hands off to LauncherActivity with no dialog click.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksOpenThePoliciesAndDisagreeingClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = consentDialog();
        // The links live in the message view, found by walking the dialog's view tree.
        TextView message = findMessage(dialog.getWindow().getDecorView());
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(message);
        Intent agreement = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        // -1 as the default tells a missing extra apart from types 0 and 1.
        assertEquals(1, agreement.getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(0, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestEnv.advance(0);
        // Disagreeing finishes the activity and, as the next line shows, starts nothing.
        assertTrue(start.isFinishing());
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        Robolectric.buildActivity(StartActivity.class).setup();
        // Consent was not stored, so a new start shows a new dialog.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The dialog's text with the links in it. */
    private static TextView findMessage(android.view.View view) {
        // Depth-first, the first TextView with Spanned text wins; a plain-string title is skipped.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findMessage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no such view exists under this branch, so the parent loop goes on to the next
        // child.
        return null;
    }
}
