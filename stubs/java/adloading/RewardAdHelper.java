// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package adloading;

import android.app.Activity;

/**
 * Stand-in for the rewards screen's rewarded-ad preloader: the ads service is not in this build,
 * so no ad ever becomes ready and Listener.onReadyToShow is never called.
 */
public class RewardAdHelper {

    public RewardAdHelper(Activity activity) {
    }

    public void load(Listener listener) {
    }

    public void release() {
    }

    public interface Listener {
        void onReadyToShow();
    }
}
