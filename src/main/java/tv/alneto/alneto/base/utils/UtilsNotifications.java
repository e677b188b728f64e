package tv.alneto.alneto.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import tv.alneto.alneto.RootAPP;

/**
 * 通知权限
 */
public class UtilsNotifications {

    public static boolean isNotificationEnabled() {
        // Reflects only the app-wide switch, not single notification channels.
        return NotificationManagerCompat.from(RootAPP.getInstance()).areNotificationsEnabled();
    }

    /**
     * Opens the system notification settings of this app.
     */
    public static void openPush(Activity activity) {
        // This settings action exists from API 26. The package extra chooses which app's page
        // opens.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
