/*
 * Binds a plain text chat reply. The bean's message text is passed through the app's display-text
 * helper, trimmed, and set on tvContent.
 */
package app.ai.provider;

import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ai.AiChatListener;
import tv.alneto.alneto.R;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.AIBean;

public class AiTextProvider extends BaseItemProvider {

    BaseActivity activity;
    AiChatListener listener;

    public AiTextProvider(BaseActivity activity, AiChatListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // View type key 102, distinct from the other chat row providers.
        return 102;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_item_view_text;
    }

    public void bind(BaseViewHolder helper, AIBean data) {
        try {
            // A null message makes bindText throw. The error is printed, and the row keeps its
            // previous text because setText never runs.
            bindText(helper, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindText(BaseViewHolder helper, AIBean data) {
        TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(UtilsApp.getStrShowText(data.message.message).trim());
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        AIBean data = (AIBean) o;
        bind(helper, data);
    }
}
