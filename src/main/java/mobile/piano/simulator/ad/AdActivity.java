package mobile.piano.simulator.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import mobile.piano.simulator.base.BaseActivity;

/**
 * A screen with banner ads and the interstitial that pages show before they navigate.
 */
public abstract class AdActivity extends BaseActivity {

    /** Least time between two interstitials; the config's adDelay sets it. */
    public static int adDelayMillis = 60 * 1000;
    /**
     * Both in System.currentTimeMillis(); zero means none yet, so the first interstitial is due at
     * once.
     */
    public static long lastShowTime = 0;
    public static long lastRequestTime = 0;
    /** True from a cold start until its first interstitial shows. */
    public static boolean firstLaunch = true;

    /** A banner into each container; none when ads are closed. */
    protected void showBannerAds(ViewGroup... containers) {
        for (ViewGroup container : containers) {
            if (AdManager.getInstance().isVisibleIn(this)) {
                // 50 is the banner height in dp.
                AdManager.showExpressAd(container, 50);
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Due when ads are on and adDelayMillis has passed since the last interstitial was shown and
     * since the last one was asked for.
     */
    public static boolean isInterstitialDue() {
        long now = System.currentTimeMillis();
        return !AdSettings.closeAd && AdManager.isReady()
                && now - lastShowTime >= adDelayMillis && now - lastRequestTime >= adDelayMillis;
    }

    /** Shows an interstitial when one is due, and runs then after it closes, or at once. */
    public void showInterstitialAd(Runnable then) {
        if (!isInterstitialDue()) {
            then.run();
            return;
        }
        // Stamped before loading, so a call during the load or after an error is not due for
        // adDelayMillis.
        lastRequestTime = System.currentTimeMillis();
        AdManager.getTTAdManager().createAdNative(this).loadFullScreenVideoAd(new AdSlot.Builder().build(),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A failed load runs the action at once.
                        then.run();
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        // If the screen is closing, neither the ad nor then runs.
                        if (isFinishing()) {
                            return;
                        }
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                // Stamped when the ad shows, not when it closes.
                                lastShowTime = System.currentTimeMillis();
                                firstLaunch = false;
                            }

                            @Override
                            public void onAdClose() {
                                then.run();
                            }
                        });
                        ad.showFullScreenVideoAd(AdActivity.this);
                    }
                });
    }
}
