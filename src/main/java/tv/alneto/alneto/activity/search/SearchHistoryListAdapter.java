/*
 * Binds each saved search record to one row of the history list, showing only its name; the base
 * adapter inflates the row layout and calls convert for each visible record.
 */
package tv.alneto.alneto.activity.search;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.bean.SearchResultBean;
import tv.alneto.alneto.databinding.LayoutSearchHistoryListItemBinding;

public class SearchHistoryListAdapter extends BaseQuickAdapter<SearchResultBean, BaseDataBindingHolder<LayoutSearchHistoryListItemBinding>> {
    private Context context;

    public SearchHistoryListAdapter(Context context, List<SearchResultBean> data) {
        super(R.layout.layout_search_history_list_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseDataBindingHolder<LayoutSearchHistoryListItemBinding> holder,
            SearchResultBean item) {
        LayoutSearchHistoryListItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            // Flushes pending data-binding work immediately, so the row is up to date before its
            // text is set below.
            binding.executePendingBindings();
        }

        bindName(binding, item);

    }

    private void bindName(LayoutSearchHistoryListItemBinding holderBinding, SearchResultBean item) {
        String text = item.name;
        // A null or empty name is shown as an empty string.
        holderBinding.textView.setText(TextUtils.isEmpty(text)? "" : text);


    }

}
