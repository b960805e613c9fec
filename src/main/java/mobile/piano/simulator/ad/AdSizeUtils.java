/*
 * Each method reads the display metrics of the given context when it is called. The express values
 * divide pixels by density, so a screen 1080 px wide at density 3 gives 360 dp.
 */
package mobile.piano.simulator.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad requests: the screen in px, the express size in dp.
 */
public class AdSizeUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /**
     * The result keeps its fraction: 100 px at density 3 gives 33.33 dp, not 33.
     */
    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
