package interstitial;

import android.app.Activity;
import android.app.Dialog;

/**
 * Stand-in for the app's interstitial ad (an ads service, which this build does not have). It is a
 * plain Dialog, as its callers treat it (ImmersionBar.with(activity, dialog), setOnDismissListener);
 * load() finds no ad, so nothing is ever shown, and destroy() closes it.
 */
public class InterstitialAd extends Dialog {
    public InterstitialAd(Activity activity) {
        super(activity);
    }

    /** No ads service: no ad is loaded and the dialog is never shown. */
    public void load() {
    }

    public void destroy() {
        if (isShowing()) {
            dismiss();
        }
    }
}
