/*
 * Holds the three views of an item layout as public final fields, each assigned once by the
 * protected constructor from views that the subclass has already looked up. The local field count
 * goes to ViewDataBinding unchanged.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNovelTypeFallsItemBinding extends ViewDataBinding {

    protected ItemNovelTypeFallsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout itemLayout, com.google.android.material.imageview.ShapeableImageView coverImage, androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.itemLayout = itemLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout itemLayout;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
}
