package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_novel_type_falls.xml that have an id, in the order of the arguments ItemNovelTypeFallsBindingImpl passes.
 */
public abstract class ItemNovelTypeFallsBinding extends ViewDataBinding {

    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    protected ItemNovelTypeFallsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.titleText = titleText;
    }

}
