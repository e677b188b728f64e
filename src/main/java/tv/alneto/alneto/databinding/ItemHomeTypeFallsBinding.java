package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_home_type_falls: titleText, viewPager.
 */
public abstract class ItemHomeTypeFallsBinding extends ViewDataBinding {

    /**
     * ItemHomeTypeFallsBindingImpl passes titleText from index 1 and viewPager from index 2 of its
     * bindings array, so this parameter order must match that call.
     */
    protected ItemHomeTypeFallsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
}
