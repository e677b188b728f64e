/*
 * Fills each row of a trending search list with the item's short name: convert, called by
 * BaseQuickAdapter per row, flushes pending data bindings, then calls bindItem, and any exception
 * along the way is printed instead of thrown.
 */
package tv.alneto.alneto.activity.search.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.databinding.LayoutSearchTrendingListItemBinding;

public class SearchTrendListAdapter extends BaseQuickAdapter<HomeItemBean, BaseDataBindingHolder<LayoutSearchTrendingListItemBinding>> {

    private Context context;

    public SearchTrendListAdapter(Context context, List data) {
        super(R.layout.layout_search_trending_list_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, HomeItemBean item) {
        try {
            // The binding is cast from the raw holder, and executePendingBindings runs first so
            // queued binding updates don't replace the text set in bindItem.
            LayoutSearchTrendingListItemBinding binding = (LayoutSearchTrendingListItemBinding) holder.getDataBinding();
            if (binding != null) {
                binding.executePendingBindings();
            }
            bindItem(binding, item);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void bindItem(LayoutSearchTrendingListItemBinding binding, HomeItemBean item) {
        // Only nameWw is shown, passed through getStrShowText before it is set.
        binding.trendingText.setText(UtilsApp.getStrShowText(item.nameWw));
    }
}
