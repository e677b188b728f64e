/*
 * Shows a list of series tips, one row per tip. Each row's text is the series name between white 《
 * 》 brackets, and tapping the name opens that series' video list. convert takes each row's data
 * binding and hands it, with its item, to bindSeriesText, which builds and sets the styled text.
 */
package tv.alneto.alneto.activity.ai.provider.sub;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.utils.SpannableStringUtils;
import tv.alneto.alneto.bean.AIMessageTipsBean;
import tv.alneto.alneto.databinding.ItemAiReceiveClickSubBinding;

public class AiItemClickListAdapter extends BaseQuickAdapter<AIMessageTipsBean, BaseDataBindingHolder<ItemAiReceiveClickSubBinding>> {
    /**
     * Kept from construction so the click span has a context for launching the video list.
     */
    private Activity activity;

    public AiItemClickListAdapter(Activity activity, List<AIMessageTipsBean> data) {
        super(R.layout.item_ai_receive_click_sub, data);
        this.activity = activity;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemAiReceiveClickSubBinding> holder, AIMessageTipsBean item) {
        try {
            ItemAiReceiveClickSubBinding binding = holder.getDataBinding();
            if (binding != null) {
                // Flushes any pending binding work before the text view is set directly, so a late
                // binding pass cannot overwrite the text.
                binding.executePendingBindings();
                bindSeriesText(binding, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindSeriesText(ItemAiReceiveClickSubBinding binding, AIMessageTipsBean tips) {
        // Without LinkMovementMethod, the TextView does not pass taps to the click span, and the
        // series name would not respond.
        binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The name is appended between the two bracket pieces, with underline, white colour and a
        // click span. Tapping the name calls the span below.
        SpannableStringBuilder stringBuilder = SpannableStringUtils.getBuilder("《").setForegroundColor(Color.parseColor("#ffffff")).append(tips.seriesName)
                .setUnderline().setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the series by its seriesId and passes "AIChatPage" as the source
                        // label.
                        VideoListActivity.launch(activity, tips.seriesId, "AIChatPage");
                    }
                }).append("》").setForegroundColor(Color.parseColor("#ffffff")).create();
        binding.textView.setText(stringBuilder);
    }
}
