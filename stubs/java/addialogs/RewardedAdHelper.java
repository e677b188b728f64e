// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package addialogs;

import android.app.Activity;
import android.app.AlertDialog;

import tv.alneto.alneto.R;

/**
 * Stand-in for the lucky-draw screen's "waiting for the ad" dialog (the ads service is not in
 * this build).
 */
public class RewardedAdHelper {
    private final AlertDialog dialog;

    public RewardedAdHelper(Activity activity) {
        dialog = new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.str_ad_loading)).create();
    }

    public void showDialog() {
        if (!dialog.isShowing()) dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void closeDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
