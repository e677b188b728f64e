package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_video_config_speed_item.xml that its screen reads; DialogVideoConfigSpeedItemBindingImpl fills them.
 */
public abstract class DialogVideoConfigSpeedItemBinding extends ViewDataBinding {

    public final android.widget.TextView speedText;

    /**
     * speedText comes from bindings slot 1, the view with id config_speed_text, and is assigned
     * once here.
     */
    protected DialogVideoConfigSpeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView speedText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedText = speedText;
    }

}
