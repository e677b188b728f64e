/*
 * Renders paged search results as rows with a cover image, a name, up to two tags and a new badge,
 * and logs an exposure event when the row's exposure view reports it as shown. The hosting screen
 * writes keyword before each request and reads it back when loading more, so the same field drives
 * both highlighting and paging. LoadMoreModule supplies the footer, which the screen drives with
 * loadMoreComplete and loadMoreEnd.
 */
package tv.alneto.alneto.activity.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.databinding.LayoutSearchResultListItemBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.exposure.IExposureCallback;

public class SearchResultListAdapter extends BaseQuickAdapter<HomeItemBean, BaseDataBindingHolder<LayoutSearchResultListItemBinding>> implements
        LoadMoreModule {
    public boolean enableHighlight = false;
    /**
     * Last searched keyword, set by the search screen; it is used for case-insensitive
     * highlighting and as the query for the next page.
     */
    public String keyword;
    private Activity activity;

    public SearchResultListAdapter(Activity activity, List<HomeItemBean> data) {
        super(R.layout.layout_search_result_list_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseDataBindingHolder<LayoutSearchResultListItemBinding> holder,
            HomeItemBean item) {
        LayoutSearchResultListItemBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.executePendingBindings();
        }

        bindItem(binding, item);

    }

    private void bindItem(LayoutSearchResultListItemBinding holderBinding, HomeItemBean item) {
        // Rows are recycled, so each visibility is set explicitly in both branches to clear state
        // left over from a previous item.
        holderBinding.newFlagView.setVisibility(item.newFlag ? View.VISIBLE : View.GONE);

        // 封面
        UtilsGlide.load(this.getContext(), item.coverLink, holderBinding.coverImage);

        // 短剧名
        String name = item.nameWw;
        // Matching ignores case: keyword "ab" against name "Cabin" takes the highlight branch,
        // which passes the original name and keyword to matchSearchText together with the accent
        // color.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(keyword) && name.toLowerCase().contains(keyword.toLowerCase())) {
            CharSequence spannableString = UtilsApp.matchSearchText(UtilsCommon.getColor(R.color.color_28E60E), name, keyword);
            holderBinding.nameText.setText(spannableString);
        } else {
            holderBinding.nameText.setText(TextUtils.isEmpty(name)? "" : name);
        }

        // 内置标签
        if (UtilsApp.isListNotNull(item.tags)) {
            holderBinding.tagFirst.setVisibility(View.VISIBLE);
            holderBinding.tagFirst.setText(UtilsApp.getStrShowText(item.tags.get(0).tagName));
            // Only the first two tags are shown; a single tag hides the second slot.
            if (item.tags.size() >= 2) {
                holderBinding.tagSecond.setVisibility(View.VISIBLE);
                holderBinding.tagSecond.setText(UtilsApp.getStrShowText(item.tags.get(1).tagName));
            } else {
                holderBinding.tagSecond.setVisibility(View.GONE);
            }
        } else {
            holderBinding.tagFirst.setVisibility(View.GONE);
            holderBinding.tagSecond.setVisibility(View.GONE);
        }

        // A new callback is attached on every bind, so the logged series id belongs to the item
        // currently in this row.
        holderBinding.exposureView.setExposureCallback(new IExposureCallback() {
            @Override
            public void show(long exposedTime, long totalExposeTime) {
                Map<String, Object> event = new HashMap<>();
                event.put("page_name", "SearchPage");
                event.put("series_id", item.seriesId);
                UtilsEvent.event(UtilsEvent.shorts_exposure, UtilsEvent.shorts_exposure_cn, event);
            }
        });

    }

}
