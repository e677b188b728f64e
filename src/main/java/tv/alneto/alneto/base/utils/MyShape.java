package tv.alneto.alneto.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成圆角背景
 */
public class MyShape {

    /**
     * Solid fill with one corner radius in px.
     */
    public static Drawable setMyshape(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The radius is in px with no density conversion.
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Solid fill with the top-left, top-right, bottom-right and bottom-left radii in px.
     */
    public static Drawable setMyshape(int topLeft, int topRight, int bottomRight, int bottomLeft, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // Each corner takes an x and a y radius, so every value appears twice, in the order
        // top-left, top-right, bottom-right, bottom-left.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Fill with a stroke; radius and stroke width in dp.
     */
    public static Drawable setMyshapeStroke(Context context, int radius, int stroke, int strokeColor, int fillColor) {
        // For example, at density 3 a 4 dp radius becomes 12 px and a 1 dp stroke becomes 3 px.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius * density);
        // setStroke takes whole pixels, so the stroke width is rounded.
        drawable.setStroke(Math.round(stroke * density), strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }
}
