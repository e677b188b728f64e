package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_video_num_list_item.xml that its screen reads; DialogVideoNumListItemBindingImpl fills them.
 */
public abstract class DialogVideoNumListItemBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rootLayout;

    public final android.widget.FrameLayout frameLayout;

    public final android.widget.TextView titleText;

    public final android.widget.ImageView endIcon;

    public final android.view.View divider;

    /**
     * rootLayout receives the root view from slot 0, and the other four come from slots 1 to 4.
     * Every field is final and set only in this constructor.
     */
    protected DialogVideoNumListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout rootLayout
        , android.widget.FrameLayout frameLayout
        , android.widget.TextView titleText
        , android.widget.ImageView endIcon
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.endIcon = endIcon;
        this.divider = divider;
    }

}
