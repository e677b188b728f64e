package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_search_result_list_item.xml that its screen reads; LayoutSearchResultListItemBindingImpl fills them.
 */
public abstract class LayoutSearchResultListItemBinding extends ViewDataBinding {

    /**
     * This is index 1, not the root: an ExposureRelativeLayout found beneath the RelativeLayout
     * root.
     */
    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureView;

    public final com.google.android.material.imageview.ShapeableImageView coverImage;

    public final android.widget.TextView newFlagView;

    public final android.widget.TextView nameText;

    public final android.widget.TextView tagFirst;

    public final android.widget.TextView tagSecond;

    /**
     * Arguments follow bindings indices 1 to 6. Each final field is set only here.
     */
    protected LayoutSearchResultListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureView
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , android.widget.TextView newFlagView
        , android.widget.TextView nameText
        , android.widget.TextView tagFirst
        , android.widget.TextView tagSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exposureView = exposureView;
        this.coverImage = coverImage;
        this.newFlagView = newFlagView;
        this.nameText = nameText;
        this.tagFirst = tagFirst;
        this.tagSecond = tagSecond;
    }

}
