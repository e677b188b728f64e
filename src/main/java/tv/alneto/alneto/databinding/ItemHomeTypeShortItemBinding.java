package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_home_type_short_item: itemLayout, coverImage, tagText, titleText, episodeText.
 */
public abstract class ItemHomeTypeShortItemBinding extends ViewDataBinding {

    /**
     * ItemHomeTypeShortItemBindingImpl passes five views from indices 1 to 5 in this order.
     * tagText and episodeText are plain TextViews and titleText is an AppCompatTextView, so all
     * three pass a TextView cast if their positions are mixed up.
     */
    protected ItemHomeTypeShortItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout itemLayout
            , com.google.android.material.imageview.ShapeableImageView coverImage
            , android.widget.TextView tagText
            , androidx.appcompat.widget.AppCompatTextView titleText
            , android.widget.TextView episodeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.tagText = tagText;
        this.titleText = titleText;
        this.episodeText = episodeText;
    }

    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout itemLayout;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final android.widget.TextView tagText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.widget.TextView episodeText;
}
