package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_vip.xml that its screen reads; FragmentVipBindingImpl fills them.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Filled from vip_product_layout, slot 2.
     */
    public final android.widget.LinearLayout productLayout;

    public final android.widget.TextView tvCountdown;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.LinearLayout subscribeLayout;

    public final android.widget.TextView tvSubscribeStatus;

    /**
     * Filled from tv_subscribe_btn, slot 7, and typed as a TextView.
     */
    public final android.widget.TextView tvSubscribeBtn;

    public final android.widget.TextView tvRestoreBtn;

    public final android.widget.TextView tvProtocol;

    public final android.widget.TextView tvTerms;

    public final android.widget.LinearLayout emptyLayout;

    /**
     * Filled from tv_retry, slot 12.
     */
    public final android.widget.TextView tvRetry;

    /**
     * Filled from vip_fragment_float_view, slot 13; the layout view must be a CustomerServiceView.
     */
    public final tv.alneto.alneto.view.CustomerServiceView floatView;

    /**
     * Views arrive in slot order 1 to 13 of FragmentVipBindingImpl's id map; each field is set
     * once here.
     */
    protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.LinearLayout productLayout
        , android.widget.TextView tvCountdown
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout subscribeLayout
        , android.widget.TextView tvSubscribeStatus
        , android.widget.TextView tvSubscribeBtn
        , android.widget.TextView tvRestoreBtn
        , android.widget.TextView tvProtocol
        , android.widget.TextView tvTerms
        , android.widget.LinearLayout emptyLayout
        , android.widget.TextView tvRetry
        , tv.alneto.alneto.view.CustomerServiceView floatView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.productLayout = productLayout;
        this.tvCountdown = tvCountdown;
        this.recyclerView = recyclerView;
        this.subscribeLayout = subscribeLayout;
        this.tvSubscribeStatus = tvSubscribeStatus;
        this.tvSubscribeBtn = tvSubscribeBtn;
        this.tvRestoreBtn = tvRestoreBtn;
        this.tvProtocol = tvProtocol;
        this.tvTerms = tvTerms;
        this.emptyLayout = emptyLayout;
        this.tvRetry = tvRetry;
        this.floatView = floatView;
    }

}
