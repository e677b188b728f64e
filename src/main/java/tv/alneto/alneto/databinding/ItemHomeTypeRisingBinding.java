package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_home_type_rising: titleText, list.
 */
public abstract class ItemHomeTypeRisingBinding extends ViewDataBinding {

    /**
     * ItemHomeTypeRisingBindingImpl passes titleText from index 1 and list from index 2; the order
     * must match its constructor call.
     */
    protected ItemHomeTypeRisingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.list = list;
    }

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.recyclerview.widget.RecyclerView list;
}
