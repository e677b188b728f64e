// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package adcallback;

/**
 * Stand-in (ads service not in this build): events of admanager.RewardAdManager.show; the
 * stand-in manager only ever reports onLoadFailed.
 */
public interface AdShowCallback {
    void onLoadFailed();

    void onShowFailed();

    void onShowStarted();
}
