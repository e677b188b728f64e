package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_banner_up_coming_list: exposureLayout, coverImage, titleText, timeText.
 */
public abstract class ItemBannerUpComingListBinding extends ViewDataBinding {

    /**
     * Only subclasses call this; titleText and timeText share a type, so swapping them still
     * compiles.
     */
    protected ItemBannerUpComingListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout
            , com.google.android.material.imageview.ShapeableImageView coverImage
            , android.widget.TextView titleText
            , android.widget.TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exposureLayout = exposureLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    /**
     * The layout must declare this exact class at exposure_layout, or construction fails on the
     * cast.
     */
    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;
}
