package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_type_no_more: noMoreText.
 */
public abstract class LayoutTypeNoMoreBinding extends ViewDataBinding {

    protected LayoutTypeNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView noMoreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noMoreText = noMoreText;
    }

    /**
     * Slot 1 of the mapped views, found by R.id.no_more_text. It is set once, in the constructor.
     */
    public final android.widget.TextView noMoreText;
}
