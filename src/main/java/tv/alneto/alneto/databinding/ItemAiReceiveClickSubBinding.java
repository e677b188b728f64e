package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_ai_receive_click_sub.xml that its screen reads; ItemAiReceiveClickSubBindingImpl fills them.
 */
public abstract class ItemAiReceiveClickSubBinding extends ViewDataBinding {

    public final android.widget.TextView textView;

    /**
     * Subclasses pass the ai_click_sub_text view already cast to TextView; the field is final and
     * set only here.
     */
    protected ItemAiReceiveClickSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
