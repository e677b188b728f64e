package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_home_type_short: tvSectionName, list.
 */
public abstract class ItemHomeTypeShortBinding extends ViewDataBinding {

    /**
     * ItemHomeTypeShortBindingImpl passes tvSectionName from index 1 and list from index 2; the
     * order must match that call.
     */
    protected ItemHomeTypeShortBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvSectionName
            , androidx.recyclerview.widget.RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSectionName = tvSectionName;
        this.list = list;
    }

    public final android.widget.TextView tvSectionName;
    public final androidx.recyclerview.widget.RecyclerView list;
}
