package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_my_wallet_record_list.xml that its screen reads; FragmentMyWalletRecordListBindingImpl fills them.
 */
public abstract class FragmentMyWalletRecordListBinding extends ViewDataBinding {

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    public final androidx.recyclerview.widget.RecyclerView list;

    public final android.widget.LinearLayout lytEmpty;

    public final android.widget.LinearLayout netErrorPage;

    /**
     * Arguments arrive by position. lytEmpty and netErrorPage are both LinearLayouts, so swapping
     * them compiles and silently points each field at the wrong view.
     */
    protected FragmentMyWalletRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.LinearLayout lytEmpty
        , android.widget.LinearLayout netErrorPage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.list = list;
        this.lytEmpty = lytEmpty;
        this.netErrorPage = netErrorPage;
    }

}
