// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package addialog;

import android.app.Activity;
import android.app.AlertDialog;

import tv.alneto.alneto.R;

/**
 * Stand-in for the player's "waiting for the ad" dialog (the ads service is not in this build).
 */
public class RewardAdDialog extends AlertDialog {

    public RewardAdDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.str_ad_loading));
    }

    public void showDialog() {
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }
}
