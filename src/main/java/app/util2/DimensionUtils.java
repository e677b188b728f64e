/*
 * Converts integer dp and sp values to pixels using the application's display metrics, truncating
 * the float result toward zero.
 */
package app.util2;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import tv.alneto.alneto.RootAPP;

public abstract class DimensionUtils {
    public static int dp2px(int dp) {
        // For example, at a density of 2.625, dp2px(10) computes 26.25, which the cast truncates
        // to 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics2());
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return RootAPP.getInstance().getResources().getDisplayMetrics();
    }

    public static int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics2());
    }
}
