/*
 * Binds VideoTabList range tabs into a horizontal strip and labels each tab from its start and
 * end. The tab at selectedPosition is colored blue and the others gray. The owner sets
 * selectedPosition and must notify the adapter so the tabs recolor.
 */
package tv.alneto.alneto.dialog.selections;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.bean.VideoTabList;
import tv.alneto.alneto.databinding.DialogVideoNumTitlteItemBinding;

/**
 * 顶部选集对话框标题适配器
 *
 */
public class VideoNumTitleAdapter extends BaseQuickAdapter<VideoTabList, BaseDataBindingHolder<DialogVideoNumTitlteItemBinding>> implements LoadMoreModule {

    private Activity activity;

    public int selectedPosition = 0;

    public VideoNumTitleAdapter(Activity context, List data) {
        super(R.layout.dialog_video_num_titlte_item, data);
        this.activity = context;
    }

    private void bindTitle(DialogVideoNumTitlteItemBinding binding, VideoTabList item) {
        int position = getItemPosition(item);
        // In the label, start is exclusive and end is inclusive. Start 0 with end 30 reads "1-30",
        // while start 29 with end 30 is a single-episode range and reads just "30".
        if ((item.start + 1) == item.end) {
            binding.titleText.setText("" + item.end);
        } else {
            binding.titleText.setText((item.start + 1) + "-" + item.end);
        }
        // The position is found by looking the item up in the adapter data.
        if (selectedPosition == position) {
            binding.titleText.setTextColor(activity.getResources().getColor(R.color.bule2));
        } else {
            binding.titleText.setTextColor(activity.getResources().getColor(R.color.gray9AA2B1));
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, VideoTabList item) {
        DialogVideoNumTitlteItemBinding binding = (DialogVideoNumTitlteItemBinding) holder.getDataBinding();
        if (binding != null) {
            binding.executePendingBindings();
        }
        bindTitle(binding, item);
    }

}
