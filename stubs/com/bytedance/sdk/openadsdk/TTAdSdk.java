/*
 * Stand-in for the Pangle ad SDK (an ad service: not rebuilt). Every load succeeds with a plain
 * placeholder ad view; nothing is fetched.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdManager manager;
    private static boolean personalized = true;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, String appId) {
        manager = new TTAdManager();
    }

    /** Reports success on the main thread once init has run, failure otherwise. */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (manager != null) {
                callback.success();
            } else {
                callback.fail(4000, "init not called");
            }
        });
    }

    public static boolean isSdkReady() {
        return manager != null;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /** Whether ads may be personalised. */
    public static void setPersonalized(boolean enabled) {
        personalized = enabled;
    }

    public static boolean isPersonalized() {
        return personalized;
    }
}
