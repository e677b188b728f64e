/*
 * Feeds an endless horizontal list of topic chips. getItemCount reports Integer.MAX_VALUE, and
 * onBindViewHolder wraps each position onto the real items with a modulo, so the list repeats
 * without end. Tapping a chip posts that tip on the default EventBus and logs a topic click event.
 */
package tv.alneto.alneto.activity.ai.provider.sub.help;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.bean.AIMessageTipsBean;
import tv.alneto.alneto.db.UtilsEvent;

public class AdapterItemAuto extends RecyclerView.Adapter<AdapterItemAuto.TopicViewHolder> {
    /**
     * Null until setItems gets a non-empty list. Binding needs this list, because the modulo below
     * divides by its size.
     */
    List<AIMessageTipsBean> items;
    Activity activity;

    public AdapterItemAuto(Activity context) {
        this.activity = context;
    }


    @NonNull
    @Override
    public TopicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_auto_help, viewGroup, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, int position) {
        List<AIMessageTipsBean> list = this.items;
        // Maps the huge virtual position onto a real item. With 5 tips, position 12 gives 12 % 5 =
        // 2, the third tip.
        int realPos = position % list.size();
        AIMessageTipsBean tips = list.get(realPos);
        holder.textView.setText(tips.nameWw);
        holder.textView.setOnClickListener(v -> {
            try {
                // Posts the tip object itself, so any subscriber for AIMessageTipsBean receives
                // the chosen topic.
                EventBus.getDefault().post(tips);
                Map<String, Object> data = new HashMap<>();
                data.put("page_name", "AIChatPage");
                // Logs the topic id together with the fixed page name "AIChatPage".
                data.put("topic_choice", tips.id);
                UtilsEvent.event(UtilsEvent.chat_topic_click, UtilsEvent.chat_topic_click_cn, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setItems(List<AIMessageTipsBean> tabDataList) {
        // Null or empty input is ignored and the previous list stays in place.
        if (null == tabDataList || tabDataList.size() <= 0) return;
        this.items = tabDataList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The count is fixed, so the list can scroll on indefinitely.
        return Integer.MAX_VALUE;
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        TopicViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }

}
