/*
 * Binds the horizontal range tabs shown above the episode grid, one per VideoTabList entry. Each
 * tab's label is built from the entry's start and end values. The tab at selectedPosition is
 * tinted, and the dialog moves that index as the episode list scrolls.
 */
package tv.alneto.alneto.dialog.down;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.bean.VideoTabList;
import tv.alneto.alneto.databinding.DialogVideoNumTitlteDownItemBinding;

public class VideoNumTitleDownAdapter extends BaseQuickAdapter<VideoTabList, BaseDataBindingHolder<DialogVideoNumTitlteDownItemBinding>> implements LoadMoreModule {

    /**
     * Set by the dialog's scroll listener to the tab currently in view; it is compared with each
     * item's adapter position on bind.
     */
    public int selectedPosition = 0;
    private Activity activity;

    public VideoNumTitleDownAdapter(Activity activity, List<VideoTabList> props) {
        super(R.layout.dialog_video_num_titlte_down_item, props);
        this.activity = activity;
    }

    private void bindTitleView(DialogVideoNumTitlteDownItemBinding binding, VideoTabList titleBean) {
        int position = getItemPosition(titleBean);
        // start is treated as exclusive and end as inclusive, e.g. start 0 and end 30 gives
        // "1-30", while start 29 and end 30 gives just "30".
        binding.titleText.setText((titleBean.start + 1 == titleBean.end) ? (titleBean.end + "") : (titleBean.start + 1 + "-" + titleBean.end));
        // Only the tab matching selectedPosition gets the green color; every other tab is reset,
        // which keeps recycled views consistent.
        if (selectedPosition == position) {
            binding.titleText.setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            binding.titleText.setTextColor(activity.getResources().getColor(R.color.theme_bg_nor));
        }
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DialogVideoNumTitlteDownItemBinding> holder, VideoTabList item) {
        DialogVideoNumTitlteDownItemBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.executePendingBindings();
        }
        bindTitleView(binding, item);
    }
}
