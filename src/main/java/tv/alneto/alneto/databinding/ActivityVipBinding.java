package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_vip.xml that its screen reads; ActivityVipBindingImpl fills them.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {

    /**
     * No child views are exposed; only the root passes through to ViewDataBinding.
     */
    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
