/*
 * Glide target that, once a bitmap arrives, resizes the ImageView to a fixed width while keeping
 * the bitmap's aspect ratio, treating very tall images as 115:150. On failure it sets only the
 * width and shows the error drawable. Layout changes in both callbacks are wrapped so exceptions
 * are logged instead of thrown.
 */
package tv.alneto.alneto.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class PhotoViewImageViewTarget extends CustomTarget<Bitmap> {

    Context context;
    String url;

    ImageView imageView;

    /**
     * Target display width in pixels; both callbacks set the view's width to this, truncated to
     * int.
     */
    float imageWidth;

    public PhotoViewImageViewTarget(Context context, String url,ImageView imageView , float imageWidth) {
        this.context = context;
        this.url = url;
        this.imageView = imageView;
        this.imageWidth = imageWidth;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if(resource!=null){
            try {
                float imageWidth = resource.getWidth();
                float imageHeight = resource.getHeight();
                float height_width = imageWidth / imageHeight;
                // A ratio below 115/150 (about 0.767) marks a tall image; for example 100x200
                // gives 0.5, so it is sized as 115x150.
                if(height_width<(115f/150f)){
                    //高度高宽：过高的图片按 115:150 的比例处理
                    int cha = 35;
                    imageWidth = 150 - cha;
                    imageHeight = 150;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                // With a target width of 300, a 400x300 bitmap gives scale 0.75 and height 225,
                // while the capped 115x150 case gives height 391.
                float scale = this.imageWidth / imageWidth;
                layoutParams.height = (int) (imageHeight*scale);
                layoutParams.width = (int) this.imageWidth;
                imageView.setLayoutParams(layoutParams);
            }catch (Exception e){
                UtilsLog.d("zhc","图片加载 onLoadFailed");
                e.printStackTrace();
            }
        }
    }

    /**
     * No field holds the bitmap, so there is nothing to release here.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }


    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        try {
            UtilsLog.d("zhc","图片加载 onLoadFailed ");
            // Only the width changes here; the height keeps whatever the layout already had.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = (int) this.imageWidth;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageDrawable(errorDrawable);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
