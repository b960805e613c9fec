/*
 * Stand-in for the Pangle ad SDK's splash ad (an ad service: not rebuilt): the placeholder shows in
 * the container and the ad closes when it is tapped (close type 1) or when its time is up (type 2).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {
    static final long SHOW_MILLIS = 3000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SplashAdListener listener;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        this.context = context;
    }

    /**
     * A fixed 0 here; the real ad reports its own interaction type.
     */
    public int getInteractionType() {
        return 0;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        View view = Placeholder.create(context, 0, 0);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
            close(1);
        });
        container.addView(view);
        handler.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        });
        handler.postDelayed(() -> close(2), SHOW_MILLIS);
    }

    private void close(int closeType) {
        if (!closed) {
            closed = true;
            handler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onSplashAdClose(this, closeType);
            }
        }
    }
}
