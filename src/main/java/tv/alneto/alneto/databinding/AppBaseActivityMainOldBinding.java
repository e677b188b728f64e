package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of app_base_activity_main_old.xml that have an id, in the order of the arguments AppBaseActivityMainOldBindingImpl passes.
 */
public abstract class AppBaseActivityMainOldBinding extends ViewDataBinding {

    public final tv.alneto.alneto.view.MainScrollViewPager2 loadingView;

    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Parameter order must match the subclass's argument list. Both fields are assigned once here
     * and never change.
     */
    protected AppBaseActivityMainOldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tv.alneto.alneto.view.MainScrollViewPager2 loadingView
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.viewPager = viewPager;
    }

}
