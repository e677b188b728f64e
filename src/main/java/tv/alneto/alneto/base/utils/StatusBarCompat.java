package tv.alneto.alneto.base.utils;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * 状态栏颜色与字体颜色
 */
public class StatusBarCompat {

    /**
     * color is a packed ARGB int, not a color resource id.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * lightMode: dark status bar icons, for light backgrounds.
     */
    public static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        // true gives dark icons for a light background; false gives light icons.
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView())
                .setAppearanceLightStatusBars(lightMode);
    }
}
