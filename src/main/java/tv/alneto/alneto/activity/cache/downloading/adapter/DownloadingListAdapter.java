/*
 * Binds a list of download entries to DownloadingItemView rows and forwards taps and long presses
 * on those rows to listeners set from outside. On each bind the row gets the current editMode and
 * its entry, and new click handlers capture that entry. Row attach and detach register and
 * unregister the row's download-center listener.
 */
package tv.alneto.alneto.activity.cache.downloading.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.List;

import tv.alneto.alneto.activity.cache.downloading.item.DownloadingItemView;
import tv.alneto.alneto.base.utils.UtilsLog;

public class DownloadingListAdapter extends RecyclerView.Adapter<DownloadingListAdapter.ItemViewHolder> {


    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after a
     * notify call.
     */
    private final List<TXVodDownloadMediaInfo> mediaInfoList;


    private OnItemClickListener itemClickListener;

    private OnItemLongClickListener itemLongClickListener;
    /**
     * Read only in onBindViewHolder, so a change shows on rows only once they are bound again.
     */
    public boolean editMode;
    public DownloadingListAdapter(List<TXVodDownloadMediaInfo> data) {
        this.mediaInfoList = data;
    }

    @Override
    public void onBindViewHolder(DownloadingListAdapter.ItemViewHolder holder, int position) {
        try {
            final TXVodDownloadMediaInfo mediaInfo = mediaInfoList.get(position);
            UtilsLog.e("zhc","onBindViewHolder mMediaInfo :"+mediaInfo);
            // Pushes the edit flag with the entry, which lets the row switch between checkbox and
            // quality text.
            holder.downloadingItemView.setVideoInfo(editMode,mediaInfo);
            holder.downloadingItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (itemClickListener != null) {
                            // The listener is set on the row itself, so the clicked view is always
                            // the DownloadingItemView.
                            DownloadingItemView view = (DownloadingItemView) v;
                            // May be null when no stored model exists for this entry's user name.
                            VideoModel videoModel = view.getVideoModel();
                            // Asks for the position at click time because rows can move after
                            // binding; RecyclerView reports NO_POSITION (-1) for a row pending
                            // removal.
                            itemClickListener.onItemClick(videoModel, mediaInfo, holder.getAdapterPosition());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            holder.downloadingItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(itemLongClickListener!=null){
                        return itemLongClickListener.onItemLongClick(mediaInfo,holder.getAdapterPosition());
                    }
                    // Returning true consumes the long press even without a listener, so no click
                    // follows it.
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public DownloadingListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code, filling the parent's width and wrapping their content's height.
        final DownloadingItemView mDownloadListItemView = new DownloadingItemView(parent.getContext());
        mDownloadListItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(mDownloadListItemView);
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            // Ties download-center registration to the window, so off-screen rows stop listening.
            holder.downloadingItemView.registerListener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mediaInfoList.size();
    }

    @Override
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            holder.downloadingItemView.unregisterListener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stays null if the view is not a DownloadingItemView; onCreateViewHolder always passes
         * one.
         */
        DownloadingItemView downloadingItemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof DownloadingItemView) {
                downloadingItemView = (DownloadingItemView) itemView;
            }
        }
    }

    /**
     * 设置点击监听事件
     *
     * @param listener 监听事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 点击监听事件
     */
    public interface OnItemClickListener {
        /**
         * 当下载项被点击时回调
         *
         * @param videoModel 视频信息
         * @param position   当前点击的位置
         */
        void onItemClick(VideoModel videoModel,TXVodDownloadMediaInfo mediaInfo, int position);
    }



    /**
     * 设置长按监听
     * @param listener 监听事件
     */

    public void setOnItemLongClickListener(OnItemLongClickListener listener){
        this.itemLongClickListener = listener;

    }


    public interface OnItemLongClickListener{
        boolean onItemLongClick(TXVodDownloadMediaInfo mediaInfo , int position);
    }



}
