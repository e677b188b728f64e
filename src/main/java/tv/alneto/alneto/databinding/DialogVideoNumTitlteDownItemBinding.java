package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_video_num_titlte_down_item.xml that its screen reads; DialogVideoNumTitlteDownItemBindingImpl fills them.
 */
public abstract class DialogVideoNumTitlteDownItemBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;

    /**
     * titleText is the view with id num_title_text, passed in as bindings slot 1 and fixed for
     * this binding.
     */
    protected DialogVideoNumTitlteDownItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
