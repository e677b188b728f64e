/*
 * Exposes six views of a novel list item: two RelativeLayouts, a plain ImageView, a
 * ShapeableImageView and two text views. Each is a public final field set once in the protected
 * constructor, which first hands the binding component, root and local field count to
 * ViewDataBinding. The subclass chooses which mapped view fills each parameter.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemReadDetailNovelsBinding extends ViewDataBinding {

    protected ItemReadDetailNovelsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout rowLayout, android.widget.RelativeLayout containerLayout, android.widget.ImageView coverImage
            , com.google.android.material.imageview.ShapeableImageView avatarImage, android.widget.TextView titleText, android.widget.TextView authorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.rowLayout = rowLayout;
        this.containerLayout = containerLayout;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.authorText = authorText;
    }

    public final android.widget.RelativeLayout rowLayout;
    public final android.widget.RelativeLayout containerLayout;
    public final android.widget.ImageView coverImage;
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView authorText;
}
