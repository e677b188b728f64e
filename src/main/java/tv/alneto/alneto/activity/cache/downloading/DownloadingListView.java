/*
 * Custom view that wraps a RecyclerView and an empty-state view around one list of download
 * entries, which it shares with its adapter. Outside edit mode, a row click stops or resumes that
 * download and then re-fetches its info. In edit mode, the click goes to the listener given to
 * loadItems. It posts EventDownloading whenever the empty state is checked, and
 * EventDownloadingRefresh after an entry is re-fetched.
 */
package tv.alneto.alneto.activity.cache.downloading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadDataSource;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.cache.downloading.adapter.DownloadingListAdapter;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.event.EventDownloading;
import tv.alneto.alneto.bean.event.EventDownloadingRefresh;

public class DownloadingListView extends RelativeLayout
        implements DownloadingListAdapter.OnItemClickListener,
        DownloadingListAdapter.OnItemLongClickListener {

    /**
     * The adapter is built on this same list, and callers edit it through getMediaInfoList, so
     * every change must be followed by a matching adapter notify.
     */
    private List<TXVodDownloadMediaInfo> mediaInfos = new ArrayList<>();

    private RecyclerView recyclerView;
    private LinearLayout emptyView;

    private DownloadingListAdapter adapter;

    /**
     * Supplied by each loadItems call and used only for clicks made in edit mode.
     */
    DownloadingListAdapter.OnItemClickListener onItemClickListener;

    public DownloadingListView(Context context) {
        this(context, null);
    }

    public DownloadingListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.downloading_list_layout, this);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        adapter = new DownloadingListAdapter(mediaInfos);
        recyclerView.setAdapter(adapter);
        // Animations are turned off and up to 100 row views are kept off-screen so frequent
        // redraws reuse them.
        recyclerView.setItemViewCacheSize(100);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void onItemClick(VideoModel item, TXVodDownloadMediaInfo mediaInfo, int position) {
        try {
            if (editMode) {
                onItemClickListener.onItemClick(item,mediaInfo,position);
            } else {
                // Finished rows ignore clicks, stopped or failed ones resume, and any other state,
                // such as started, is stopped.
                switch (mediaInfo.getDownloadState()) {
                    case TXVodDownloadMediaInfo.STATE_FINISH:
                        break;
                    case TXVodDownloadMediaInfo.STATE_STOP:
                    case TXVodDownloadMediaInfo.STATE_ERROR:
                        VideoDownloadCenter.getInstance().resumeDownload(mediaInfo);
                        refreshMediaInfo(mediaInfo, position);
                        break;

                    default:
                        VideoDownloadCenter.getInstance().stopDownload(mediaInfo);
                        refreshMediaInfo(mediaInfo, position);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The long click is consumed with no action.
     */
    @Override
    public boolean onItemLongClick(TXVodDownloadMediaInfo mediaInfo, int position) {

        return true;
    }

    public void loadItems(DownloadingListAdapter.OnItemClickListener listener, List<TXVodDownloadMediaInfo> downloads, boolean isRefresh) {
        onItemClickListener = listener;
        // The old size is taken before clearing so the whole removed range is announced.
        if (isRefresh) {int oldSize = mediaInfos.size(); mediaInfos.clear(); adapter.notifyItemRangeRemoved(0, oldSize);}
        // Insert position is 0 after a refresh, or the current count when appending, e.g. 3 rows
        // plus 2 new gives an insert at 3 of 2 rows.
        int size = mediaInfos.size();
        mediaInfos.addAll(downloads);
        // After a refresh clear, the removal of old rows is announced first, then the insert.
        adapter.notifyItemRangeInserted(size, downloads.size());
        updateEmptyState();
    }

    /**
     * Posts an event with type 1 and isNoData on every call, even when the state has not changed.
     */
    public void updateEmptyState() {
        EventDownloading event = new EventDownloading();
        event.type = 1;
        if (mediaInfos == null || mediaInfos.isEmpty()) {
            event.isNoData = true;
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            event.isNoData = false;
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(event);
    }

    /**
     * Returns the live list, not a copy, so callers' removals change what the adapter shows.
     */
    public List<TXVodDownloadMediaInfo> getMediaInfoList() {
        return mediaInfos;
    }

    public void setOnVideoPlayListener(OnVideoPlayListener listener) {
    }

    public interface OnVideoPlayListener {
    }
    public boolean editMode;
    /**
     * Copies the flag into the adapter and rebinds every row; the fragment calls this after
     * selection changes so the rows redraw.
     */
    public void setEditMode(boolean editing) {
        editMode = editing;
        if (adapter != null) {
            adapter.editMode = editing;
            adapter.notifyDataSetChanged();
        }
    }
    public void refreshMediaInfo(final TXVodDownloadMediaInfo mediaInfo, int index) {
        VideoDownloadCenter.OnMediaInfoFetchListener listner = new VideoDownloadCenter.OnMediaInfoFetchListener() {
            @Override
            public synchronized void onReady(TXVodDownloadMediaInfo mMediaInfo) {
                try {
                    UtilsLog.e("dev", "onReady mMediaInfo :" + mMediaInfo);
                    UtilsLog.e("dev", "onReady orgMediaInfo :" + String.valueOf(mediaInfo));
                    // A new object replaces the old one at the same position, but the row notified
                    // is the click index passed in. The refresh event below is posted either way.
                    if (mMediaInfo != null && mMediaInfo != mediaInfo) {
                        int pos = mediaInfos.indexOf(mediaInfo);
                        mediaInfos.remove(mediaInfo);
                        mediaInfos.add(pos, mMediaInfo);
                        adapter.notifyItemChanged(index);
                    }
                    EventBus.getDefault().post(new EventDownloadingRefresh());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Entries with a data source are looked up by app id, file id and quality; the others are
        // looked up by URL.
        if (mediaInfo.getDataSource() != null) {
            TXVodDownloadDataSource dataSource = mediaInfo.getDataSource();
            VideoDownloadCenter.getInstance().getDownloadMediaInfo(dataSource.getAppId(), dataSource.getFileId(), dataSource.getQuality(), listner);

        } else {
            VideoDownloadCenter.getInstance().getDownloadMediaInfo(mediaInfo.getUrl(), listner);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
