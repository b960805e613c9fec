/*
 * Stand-in for the Pangle ad SDK's full-screen ad (an ad service: not rebuilt): the placeholder
 * covers the activity, reports its show, and closes on a tap or when its time is up.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class TTFullScreenVideoAd {
    static final long SHOW_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Drawn into the activity's content here; the real SDK opens its own activity.
     */
    public void showFullScreenVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = Placeholder.create(activity, 0, 0);
        Runnable close = () -> {
            if (view.getParent() != null) {
                handler.removeCallbacksAndMessages(null);
                content.removeView(view);
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        };
        view.setOnClickListener(v -> close.run());
        content.addView(view);
        if (listener != null) {
            listener.onAdShow();
        }
        handler.postDelayed(close, SHOW_MILLIS);
    }
}
