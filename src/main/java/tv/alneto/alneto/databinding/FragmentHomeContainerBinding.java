package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_home_container.xml that its screen reads; FragmentHomeContainerBindingImpl fills them.
 */
public abstract class FragmentHomeContainerBinding extends ViewDataBinding {

    /**
     * Final, set once in the constructor, so each refers to one view for the life of the binding.
     */
    public final android.widget.RelativeLayout tabBar;

    public final androidx.recyclerview.widget.RecyclerView rvTabs;

    /**
     * Order must match the casts of bindings[1] and bindings[2] in
     * FragmentHomeContainerBindingImpl.
     */
    protected FragmentHomeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout tabBar
        , androidx.recyclerview.widget.RecyclerView rvTabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabBar = tabBar;
        this.rvTabs = rvTabs;
    }

}
