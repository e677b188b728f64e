/*
 * Gives typed access to the nine views of a list item layout: an outer exposure container, an
 * inner RelativeLayout, a cover image and six text views. Each is a public final field set once in
 * the protected constructor, which first passes the binding component, root and local field count
 * to ViewDataBinding. The subclass decides which mapped view fills which parameter.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNovelTypeRisingItemBinding extends ViewDataBinding {

    protected ItemNovelTypeRisingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout itemRoot, tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout, com.google.android.material.imageview.ShapeableImageView coverImage
            , androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, android.widget.TextView tagText
            , androidx.appcompat.widget.AppCompatTextView authorText, androidx.appcompat.widget.AppCompatTextView countText, androidx.appcompat.widget.AppCompatTextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.itemRoot = itemRoot;
        this.exposureLayout = exposureLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.authorText = authorText;
        this.countText = countText;
        this.dateText = dateText;
    }

    /**
     * itemRoot is a nested RelativeLayout, not the root view; the subclass passes the root as
     * exposureLayout.
     */
    public final android.widget.RelativeLayout itemRoot;
    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout;
    public final com.google.android.material.imageview.ShapeableImageView coverImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * tagText is typed as a plain TextView, unlike the AppCompatTextView fields around it.
     */
    public final android.widget.TextView tagText;
    public final androidx.appcompat.widget.AppCompatTextView authorText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
}
