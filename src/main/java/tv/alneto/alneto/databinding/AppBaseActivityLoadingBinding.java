package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of app_base_activity_loading.xml that its screen reads; AppBaseActivityLoadingBindingImpl fills them.
 */
public abstract class AppBaseActivityLoadingBinding extends ViewDataBinding {

    /**
     * The local field count is passed straight through. This layout exposes no views besides the
     * root.
     */
    protected AppBaseActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
