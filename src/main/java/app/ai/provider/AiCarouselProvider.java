/*
 * Binds a chat row that shows a text prompt above a two-row horizontal grid of suggestion items
 * that scrolls on its own. Each bind stops any running auto scroll, builds a new layout manager
 * and adapter from the bean's messageListResp, sizes the list, and then restarts scrolling. The
 * attach and detach callbacks start and stop the same scrolling as the row enters and leaves the
 * window, so a row that is off screen or being recycled stops polling.
 */
package app.ai.provider;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.ai.AiChatListener;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.ai.provider.sub.help.AdapterItemAuto;
import tv.alneto.alneto.activity.ai.provider.sub.help.AutoPollRecyclerView;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.AIBean;
import tv.alneto.alneto.bean.AIMessageTipsBean;
import tv.alneto.alneto.view.CustomStaggeredGridLayoutManager;

public class AiCarouselProvider extends BaseItemProvider {

    BaseActivity activity;
    AiChatListener listener;

    public AiCarouselProvider(BaseActivity activity, AiChatListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // View type key for this provider. It must differ from the other providers on the same
        // adapter, which here return -1, -2, 1, 101 and 102.
        return 100;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_item_view_auto_view;
    }

    public void bind(BaseViewHolder helper, AIBean data) {
        // Any failure while binding is printed and swallowed so one bad row cannot crash the list.
        // The row then keeps whatever it showed before.
        try {
            bindCarousel(helper, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindCarousel(BaseViewHolder helper, AIBean data) {
        TextView tvContent = helper.getView(R.id.tvContent);
        AutoPollRecyclerView listView = helper.getView(R.id.rv);
        // Stopped first because the holder may be recycled while it is still scrolling for a
        // previous item.
        listView.stopPolling();
        // A null message shows empty text instead of throwing.
        tvContent.setText(data.message != null ? UtilsApp.getStrShowText(data.message.message).trim() : "");
        // 创建一个瀑布流布局管理器
        StaggeredGridLayoutManager gridLayoutManager = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL) {

        };

        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        listView.setLayoutManager(gridLayoutManager);
        // A new adapter on every bind keeps a recycled row from showing the items of its previous
        // item.
        AdapterItemAuto adapter = new AdapterItemAuto(activity);
        listView.setAdapter(adapter);
        final List<AIMessageTipsBean> aiMessageBeanList = new ArrayList<>();
        // auto scrolling only when there are items; otherwise the list collapses to 1dp
        if (data.message!=null && UtilsApp.isListNotNull(data.message.messageListResp)) {
            aiMessageBeanList.addAll(data.message.messageListResp);
            // With items, the list is 100dp tall and can scroll. For example, an empty or null
            // messageListResp gives a 1dp list with scrolling off and an empty adapter.
            listView.scrollEnabled = true;
            listView.getLayoutParams().height = UtilsApp.dp2px(100);
        } else {
            listView.scrollEnabled = false;
            listView.getLayoutParams().height = UtilsApp.dp2px(1);
        }
        adapter.setItems(aiMessageBeanList);
        // Restarted last, after the adapter and height are set, so polling starts on the final
        // content.
        listView.startPollingFromTag();

    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        AIBean data = (AIBean) o;
        bind(helper, data);
    }
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            AutoPollRecyclerView rv = holder.getView(R.id.rv);
            if (rv != null) {
                // Resumes the scrolling that onViewDetachedFromWindow paused when the row comes
                // back on screen.
                rv.startPollingFromTag();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            AutoPollRecyclerView rv = holder.getView(R.id.rv);
            if (rv != null) {
                rv.stopPolling();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
