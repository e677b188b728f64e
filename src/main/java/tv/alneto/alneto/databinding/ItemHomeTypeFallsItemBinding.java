package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_home_type_falls_item: itemLayout, coverImage, tagText, titleText.
 */
public abstract class ItemHomeTypeFallsItemBinding extends ViewDataBinding {

    /**
     * ItemHomeTypeFallsItemBindingImpl passes these four views from indices 1 to 4. The root sits
     * at index 0 and is not among them, so itemLayout is a child view, not the root.
     */
    protected ItemHomeTypeFallsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout itemLayout
            , com.google.android.material.imageview.ShapeableImageView coverImage
            , android.widget.TextView tagText
            , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.tagText = tagText;
        this.titleText = titleText;
    }

    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout itemLayout;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final android.widget.TextView tagText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
}
