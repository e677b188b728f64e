package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_top_up_list.xml that its screen reads; ActivityTopUpListBindingImpl fills them.
 */
public abstract class ActivityTopUpListBinding extends ViewDataBinding {

    /**
     * No child views are exposed; only the root passes through to ViewDataBinding.
     */
    protected ActivityTopUpListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
