/*
 * Binds each speed option to a text row labelled with its value followed by x, and highlights in
 * bold purple the one equal to selectedSpeed.
 */
package tv.alneto.alneto.dialog.config;

import android.app.Activity;
import android.graphics.Typeface;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.bean.VideoConfigBean;
import tv.alneto.alneto.databinding.DialogVideoConfigSpeedItemBinding;

public class VideoConfigSpeedAdapter extends BaseQuickAdapter<VideoConfigBean, BaseDataBindingHolder<DialogVideoConfigSpeedItemBinding>>
        implements LoadMoreModule {
    private Activity activity;
    /**
     * 当前选择的速度
     */
    public float selectedSpeed = 1.0F;

    //构造方法中，要将layout的ID传进去
    public VideoConfigSpeedAdapter(Activity activity, @Nullable List data) {
        super(R.layout.dialog_video_config_speed_item, data);
        this.activity = activity;
    }

    /**
     * selectedSpeed starts at 1.0 and is overwritten by the dialog before it is shown.
     */
    private void bindItem(DialogVideoConfigSpeedItemBinding speedItemBinding, VideoConfigBean item) {
        // Float concatenation keeps a decimal; for example, 2.0f shows as 2.0x and 0.75f as 0.75x.
        speedItemBinding.speedText.setText(item.speed + "x");

        // This is exact float equality. Both branches set the style because recycled rows may keep
        // an earlier highlight.
        if (selectedSpeed == item.speed) {
            speedItemBinding.speedText.setTypeface(Typeface.DEFAULT_BOLD);
            speedItemBinding.speedText.setTextColor(activity.getResources().getColor(R.color.purple));
        } else {
            speedItemBinding.speedText.setTypeface(Typeface.DEFAULT);
            speedItemBinding.speedText.setTextColor(activity.getResources().getColor(R.color.text));
        }
    }


    @Override
    protected void convert(BaseDataBindingHolder holder, VideoConfigBean item) {
        DialogVideoConfigSpeedItemBinding speedItemBinding = (DialogVideoConfigSpeedItemBinding) holder.getDataBinding();
        if (speedItemBinding != null) {
            // Pending bindings run before the text view is set by hand.
            speedItemBinding.executePendingBindings();
        }

        bindItem(speedItemBinding, item);
    }
}
