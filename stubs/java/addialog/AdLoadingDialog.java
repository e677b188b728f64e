// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package addialog;

import android.app.Activity;
import android.app.AlertDialog;

import tv.alneto.alneto.R;

/**
 * Stand-in for the player's "ad could not load" prompt (the ads service is not in this build):
 * setListener shows it; its button calls Listener.onRetry.
 */
public class AdLoadingDialog extends AlertDialog {
    private Listener listener;

    public AdLoadingDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.str_ad_load_failed));
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (d, w) -> {
            if (listener != null) listener.onRetry();
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }

    public interface Listener {
        void onRetry();
    }
}
