package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_search_history_list_item.xml that its screen reads; LayoutSearchHistoryListItemBindingImpl fills them.
 */
public abstract class LayoutSearchHistoryListItemBinding extends ViewDataBinding {

    public final android.widget.TextView textView;

    /**
     * textView is index 1 of the bindings array. The root stays in the subclass as mboundView0.
     */
    protected LayoutSearchHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
