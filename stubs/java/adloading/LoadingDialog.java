// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package adloading;

import android.app.Activity;
import android.app.AlertDialog;

import tv.alneto.alneto.R;

/**
 * Stand-in for the rewards screen's "waiting for the ad" dialog (the ads service is not in this
 * build).
 */
public class LoadingDialog extends AlertDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.str_ad_loading));
    }

    public void showLoading() {
        if (!isShowing()) show();
    }

    public void hideLoading() {
        if (isShowing()) dismiss();
    }
}
