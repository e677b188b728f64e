package permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import tv.alneto.alneto.R;

/**
 * Shown when a permission was refused (the calendar reminder of the upcoming screen): offers the
 * app's page in the system settings, where it can be granted by hand.
 */
public class PermissionDialog extends AlertDialog {

    public PermissionDialog(Activity activity) {
        super(activity);
        // The title reuses the positive button's string.
        setTitle(activity.getString(R.string.str_settings));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.str_settings), (d, w) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package:" URI naming this app, so the settings screen opens on this app's page.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        });
        // Cancel only dismisses; nothing is retried.
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, w) -> dismiss());
    }
}
