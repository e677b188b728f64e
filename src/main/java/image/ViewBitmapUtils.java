package image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws views into bitmaps, for the reader's end-of-chapter and purchase panels.
 */
public class ViewBitmapUtils {

    /** The view as currently laid out; null when it has no size yet. */
    public static Bitmap getBitmapFromView(View view) {
        // Bitmap.createBitmap throws for a zero width or height, hence the null.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Like getBitmapFromView, but a view without a size (never laid out, e.g. hidden) is first
     * measured and laid out at the screen width; null when it still has no size.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            return getBitmapFromView(view);
        }
        // The screen width, in pixels.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        // The width is exact and the height unbounded, so the height becomes whatever the content
        // needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Placed at the origin at its measured size, so getWidth and getHeight become non-zero.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return getBitmapFromView(view);
    }
}
