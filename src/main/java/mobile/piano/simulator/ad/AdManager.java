package mobile.piano.simulator.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.lang.ref.WeakReference;
import java.util.List;

import mobile.piano.simulator.App;

/**
 * Starts the ad SDK, keeps the personalised-ads setting, and puts banner and feed ads into their
 * containers.
 */
public class AdManager {

    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized";
    private static AdManager instance;

    /**
     * Weak, so an attached activity can still be collected; once it is, the hidden state applies
     * to no activity.
     */
    private WeakReference<Activity> attached;
    private boolean visible = true;

    /**
     * Created on first call and shared by all screens.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Ties the shared manager to the activity whose ads it shows. */
    public void attach(Activity activity) {
        attached = new WeakReference<>(activity);
    }

    /** Whether the ads of the attached activity are shown. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    boolean isVisibleIn(Activity activity) {
        // Hidden only when visible is false and activity is the one attached; every other activity
        // shows ads.
        return visible || attached == null || attached.get() != activity;
    }

    /**
     * The stored personalisation choice is set after init and before start.
     */
    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getInstance(), AdSettings.getAppId());
        TTAdSdk.setPersonalized(isPersonalizedEnabled());
        TTAdSdk.start(callback);
    }

    public static boolean isReady() {
        return TTAdSdk.isSdkReady();
    }

    public static TTAdManager getTTAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedEnabled() {
        // True until the user turns it off.
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    /** Kept across restarts, and handed to the SDK at once. */
    public static void setPersonalizedEnabled(boolean enabled) {
        // apply() writes in the background; the SDK is told at once either way.
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
        TTAdSdk.setPersonalized(enabled);
    }

    /** Loads a banner or feed ad of the given height (dp) into the container; none when ads are off. */
    static void showExpressAd(ViewGroup container, float heightDp) {
        if (AdSettings.closeAd || !isReady()) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setExpressViewAcceptedSize(0, heightDp).build();
        getTTAdManager().createAdNative(container.getContext()).loadBannerExpressAd(slot,
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // Only the first ad is shown; an empty list leaves the container as it
                        // was.
                        if (!ads.isEmpty()) {
                            container.removeAllViews();
                            container.addView(ads.get(0).getExpressAdView());
                        }
                    }
                });
    }
}
