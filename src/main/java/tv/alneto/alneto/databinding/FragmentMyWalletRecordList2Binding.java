package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_my_wallet_record_list2.xml that its screen reads; FragmentMyWalletRecordList2BindingImpl fills them.
 */
public abstract class FragmentMyWalletRecordList2Binding extends ViewDataBinding {

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.LinearLayout emptyLayout;

    public final android.widget.LinearLayout retryLayout;

    /**
     * Arguments arrive by position. emptyLayout and retryLayout share a type, so swapping them
     * compiles but leaves each field on the other view.
     */
    protected FragmentMyWalletRecordList2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout emptyLayout
        , android.widget.LinearLayout retryLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.retryLayout = retryLayout;
    }

}
