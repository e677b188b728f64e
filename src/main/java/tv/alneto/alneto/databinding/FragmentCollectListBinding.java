package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_collect_list.xml that its screen reads; FragmentCollectListBindingImpl fills them.
 */
public abstract class FragmentCollectListBinding extends ViewDataBinding {

    /**
     * Each field is final and set once in the constructor, so it refers to the same view for the
     * whole life of the binding.
     */
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.LinearLayout layoutEmpty;

    public final android.widget.TextView btnExplore;

    public final android.widget.LinearLayout layoutNoNetwork;

    public final android.widget.TextView btnRetry;

    public final android.widget.RelativeLayout layoutDelete;

    public final android.widget.TextView tvSelectedCount;

    /**
     * Parameter order must match the casts of bindings[1] to bindings[8] in
     * FragmentCollectListBindingImpl. Swapping two views of one type, such as btnExplore and
     * btnRetry, still compiles but wires the wrong view.
     */
    protected FragmentCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout layoutEmpty
        , android.widget.TextView btnExplore
        , android.widget.LinearLayout layoutNoNetwork
        , android.widget.TextView btnRetry
        , android.widget.RelativeLayout layoutDelete
        , android.widget.TextView tvSelectedCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.layoutEmpty = layoutEmpty;
        this.btnExplore = btnExplore;
        this.layoutNoNetwork = layoutNoNetwork;
        this.btnRetry = btnRetry;
        this.layoutDelete = layoutDelete;
        this.tvSelectedCount = tvSelectedCount;
    }

}
