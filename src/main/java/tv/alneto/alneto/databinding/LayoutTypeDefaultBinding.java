package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_type_default: the root only.
 */
public abstract class LayoutTypeDefaultBinding extends ViewDataBinding {

    /**
     * No child view has an id, so only the root is bound.
     */
    protected LayoutTypeDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
