// Stand-in for the app's ad layer over an ads service this build does not have: a load fails or finishes without a reward (see below).
package addialogs;

import android.app.Activity;
import android.app.AlertDialog;

import tv.alneto.alneto.R;

/**
 * Stand-in for the lucky-draw screen's "ad could not load" prompt (the ads service is not in
 * this build); its button calls Listener.onConfirm.
 */
public class InterstitialAdHelper {
    private final AlertDialog dialog;
    private Listener listener;

    public InterstitialAdHelper(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.str_ad_load_failed))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onConfirm();
                })
                .create();
    }

    public void showDialog(Listener listener) {
        this.listener = listener;
        if (!dialog.isShowing()) dialog.show();
    }

    public void closeDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public interface Listener {
        void onConfirm();
    }
}
