/*
 * Binds a list of download records to rows of DownloadedItemView in a RecyclerView. Each bound row
 * gets the current selectMode flag and its TXVodDownloadMediaInfo. Clicks and long clicks on a row
 * go to listeners set by the host, together with the row's current adapter position. Rows register
 * with the download center when attached to the window and unregister when detached, alongside the
 * registration the item view makes itself while binding.
 */
package tv.alneto.alneto.activity.cache.downloaded.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.List;

import tv.alneto.alneto.activity.cache.downloaded.item.DownloadedItemView;
import tv.alneto.alneto.base.utils.UtilsLog;

public class DownloadedListAdapter extends RecyclerView.Adapter<DownloadedListAdapter.ViewHolder> {

    /**
     * Elements have no declared type, but every bound position is cast to TXVodDownloadMediaInfo;
     * an element of another type fails the cast, which the catch in onBindViewHolder swallows,
     * leaving that row unbound. The list is kept by reference, so getItemCount follows whatever
     * the owner does to it.
     */
    private final List dataList;
    /**
     * Read each time a row is bound, so a change shows only on rows bound afterwards, for example
     * after a notify call.
     */
    public boolean selectMode;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public DownloadedListAdapter(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            final TXVodDownloadMediaInfo mediaInfo = (TXVodDownloadMediaInfo) dataList.get(position);
            UtilsLog.e("dev","onBindViewHolder mMediaInfo :" + mediaInfo);
            holder.videoItem.setVideoInfo(selectMode, mediaInfo);
            holder.videoItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The model comes from the clicked view rather than the adapter, so it is
                        // null when no cached VideoModel was found for the record. The position is
                        // read at click time so it reflects any moves since binding.
                        if (itemClickListener != null) {
                            VideoModel videoModel = ((DownloadedItemView) v).getVideoModel();
                            itemClickListener.onItemClick(videoModel, mediaInfo, holder.getAdapterPosition());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.videoItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        return itemLongClickListener.onItemLongClick(mediaInfo, holder.getAdapterPosition());
                    }
                    // Without a listener the long click is still reported as consumed.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadedItemView downloadItem = new DownloadedItemView(parent.getContext());
        // Full-width, content-high rows, set here because the view is built in code rather than
        // inflated into a parent.
        downloadItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(downloadItem);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            holder.videoItem.registerListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            holder.videoItem.unregisterListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        DownloadedItemView videoItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Rows made by onCreateViewHolder always pass this check; any other view would leave
            // videoItem null.
            if (itemView instanceof DownloadedItemView) {
                videoItem = (DownloadedItemView) itemView;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(VideoModel videoModel, TXVodDownloadMediaInfo mediaInfo, int position);
    }


    public interface OnItemLongClickListener {
        boolean onItemLongClick(TXVodDownloadMediaInfo mediaInfo, int position);
    }

}
