/*
 * Binds a fixed "rate the app" row. The text comes from a string resource, not from the bean, and
 * is drawn as one white, underlined click span. Tapping it opens the app's store listing with an
 * ACTION_VIEW intent.
 */
package app.ai.provider;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ai.AiChatListener;
import tv.alneto.alneto.R;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.SpannableStringUtils;
import tv.alneto.alneto.bean.AIBean;

public class AiRateAppProvider extends BaseItemProvider {

    BaseActivity activity;
    AiChatListener listener;

    public AiRateAppProvider(BaseActivity activity, AiChatListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // Negative view type that stays distinct from the other providers' keys.
        return -2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_item_view_rate_app;
    }

    public void bind(BaseViewHolder helper, AIBean data) {
        try {
            // Binding errors are printed and swallowed so the list keeps rendering.
            bindRateLink(helper, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRateLink(BaseViewHolder helper, AIBean data) {
        TextView tvLogo = helper.getView(R.id.tvContent);
        // Without a movement method, the click span would never receive taps.
        tvLogo.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(activity.getString(R.string.ai_rate_app));
        builder.setForegroundColor(Color.parseColor("#ffffff"));
        builder.setUnderline();
        builder.setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                // Wrapped so that a device with no app able to open the store link prints the
                // error instead of crashing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.dramaapp"));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The bean is never read, so every row of this type shows the same text and link.
        tvLogo.setText(builder.create());
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        AIBean data = (AIBean) o;
        bind(helper, data);
    }
}
