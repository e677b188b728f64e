/*
 * Binds each bitrate item of the quality list to a row whose title shows its width. An extra icon
 * appears for 1080, and the entry whose width equals selectedWidth gets bold purple text. The
 * owning dialog sets selectedWidth before calling setList, so the next bind highlights the match.
 */
package tv.alneto.alneto.dialog.config;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerBitrateItem;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.databinding.DialogVideoConfigHdItemBinding;

public class VideoConfigHDAdapter extends BaseQuickAdapter<TUIPlayerBitrateItem, BaseDataBindingHolder<DialogVideoConfigHdItemBinding>>
        implements LoadMoreModule {
    private Activity activity;
    /**
     * 当前选择的画质（分辨率宽度值）
     */
    public long selectedWidth;


    //构造方法中，要将layout的ID传进去
    public VideoConfigHDAdapter(Activity activity, @Nullable List data) {
        super(R.layout.dialog_video_config_hd_item, data);
        this.activity = activity;
    }

    private void bindItem(DialogVideoConfigHdItemBinding binding, TUIPlayerBitrateItem item) {
        // A width of -1 shows Auto, and any other width is printed with a P suffix; for example,
        // 720 becomes 720P.
        if (-1 == item.getWidth()) {
            binding.title.setText("Auto");
        } else {
            binding.title.setText(item.getWidth() + "P");
        }

        if (1080 == item.getWidth()) {
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }

        // Both branches set typeface and color because rows are recycled and would otherwise keep
        // an earlier row's highlight.
        if (selectedWidth == item.getWidth()) {
            binding.title.setTypeface(Typeface.DEFAULT_BOLD);
            binding.title.setTextColor(activity.getResources().getColor(R.color.purple));
        } else {
            binding.title.setTypeface(Typeface.DEFAULT);
            binding.title.setTextColor(activity.getResources().getColor(R.color.text));
        }
    }


    @Override
    protected void convert(BaseDataBindingHolder holder, TUIPlayerBitrateItem item) {
        DialogVideoConfigHdItemBinding binding = (DialogVideoConfigHdItemBinding) holder.getDataBinding();
        if (binding != null) {
            // Pending data-binding work is flushed before the views are written directly.
            binding.executePendingBindings();
        }
        bindItem(binding, item);
    }
}
