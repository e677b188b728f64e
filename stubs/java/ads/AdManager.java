// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import adcallbacks.AdListener;

/**
 * Stand-in for the lucky-draw screen's rewarded-ad manager: the ads service is not in this
 * build, so every request fails at once (AdListener.onLoadFailed) and no reward is earned.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    /** Set by the caller when its own timeout gave up waiting. */
    public boolean adTimedOut;

    public static AdManager getInstance() {
        return instance;
    }

    public void loadRewardAd(Activity activity, String request, AdListener listener,
                             OnUserEarnedRewardListener rewardListener, FullScreenContentCallback contentCallback) {
        if (listener != null) {
            listener.onLoadFailed();
        }
    }
}
