// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package admanager;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adcallback.AdShowCallback;

/**
 * Stand-in for the rewards screen's rewarded-ad manager: the ads service is not in this build,
 * so every request fails to load at once (AdShowCallback.onLoadFailed) and no reward is earned.
 */
public class RewardAdManager {
    private static final RewardAdManager instance = new RewardAdManager();
    /** Set by the caller when its own timeout gave up waiting. */
    public boolean timedOut;

    public static RewardAdManager getInstance() {
        return instance;
    }

    public void show(Activity activity, String request, AdShowCallback callback,
                     OnUserEarnedRewardListener rewardListener, FullScreenContentCallback contentCallback) {
        if (callback != null) {
            callback.onLoadFailed();
        }
    }
}
