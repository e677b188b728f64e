/*
 * Shows download groups in a RecyclerView and swaps in an empty-state layout when the list has no
 * entries. Callers feed data through setData, which changes the same list the adapter reads and
 * then sends a matching adapter notification. Item clicks come back from the adapter to
 * onItemClick. In edit mode they go to the listener supplied with setData; otherwise they open
 * either the unfinished-downloads screen or one series' downloaded list. Each data change also
 * posts an EventDownloading of type 2 on the default EventBus, saying whether the list is empty.
 */
package tv.alneto.alneto.activity.cache.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.cache.download.adapter.DownloadListAdapter;
import tv.alneto.alneto.activity.cache.downloaded.DownloadedListActivity;
import tv.alneto.alneto.activity.cache.downloading.DownloadingListActivity;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.bean.DownloadGroupsBean;
import tv.alneto.alneto.bean.event.EventDownloading;

public class DownloadListView extends RelativeLayout implements DownloadListAdapter.ItemClickListener {


    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private View homeButton;

    /**
     * Receives item clicks in edit mode. Only setData assigns it, so it stays null until setData
     * has run.
     */
    DownloadListAdapter.ItemClickListener itemClickListener;

    public boolean editMode;

    /**
     * The adapter holds this same list by reference and reads it in getItemCount and
     * onBindViewHolder. It must be changed in place, never reassigned, or the adapter would keep
     * showing the old list.
     */
    private List mediaInfoList = new ArrayList<>();


    private DownloadListAdapter adapter;

    public DownloadListView(@NonNull Context context) {
        this(context, null);
    }

    public DownloadListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.download_list_layout, this);
        recyclerView = findViewById(R.id.rv_list);
        emptyLayout = findViewById(R.id.empty_root_ly);
        homeButton = findViewById(R.id.btn_back_home);
        adapter = new DownloadListAdapter(mediaInfoList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // With no item animator, the range notifications in setData and the full rebind in
        // setEditMode change rows without animation.
        recyclerView.setItemAnimator(null);
        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.startNewTask(getContext());
            }
        });
    }

    @Override
    public void onItemClick(DownloadGroupsBean groupsBean, int position) {
        try {
            if (editMode) {
                itemClickListener.onItemClick(groupsBean, position);
            } else {
                // The group whose seriesId equals KEY_DOWN_LOAD_UN_FINISH, ignoring case, opens
                // the unfinished-downloads screen. Any other group opens its series by id and
                // display name.
                if ("KEY_DOWN_LOAD_UN_FINISH".equalsIgnoreCase(groupsBean.seriesId)) {
                    DownloadingListActivity.start(getContext());
                } else {
                    DownloadedListActivity.start(getContext(), groupsBean.seriesId, groupsBean.nameWw);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(DownloadListAdapter.ItemClickListener itemClickListener, List list, boolean isRemoveAll) {
        this.itemClickListener = itemClickListener;
        // The old size is read before clearing so the removed range matches what the adapter last
        // saw. For example, with 5 old rows and 3 new ones it reports rows 0-4 removed, then rows
        // 0-2 inserted.
        if (isRemoveAll) {
            int removedCount = mediaInfoList.size();
            mediaInfoList.clear();
            adapter.notifyItemRangeRemoved(0, removedCount);
        }
        // Without removal the new items are appended. For example, 4 existing rows plus 2 new ones
        // reports an insert at positions 4 and 5.
        int startIndex = mediaInfoList.size();
        mediaInfoList.addAll(list);
        adapter.notifyItemRangeInserted(startIndex, list.size());
        notifyEmptyState();
    }

    public void notifyEmptyState() {
        EventDownloading eventMessage = new EventDownloading();
        eventMessage.type = 2;
        // The empty layout and the list are always shown opposite each other, and the event
        // carries the same empty flag for its subscribers.
        if (null == mediaInfoList || mediaInfoList.isEmpty()) {
            eventMessage.isNoData = true;
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            eventMessage.isNoData = false;
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(eventMessage);
    }


    /**
     * The flag is copied into the adapter and every row is rebound, because each row reads it in
     * bind to show or hide its check mark and to reset its selection.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (null != adapter) {
            adapter.editMode = this.editMode;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it bypass adapter
     * notifications.
     */
    public List<DownloadGroupsBean> getMediaInfoList() {
        return mediaInfoList;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
