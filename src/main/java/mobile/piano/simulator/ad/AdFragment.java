package mobile.piano.simulator.ad;

import android.widget.FrameLayout;

import mobile.piano.simulator.base.BaseFragment;

/**
 * A page with a feed ad; its navigation waits for the interstitial that may be due.
 */
public abstract class AdFragment extends BaseFragment {

    protected void loadFeedAd(FrameLayout flFeed) {
        // 100 dp tall; no ad when ads are off or the SDK is not ready.
        AdManager.showExpressAd(flFeed, 100);
    }

    /** Shows an interstitial through the activity when one is due, then runs runDeferredAction(). */
    protected void requestDeferredAction() {
        // Outside an AdActivity there is no interstitial, and the action runs at once.
        if (activity instanceof AdActivity) {
            ((AdActivity) activity).showInterstitialAd(this::runDeferredAction);
        } else {
            runDeferredAction();
        }
    }

    /** What the page does once the interstitial is over; pages without one leave it empty. */
    protected void runDeferredAction() {
    }
}
