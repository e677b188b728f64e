/*
 * Adapts a list of DownloadGroupsBean objects, read by position from a list the adapter does not
 * copy, into rows built from DownloadItemView. Binding passes each row the current editMode flag
 * and its group. It also sets a click listener that reports the group and the holder's position at
 * click time to the registered ItemClickListener. Attaching a row to the window registers it for
 * download callbacks, and detaching unregisters it.
 */
package tv.alneto.alneto.activity.cache.download.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.alneto.alneto.activity.cache.download.item.DownloadItemView;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.DownloadGroupsBean;

public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ItemViewHolder> {
    private ItemClickListener itemClickListener;
    /**
     * Held by reference: whoever changes this list must send the matching notifications.
     */
    private final List dataList;//数据源
    /**
     * The owning view sets this directly before a full rebind, and each bind reads it.
     */
    public boolean editMode;

    public DownloadListAdapter(final List dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        try {
            // Elements are cast to DownloadGroupsBean. Another element type or a bad index throws,
            // and the catch below only logs it, so the row keeps whatever it showed before.
            final DownloadGroupsBean groupsBean = (DownloadGroupsBean) dataList.get(position);
            UtilsLog.e("DownloadLog", "onBindViewHolder groupsBean :" + groupsBean);
            holder.itemLayout.bind(editMode, groupsBean);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (itemClickListener != null) {
                            // The position is read when the click happens, not captured at bind
                            // time, so it follows later inserts and removals. It can be
                            // NO_POSITION if the row is being removed.
                            itemClickListener.onItemClick(groupsBean, holder.getAdapterPosition());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code, not inflated, and fill the parent's width.
        DownloadItemView downloadItemView = new DownloadItemView(parent.getContext());
        downloadItemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(downloadItemView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            holder.itemLayout.registerListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            holder.itemLayout.unregisterListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //返回条目数
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        DownloadItemView itemLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // itemLayout stays null for any other view type. onCreateViewHolder always passes a
            // DownloadItemView.
            if (itemView instanceof DownloadItemView) {
                itemLayout = (DownloadItemView) itemView;
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(DownloadGroupsBean groupsBean, int position);
    }

}
