package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_video_config_hd_item.xml that its screen reads; DialogVideoConfigHdItemBindingImpl fills them.
 */
public abstract class DialogVideoConfigHdItemBinding extends ViewDataBinding {

    public final android.widget.TextView title;

    public final android.widget.ImageView icon;

    /**
     * Arguments arrive as bindings slots 1 and 2. title and icon are assigned once and stay fixed
     * for the binding's life.
     */
    protected DialogVideoConfigHdItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
    }

}
