/*
 * Sets the activity window's brightness from a value on a 0 to 255 scale, where -1 restores the
 * system setting.
 */
package app.util2;

import android.app.Activity;
import android.view.WindowManager;

public abstract class ScreenBrightness {
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // Other values are clamped to the range 1 to 255 before scaling: 0 or -5 become 1
            // (about 0.0039), 300 becomes 255 (1.0), and 128 gives about 0.502.
            if (brightness <= 0) {
                brightness = 1;
            }

            if (brightness >= 255) {
                brightness = 255;
            }

            lp.screenBrightness = (float)brightness / 255;
        }
        // The change applies only once the modified params are set back on the window.
        activity.getWindow().setAttributes(lp);
    }
}
