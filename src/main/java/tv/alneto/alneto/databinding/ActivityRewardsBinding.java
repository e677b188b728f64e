package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_rewards.xml that its screen reads; ActivityRewardsBindingImpl fills them.
 */
public abstract class ActivityRewardsBinding extends ViewDataBinding {

    /**
     * No child views are exposed, so only the root reaches ViewDataBinding through this
     * constructor.
     */
    protected ActivityRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
