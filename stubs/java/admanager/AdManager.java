// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package admanager;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adcallback.AdCallback;

/**
 * Stand-in for the player's rewarded-ad manager: the ads service is not in this build, so every
 * request fails at once (AdCallback.onFailed) and no reward is ever earned.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    /** Set by the caller when its own timeout gave up waiting. */
    public boolean adLoadTimedOut;

    public static AdManager getInstance() {
        return instance;
    }

    public void showRewardedAd(Activity activity, String request, AdCallback callback,
                               OnUserEarnedRewardListener rewardListener, FullScreenContentCallback contentCallback) {
        if (callback != null) {
            callback.onFailed();
        }
    }
}
