/*
 * Binds each HomeItemBean of a ranked search list into one row. The item's index in the adapter
 * data picks a medal icon for the top three or a printed rank for the rest. Then the cover, short
 * name, new badge and up to two tags are filled in. Each visibility is set on both branches, so a
 * recycled row never keeps a previous item's state.
 */
package tv.alneto.alneto.activity.search.provider;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.databinding.LayoutSearchPopularListItemBinding;

public class SearchPopularListAdapter  extends BaseQuickAdapter<HomeItemBean, BaseDataBindingHolder<LayoutSearchPopularListItemBinding>> implements LoadMoreModule {

    private Activity activity;

    public boolean rankEnabled = false;

    public SearchPopularListAdapter(Activity activity, List data) {
        super(R.layout.layout_search_popular_list_item, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, HomeItemBean item) {
        try {
            // executePendingBindings flushes queued data-binding updates first, so they can't
            // later overwrite the values bindItem sets by hand. Any exception while binding is
            // printed and swallowed, and the adapter keeps running.
            LayoutSearchPopularListItemBinding binding = (LayoutSearchPopularListItemBinding) holder.getDataBinding();
            if (binding != null) {
                binding.executePendingBindings();
            }
            bindItem(binding, item);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void bindItem(LayoutSearchPopularListItemBinding binding, HomeItemBean item) {
        //显示排名序号
        int position = getItemPosition(item);
        if (position > 2){
            binding.iconImage.setVisibility(View.GONE);
            binding.titleText.setText((position + 1) + "");
        }else {
            // Starts at the first-place icon, so a position that matches no case below still gets
            // that icon.
            int iconRes = R.mipmap.icon_home_rank_1;
            switch (position){
                case 0:
                    iconRes = R.mipmap.icon_home_rank_1;
                    break;
                case 1:
                    iconRes = R.mipmap.icon_home_rank_2;
                    break;
                case 2:
                    iconRes = R.mipmap.icon_home_rank_3;
                    break;
            }
            UtilsGlide.loadLocalRes(getContext(), iconRes, binding.iconImage);
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.titleText.setText("");

        }

        binding.rankText.setVisibility(item.newFlag ? View.VISIBLE : View.GONE);

        // cover
        UtilsGlide.load(getContext(), item.coverLink, binding.coverImage);

        // short name
        String nameWw = item.nameWw;
        binding.subtitleText.setText(TextUtils.isEmpty(nameWw) ? "" : nameWw );

        // tag list
        if (UtilsApp.isListNotNull(item.tags)){
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(UtilsApp.getStrShowText(item.tags.get(0).tagName));// 标签列表-第一个
            if (item.tags.size() >= 2){
                binding.durationText.setVisibility(View.VISIBLE);
                binding.durationText.setText(UtilsApp.getStrShowText(item.tags.get(1).tagName));// 标签列表-第二个
            }else {
                binding.durationText.setVisibility(View.GONE);// 不足两个，隐藏时长
            }
        } else {
            // 无标签列表，隐藏计数和时长
            binding.countText.setVisibility(View.GONE);
            binding.durationText.setVisibility(View.GONE);
        }
    }
}
