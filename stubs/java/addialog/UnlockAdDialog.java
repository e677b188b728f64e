// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package addialog;

import android.app.Activity;
import android.app.AlertDialog;

import tv.alneto.alneto.R;

/**
 * Stand-in for the player's "watch an ad to unlock" offer (the ads service is not in this
 * build): shows the quota text; its button calls Listener.onRetry. The cover is not shown.
 */
public class UnlockAdDialog extends AlertDialog {
    private Listener listener;

    public UnlockAdDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.str_ad_unlock));
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (d, w) -> {
            if (listener != null) listener.onRetry();
        });
    }

    public void show(String info, String cover, Listener listener) {
        this.listener = listener;
        setMessage(info);
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }

    public interface Listener {
        void onRetry();
    }
}
