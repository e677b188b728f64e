package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_watch_list.xml that its screen reads; FragmentWatchListBindingImpl fills them.
 */
public abstract class FragmentWatchListBinding extends ViewDataBinding {

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.LinearLayout emptyLayout;

    public final android.widget.TextView selectShortButton;

    /**
     * Filled from watch_network_error, slot 5.
     */
    public final android.widget.LinearLayout networkErrorLayout;

    public final android.widget.TextView retryButton;

    /**
     * Filled from tv_home_delete, slot 7, and typed as a RelativeLayout.
     */
    public final android.widget.RelativeLayout deleteButton;

    public final android.widget.TextView deleteText;

    /**
     * Views arrive in slot order 1 to 8 of FragmentWatchListBindingImpl's id map; each field is
     * set once here.
     */
    protected FragmentWatchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout emptyLayout
        , android.widget.TextView selectShortButton
        , android.widget.LinearLayout networkErrorLayout
        , android.widget.TextView retryButton
        , android.widget.RelativeLayout deleteButton
        , android.widget.TextView deleteText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.selectShortButton = selectShortButton;
        this.networkErrorLayout = networkErrorLayout;
        this.retryButton = retryButton;
        this.deleteButton = deleteButton;
        this.deleteText = deleteText;
    }

}
