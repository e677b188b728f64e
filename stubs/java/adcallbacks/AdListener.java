// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package adcallbacks;

/**
 * Stand-in (ads service not in this build): events of ads.AdManager.loadRewardAd; the stand-in
 * manager only ever reports onLoadFailed.
 */
public interface AdListener {
    void onLoadFailed();

    void onShown();

    void onLoading();
}
