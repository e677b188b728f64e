/*
 * Binds a message row with an optional retry control. vRetry is shown only when the bean is marked
 * failed. Tapping it posts an EventAIRetryClick carrying this row's bean on the default EventBus,
 * and the subscriber that handles that event does the resend.
 */
package app.ai.provider;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import tv.alneto.alneto.R;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.bean.AIBean;
import tv.alneto.alneto.bean.event.EventAIRetryClick;

public class AiRetryProvider extends BaseItemProvider {

    BaseActivity activity;

    public AiRetryProvider(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewType() {
        // View type key 1, which stays distinct from the other providers on the shared adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_item_view_retry;
    }

    public void bind(BaseViewHolder helper, AIBean data) {
        try {
            bindRetry(helper, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRetry(BaseViewHolder helper, AIBean data) {
        TextView tvContent = helper.getView(R.id.tvContent);
        View vRetry = helper.getView(R.id.vRetry);
        // Uses GONE rather than INVISIBLE, so a message that did not fail reserves no space for
        // the control.
        vRetry.setVisibility(data.isFailed ? View.VISIBLE : View.GONE);
        tvContent.setText(data.message.message);
        vRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventAIRetryClick eventAIRetryClick = new EventAIRetryClick();
                // The event carries a reference to the same bean object the list holds, not just
                // its text.
                eventAIRetryClick.aIBeanFailed = data;
                EventBus.getDefault().post(eventAIRetryClick);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        AIBean data = (AIBean) o;
        bind(helper, data);
    }
}
