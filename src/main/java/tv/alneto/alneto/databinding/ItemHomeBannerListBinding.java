package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_home_banner_list: exposureLayout, coverImage, titleText.
 */
public abstract class ItemHomeBannerListBinding extends ViewDataBinding {

    /**
     * Only subclasses call this, with views already cast; the final fields keep them.
     */
    protected ItemHomeBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout
            , com.google.android.material.imageview.ShapeableImageView coverImage
            , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exposureLayout = exposureLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    /**
     * The layout must use this exact class at exposure_layout, or construction fails on the cast.
     */
    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final android.widget.TextView titleText;
}
