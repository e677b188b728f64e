/*
 * Drives the six-column episode grid in the download dialog: each cell is forced to a square sized
 * from the screen width, and its background reflects the episode's download state. The episode
 * number is highlighted when it is at selectedPosition. One of two icon sets shows, chosen by the
 * episode's unlock flag and the adapter-wide subscribed flag. The dialog sets selectedPosition and
 * subscribed before calling setList, so the new values take effect when the rows are rebound.
 */
package tv.alneto.alneto.dialog.down;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.databinding.DialogVideoNumListDownItemBinding;

public class VideoNumListDownAdapter extends BaseQuickAdapter<VideoModel, BaseDataBindingHolder<DialogVideoNumListDownItemBinding>> implements LoadMoreModule {

    /**
     * Compared with getItemPosition(item) on every bind, so changing it has no visible effect
     * until the rows are rebound.
     */
    public int selectedPosition = 0;
    /**
     * Applies to all cells and matters only for episodes that are still locked.
     */
    public boolean subscribed = false;
    private Activity activity;

    public VideoNumListDownAdapter(Activity activity, List<VideoModel> props) {
        super(R.layout.dialog_video_num_list_down_item, props);
        this.activity = activity;
    }

    private void bindItemView(DialogVideoNumListDownItemBinding binding, VideoModel item) {
        //宽高强制设置
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) binding.itemRoot.getLayoutParams();
        // Same formula the dialog uses for its cellSize, e.g. a 1080px screen at density 3 gives
        // (1080 - 240) / 6 = 140px per side, leaving 80dp for padding across six columns.
        params.width = (UtilsApp.getDisplayWidth(activity) - UtilsApp.dp2px(80)) / 6;
        params.height = params.width;
        params.leftMargin = UtilsApp.dp2px(0);
        params.rightMargin = UtilsApp.dp2px(0);
        // This 10dp top margin is the spacing the dialog adds to cellSize when it converts scroll
        // offsets into rows.
        params.topMargin = UtilsApp.dp2px(10);
        binding.itemRoot.setLayoutParams(params);

        // The dialog resets downloadState to -1 when it finds no matching download entry, so any
        // other value keeps the background in its selected state.
        binding.selectedBackground.setSelected(item.downloadState != -1);//保持背景选中状态

        int position = getItemPosition(item);
        binding.episodeText.setText(item.episodes + "");
        binding.episodeText.setBackgroundResource(selectedPosition == position ? R.drawable.video_num_bg_selected : R.drawable.video_num_bg_nor);
        // Unlocked episodes hide all three icons; locked ones show the subscribe pair when
        // subscribed is set, otherwise only the download badge.
        if (item.unlockFlag) {
            //本剧集是否已解锁
            binding.downloadBadge.setVisibility(View.GONE);
            binding.subscribeIcon.setVisibility(View.GONE);
            binding.subscribeLockIcon.setVisibility(View.GONE);
        } else {
            if (subscribed) {//本剧集未解锁
                binding.subscribeIcon.setVisibility(View.VISIBLE);
                binding.subscribeLockIcon.setVisibility(View.VISIBLE);
                binding.downloadBadge.setVisibility(View.GONE);
            } else {
                binding.subscribeIcon.setVisibility(View.GONE);
                binding.subscribeLockIcon.setVisibility(View.GONE);
                binding.downloadBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DialogVideoNumListDownItemBinding> holder, VideoModel item) {
        DialogVideoNumListDownItemBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.executePendingBindings();
        }
        bindItemView(binding, item);
    }
}
