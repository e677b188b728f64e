package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_record_list.xml that its screen reads; FragmentRecordListBindingImpl fills them.
 */
public abstract class FragmentRecordListBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout backLayout;

    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    public final android.widget.TextView allSelect;

    public final android.widget.TextView btnCancel;

    public final android.widget.TextView btnRight;

    public final tv.alneto.alneto.view.MainScrollViewPager2 viewPager;

    /**
     * Arguments arrive by position. allSelect, btnCancel and btnRight are consecutive TextViews,
     * so reordering them compiles but mixes up the buttons. The view with id record_view_pager
     * must be a MainScrollViewPager2.
     */
    protected FragmentRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout backLayout
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , android.widget.TextView allSelect
        , android.widget.TextView btnCancel
        , android.widget.TextView btnRight
        , tv.alneto.alneto.view.MainScrollViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.magicIndicator = magicIndicator;
        this.allSelect = allSelect;
        this.btnCancel = btnCancel;
        this.btnRight = btnRight;
        this.viewPager = viewPager;
    }

}
