package com.yalantis.ucrop;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop (com.yalantis.ucrop; the only served version predates AndroidX and lacks the
 * members called here). There is no crop screen: start() crops the source image at once, centred
 * to the options' aspect ratio, writes it as JPEG at the options' quality to the destination, and
 * returns RESULT_OK with the output Uri (getOutput) under the caller's request code, or
 * RESULT_CANCELED if the image could not be read or written. The options that only style uCrop's
 * screen (toolbar, status bar and control colours, circle dim layer, grid) are accepted and unused.
 */
public class UCrop {
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri mSource;
    private final Uri mDestination;
    private Options mOptions = new Options();

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent result = crop(activity);
        try {
            activity.createPendingResult(requestCode, result != null ? result : new Intent(),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                    .send(result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = crop(context);
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode,
                result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result));
    }

    public static Uri getOutput(Intent intent) {
        return intent == null ? null : intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private Intent crop(Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(mSource)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (mOptions.mAspectX > 0 && mOptions.mAspectY > 0) {
                float ratio = mOptions.mAspectX / mOptions.mAspectY;
                if (width > height * ratio) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            try (OutputStream out = context.getContentResolver().openOutputStream(mDestination)) {
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, mOptions.mQuality, out)) {
                    return null;
                }
            }
            return new Intent().putExtra(EXTRA_OUTPUT_URI, mDestination);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class Options {
        private float mAspectX;
        private float mAspectY;
        private int mQuality = 90;

        public void setCircleDimmedLayer(boolean isCircle) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void withAspectRatio(float x, float y) {
            mAspectX = x;
            mAspectY = y;
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setActiveControlsWidgetColor(int color) {
        }

        public void setCompressionQuality(int compressQuality) {
            mQuality = compressQuality;
        }
    }
}
