package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of app_base_activity_base.xml that its screen reads; AppBaseActivityBaseBindingImpl fills them.
 */
public abstract class AppBaseActivityBaseBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout relativeLayout;

    /**
     * The relativeLayout passed here is expected to be the root view, which is set once and never
     * reassigned.
     */
    protected AppBaseActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout relativeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
    }

}
