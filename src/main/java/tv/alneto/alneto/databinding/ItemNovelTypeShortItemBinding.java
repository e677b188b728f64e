/*
 * Exposes an item layout's ExposureRelativeLayout container, cover image, title text and tag text
 * as public final fields. The protected constructor passes the binding component, root and local
 * field count to ViewDataBinding, then stores each view as given. The subclass decides which
 * mapped view fills which parameter.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNovelTypeShortItemBinding extends ViewDataBinding {

    protected ItemNovelTypeShortItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout itemLayout, com.google.android.material.imageview.ShapeableImageView coverImage, androidx.appcompat.widget.AppCompatTextView titleText
            , android.widget.TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.tagText = tagText;
    }

    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout itemLayout;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.widget.TextView tagText;
}
