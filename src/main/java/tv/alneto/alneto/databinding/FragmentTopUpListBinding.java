package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_top_up_list.xml that its screen reads; FragmentTopUpListBindingImpl fills them.
 */
public abstract class FragmentTopUpListBinding extends ViewDataBinding {

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final android.widget.TextView tvCountdown;

    public final androidx.recyclerview.widget.RecyclerView rvProducts;

    public final android.widget.LinearLayout layoutSub;

    public final androidx.recyclerview.widget.RecyclerView rvVipProducts;

    public final android.widget.TextView tvVipProtocol;

    public final android.widget.TextView tvProtocol;

    public final android.widget.TextView tvTermsPrivacy;

    public final android.widget.LinearLayout layoutEmpty;

    /**
     * Filled from the view with id btnRefresh, slot 10, so that view must be a LinearLayout.
     */
    public final android.widget.LinearLayout layoutNoNetwork;

    /**
     * Filled from top_up_retain_float, slot 11; the layout view must be a CustomerServiceView.
     */
    public final tv.alneto.alneto.view.CustomerServiceView retainFloatView;

    /**
     * Views arrive in slot order 1 to 11 of FragmentTopUpListBindingImpl's id map; each field is
     * assigned once here and never changes.
     */
    protected FragmentTopUpListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView tvCountdown
        , androidx.recyclerview.widget.RecyclerView rvProducts
        , android.widget.LinearLayout layoutSub
        , androidx.recyclerview.widget.RecyclerView rvVipProducts
        , android.widget.TextView tvVipProtocol
        , android.widget.TextView tvProtocol
        , android.widget.TextView tvTermsPrivacy
        , android.widget.LinearLayout layoutEmpty
        , android.widget.LinearLayout layoutNoNetwork
        , tv.alneto.alneto.view.CustomerServiceView retainFloatView
    ) {
        // The only subclass shown passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.tvCountdown = tvCountdown;
        this.rvProducts = rvProducts;
        this.layoutSub = layoutSub;
        this.rvVipProducts = rvVipProducts;
        this.tvVipProtocol = tvVipProtocol;
        this.tvProtocol = tvProtocol;
        this.tvTermsPrivacy = tvTermsPrivacy;
        this.layoutEmpty = layoutEmpty;
        this.layoutNoNetwork = layoutNoNetwork;
        this.retainFloatView = retainFloatView;
    }

}
