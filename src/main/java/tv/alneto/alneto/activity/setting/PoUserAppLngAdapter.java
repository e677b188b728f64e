/*
 * Shows WDTagBean language entries as rows of display text with a check icon whose selected state
 * follows each entry's flag. The list is kept by reference, so the owner can change flags and call
 * notify to redraw. Taps go to the single OnItemSelectListener set through setOnClickListener, and
 * any selection logic lives in that listener.
 */
package tv.alneto.alneto.activity.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.bean.WDTagBean;

public class PoUserAppLngAdapter extends RecyclerView.Adapter {
    private Context context;
    private List items;
    private OnItemSelectListener clickListener;


    public PoUserAppLngAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.po_item_app_lng, parent, false);
        return new LngViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LngViewHolder) {
            LngViewHolder viewHolder = (LngViewHolder) holder;
            // Every element must be a WDTagBean, or this cast throws.
            WDTagBean item = (WDTagBean) items.get(position);
            viewHolder.title.setText(item.display);

            // 按钮显示状态
            viewHolder.checkIcon.setSelected(item.flag);

            // 项目点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onSelect(position, item.id);
                    }
                }
            });
        }
    }


    private class LngViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView checkIcon;
        View container;


        public LngViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            checkIcon = itemView.findViewById(R.id.checkIcon);
            container = itemView.findViewById(R.id.container);
        }
    }

    public void setOnClickListener(OnItemSelectListener l) {
        clickListener = l;
    }

    public interface OnItemSelectListener {
        void onSelect(int position, String id);
    }


}
