// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package adcallback;

/**
 * Stand-in (ads service not in this build): events of admanager.AdManager.showRewardedAd; the
 * stand-in manager only ever reports onFailed.
 */
public interface AdCallback {
    void onLoaded();

    void onClosed();

    void onFailed();
}
