package tv.alneto.alneto.base.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 图片加载
 */
public class UtilsGlide {

    public static void load(Context context, String url, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        // Given an activity, Glide ties the request to that activity's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadLocalRes(Context context, int resId, ImageView imageView) {
        if (isDestroyed(context)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    // Glide throws when asked to load for an activity that is already destroyed.
    private static boolean isDestroyed(Context context) {
        // Contexts that are not activities are never treated as destroyed.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }
}
