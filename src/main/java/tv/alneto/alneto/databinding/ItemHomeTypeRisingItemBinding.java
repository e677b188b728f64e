package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_home_type_rising_item: exposureLayout, coverImage, titleText, subtitleText, tagText, countText.
 */
public abstract class ItemHomeTypeRisingItemBinding extends ViewDataBinding {

    /**
     * ItemHomeTypeRisingItemBindingImpl passes six views from indices 1 to 6 in this order.
     * titleText, subtitleText and countText are AppCompatTextViews and tagText is a plain
     * TextView, so a swapped position can still compile and cast.
     */
    protected ItemHomeTypeRisingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout
            , com.google.android.material.imageview.ShapeableImageView coverImage
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , android.widget.TextView tagText
            , androidx.appcompat.widget.AppCompatTextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exposureLayout = exposureLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.countText = countText;
    }

    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final android.widget.TextView tagText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
}
