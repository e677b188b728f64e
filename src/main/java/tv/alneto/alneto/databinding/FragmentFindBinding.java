package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_find: titleText, recyclerView, emptyLayout.
 */
public abstract class FragmentFindBinding extends ViewDataBinding {

    /**
     * Order must match the casts of bindings[1] to bindings[3] in FragmentFindBindingImpl.
     */
    protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.LinearLayout emptyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Final, set once in the constructor, so each refers to one view for the life of the binding.
     */
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout emptyLayout;
}
