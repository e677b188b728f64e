package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_fall_list: refreshLayout, recyclerView, emptyLayout.
 */
public abstract class FragmentFallListBinding extends ViewDataBinding {

    /**
     * Order must match the casts of bindings[1] to bindings[3] in FragmentFallListBindingImpl.
     */
    protected FragmentFallListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.LinearLayout emptyLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Final, assigned once in the constructor above, so each refers to one view for the life of
     * the binding.
     */
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout emptyLayout;
}
