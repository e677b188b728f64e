package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_search_trending_list_item.xml that its screen reads; LayoutSearchTrendingListItemBindingImpl fills them.
 */
public abstract class LayoutSearchTrendingListItemBinding extends ViewDataBinding {

    public final android.widget.TextView trendingText;

    /**
     * trendingText is bindings[1]. The RelativeLayout root, index 0, is held by the subclass only.
     */
    protected LayoutSearchTrendingListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView trendingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trendingText = trendingText;
    }

}
