package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_search_popular_list_item.xml that its screen reads; LayoutSearchPopularListItemBindingImpl fills them.
 */
public abstract class LayoutSearchPopularListItemBinding extends ViewDataBinding {

    public final android.widget.TextView rankText;

    /**
     * This is a ShapeableImageView, not a plain ImageView. The subclass cast fails if the layout
     * uses another type.
     */
    public final com.google.android.material.imageview.ShapeableImageView coverImage;

    public final android.widget.ImageView iconImage;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView durationText;

    public final android.widget.TextView countText;

    /**
     * Views come in bindings-array order, indices 1 to 7. Index 0, the root, is not a field of
     * this class.
     */
    protected LayoutSearchPopularListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView rankText
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView durationText
        , android.widget.TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankText = rankText;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.countText = countText;
    }

}
