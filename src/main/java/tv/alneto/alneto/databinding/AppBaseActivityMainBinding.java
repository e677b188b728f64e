package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of app_base_activity_main.xml that its screen reads; AppBaseActivityMainBindingImpl fills them.
 */
public abstract class AppBaseActivityMainBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvTab;

    public final android.view.View novelHiddenView;

    public final android.widget.TextView tvCountdown;

    public final tv.alneto.alneto.view.CustomerServiceView floatView;

    public final android.view.View overlayView;

    /**
     * Parameters must stay in the order of bindings slots 1 to 5 used by the subclass.
     * novelHiddenView and overlayView are both plain Views, so swapping them still compiles but
     * exchanges the views.
     */
    protected AppBaseActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvTab
        , android.view.View novelHiddenView
        , android.widget.TextView tvCountdown
        , tv.alneto.alneto.view.CustomerServiceView floatView
        , android.view.View overlayView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTab = rvTab;
        this.novelHiddenView = novelHiddenView;
        this.tvCountdown = tvCountdown;
        this.floatView = floatView;
        this.overlayView = overlayView;
    }

}
