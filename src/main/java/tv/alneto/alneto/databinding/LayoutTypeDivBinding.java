package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_type_div: the root only.
 */
public abstract class LayoutTypeDivBinding extends ViewDataBinding {

    /**
     * The Impl passes 0 as the local field count: this layout observes nothing.
     */
    protected LayoutTypeDivBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
