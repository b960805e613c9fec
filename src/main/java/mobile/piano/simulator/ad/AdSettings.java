package mobile.piano.simulator.ad;

import android.text.TextUtils;

import mobile.piano.simulator.App;
import mobile.piano.simulator.R;

/**
 * Ad switches for this run, set from the config server by LauncherActivity.
 */
public class AdSettings {

    /**
     * When true, no banner, feed or interstitial ad is loaded.
     */
    public static boolean closeAd = false;
    /** 1 to 5 from the server's adMode, else its vacation value. */
    public static int adMode = 0;
    public static boolean showSplash = true;
    /** Umeng app key: this build is given none. */
    public static String appKey = "";

    /** The ad platform's app id: this build is given none. */
    private static String appId = "";
    /**
     * These values stay null until their setters are called with the config.
     */
    private static String appName;
    private static String huaweiChannel;
    private static String vivoChannel;
    private static String xiaomiChannel;
    private static String oppoChannel;
    private static String threeChannel;

    public static String getAppId() {
        return appId;
    }

    /**
     * The splash code id is the value that the config server gives for this build's store
     * (string/channel); other stores share the "three" value. Null until the config arrives.
     */
    public static String getSplashCodeId() {
        // Any channel string not listed here falls to the default case.
        switch (App.getInstance().getString(R.string.channel)) {
            case "huawei":
                return huaweiChannel;
            case "vivo":
                return vivoChannel;
            case "xiaomi":
                return xiaomiChannel;
            case "oppo":
                return oppoChannel;
            default:
                return threeChannel;
        }
    }

    /**
     * Whether there is an ad configuration to act on: a splash code id for this build.
     */
    public static boolean checkValid() {
        // False until a non-empty value for this build's store is set; unlisted stores need the
        // three value.
        return !TextUtils.isEmpty(getSplashCodeId());
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        AdSettings.appName = appName;
    }

    public static void setHuaweiChannel(String value) {
        huaweiChannel = value;
    }

    public static void setVivoChannel(String value) {
        vivoChannel = value;
    }

    public static void setXiaomiChannel(String value) {
        xiaomiChannel = value;
    }

    public static void setOppoChannel(String value) {
        oppoChannel = value;
    }

    public static void setThreeChannel(String value) {
        threeChannel = value;
    }
}
