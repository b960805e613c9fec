package mobile.piano.simulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app in Robolectric from the manifest's launcher, with the
 * config-server stand-in on 127.0.0.1, agrees to the consent dialog, follows each started screen
 * until the main screen, and writes a PNG of it under target/. Not a test of its own: surefire runs
 * it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        // The server is closed when the block ends, also on failure.
        try (ConfigServer server = TestEnv.startServer(null)) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(App.getInstance().getPackageName());
            // The launcher is read from the manifest, so the run follows any change of launcher
            // there.
            String launcher = App.getInstance().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
            Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
            // The consent dialog shows only when not yet agreed; the positive button agrees.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // At most 5 screens are followed, so a chain that never reaches MainActivity still
            // ends.
            for (int step = 0; step < 5 && !(screen instanceof MainActivity); step++) {
                Activity current = screen;
                // A screen may start the next one later, so wait until it does.
                TestEnv.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
                Intent next = shadowOf(current).getNextStartedActivity();
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            // Time moves on before drawing, so the screen is pictured after its delayed work.
            TestEnv.advance(1000);
            System.out.println("Reached " + screen.getClass().getName() + ": " + save(screen, "start-screen.png"));
        }
    }

    /** Draws the activity's window into a PNG under target/ and returns its path. */
    static String save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target/ must exist; the path is absolute so the printed path is exact.
        File file = new File("target", name).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
