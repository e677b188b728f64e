package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_zhu_xiao_success.xml that its screen reads; ActivityZhuXiaoSuccessBindingImpl fills them.
 */
public abstract class ActivityZhuXiaoSuccessBinding extends ViewDataBinding {

    /**
     * No child views are exposed; only the root reaches ViewDataBinding.
     */
    protected ActivityZhuXiaoSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
