package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_my_record.xml that its screen reads; ItemMyRecordBindingImpl fills them.
 */
public abstract class ItemMyRecordBinding extends ViewDataBinding {

    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureRoot;

    public final com.google.android.material.imageview.ShapeableImageView coverImage;

    public final android.widget.ImageView iconImage;

    public final android.widget.TextView nameText;

    /**
     * Here exposureRoot is the layout root itself, at index 0 of the bindings array, not a child
     * view as in the home item bindings. So getRoot returns the same view.
     */
    protected ItemMyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureRoot
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , android.widget.ImageView iconImage
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exposureRoot = exposureRoot;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }

}
