/*
 * Binds VideoModel episodes into square cells of a six-column grid and styles each cell from two
 * public fields that the owner sets. selectedPosition picks the one cell with the highlighted
 * background. For episodes not flagged unlockFlag, subscribed decides whether the end icon and
 * divider are shown or the frame layout is. The item root must sit in a GridLayoutManager, because
 * its layout params are cast to that type.
 */
package tv.alneto.alneto.dialog.selections;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.databinding.DialogVideoNumListItemBinding;

/**
 * 底部选集适配器
 *
 */
public class VideoNumListAdapter extends BaseQuickAdapter<VideoModel, BaseDataBindingHolder<DialogVideoNumListItemBinding>> implements LoadMoreModule {

    private Activity activity;

    public int selectedPosition = 0;

    public boolean subscribed = false;

    public VideoNumListAdapter(Activity context, List data) {
        super(R.layout.dialog_video_num_list_item, data);
        this.activity = context;
    }

    private void bindItemView(DialogVideoNumListItemBinding binding, VideoModel data) {
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) binding.rootLayout.getLayoutParams();
        // Six cells share the display width less 80dp, and height equals width so each cell is
        // square. For example, a 1080px width with dp2px(80) at 240 gives (1080 - 240) / 6 = 140px
        // per side.
        layoutParams.width = (UtilsApp.getDisplayWidth(activity) - UtilsApp.dp2px(80)) / 6;
        layoutParams.height = (UtilsApp.getDisplayWidth(activity) - UtilsApp.dp2px(80)) / 6;
        layoutParams.leftMargin = UtilsApp.dp2px(0);
        layoutParams.rightMargin = UtilsApp.dp2px(0);
        layoutParams.topMargin = UtilsApp.dp2px(10);
        binding.rootLayout.setLayoutParams(layoutParams);

        // The position comes from the item's place in the adapter data, so selectedPosition counts
        // from zero in that same list.
        int position = getItemPosition(data);
        binding.titleText.setText(data.episodes + "");
        if (selectedPosition == position) {
            binding.titleText.setBackgroundResource(R.drawable.selectiop_select_bg);
        } else {
            binding.titleText.setBackgroundResource(R.drawable.selectiop_gray_bg);
        }
        // Free episodes hide all three views, whatever the subscribed flag says.
        if (data.unlockFlag) {//固定免费集
            binding.frameLayout.setVisibility(View.GONE);
            binding.endIcon.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        } else {
            if (subscribed) {//如果用户解锁了所有集
                binding.endIcon.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.frameLayout.setVisibility(View.GONE);
            } else {
                binding.endIcon.setVisibility(View.GONE);
                binding.divider.setVisibility(View.GONE);
                binding.frameLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void convert(BaseDataBindingHolder holder, VideoModel data) {
        DialogVideoNumListItemBinding binding = (DialogVideoNumListItemBinding) holder.getDataBinding();
        if (binding != null) {
            binding.executePendingBindings();
        }
        bindItemView(binding, data);
    }

}
