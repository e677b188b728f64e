package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_contents.xml that its screen reads; ItemContentsBindingImpl fills them.
 */
public abstract class ItemContentsBinding extends ViewDataBinding {

    /**
     * This is the layout root itself, taken from index 0, not a child with an id.
     */
    public final android.widget.RelativeLayout primaryLayout;

    public final android.widget.TextView caption;

    public final android.widget.ImageView primaryImage;

    public final android.widget.ImageView secondaryImage;

    /**
     * Subclasses pass the views already cast; primaryImage and secondaryImage share a type, so
     * swapping them still compiles.
     */
    protected ItemContentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout primaryLayout
        , android.widget.TextView caption
        , android.widget.ImageView primaryImage
        , android.widget.ImageView secondaryImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryLayout = primaryLayout;
        this.caption = caption;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

}
