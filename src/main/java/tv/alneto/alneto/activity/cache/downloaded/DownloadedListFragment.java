package tv.alneto.alneto.activity.cache.downloaded;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog2.ConfirmDialog;

import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.cache.downloaded.adapter.DownloadedListAdapter;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.event.EventDownCompleteBean;
import tv.alneto.alneto.bean.event.EventDownloading;
import tv.alneto.alneto.databinding.FragmentDownloadedListBinding;

/**
 * The current user's finished downloads of one series. A tap plays the episode offline; in edit
 * mode taps select episodes for deletion. The selection is kept in selectedItems and as the
 * isSelectAPPLocal flag of the VideoModel JSON stored in MMKV under each item's userName.
 */
public class DownloadedListFragment extends BaseFragment<MainViewModel, FragmentDownloadedListBinding> implements View.OnClickListener {

    String seriesId = "";
    boolean editMode = false;
    List<TXVodDownloadMediaInfo> mediaInfos = new ArrayList<>();
    List<TXVodDownloadMediaInfo> selectedItems = new ArrayList<>();
    DownloadedListAdapter adapter;
    ConfirmDialog dialog;

    public static DownloadedListFragment newInstance(String seriesId) {
        DownloadedListFragment fragment = new DownloadedListFragment();
        fragment.seriesId = seriesId;
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_downloaded_list;
    }

    @Override
    public void init() {
        // EventBus rejects a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        bindingView.btnDelete.setOnClickListener(this);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.recyclerView.setItemAnimator(null);
        adapter = new DownloadedListAdapter(mediaInfos);
        adapter.setOnItemClickListener((videoModel, mediaInfo, position) -> {
            if (editMode) {
                toggleSelect(mediaInfo);
            } else if (videoModel != null && !UtilsAntiShake.check(mediaInfo)) {
                VideoListActivity.launchWithEpisodes(getActivity(), videoModel.seriesId, videoModel.episodes, "FROM_DOWN_LOAD", "DownloadPage");
            }
        });
        bindingView.recyclerView.setAdapter(adapter);
        loadDownloadedList();
    }

    /**
     * The JSON saved under the item's userName; null when nothing parseable is stored.
     */
    private VideoModel storedModel(TXVodDownloadMediaInfo info) {
        return UtilsGson.fromJson(MmkvUtils.decodeString(info.getUserName()), VideoModel.class);
    }

    /**
     * Finished (state 4) downloads of this series that belong to the signed-in user, ordered by
     * episode.
     */
    private void loadDownloadedList() {
        UtilsThread.runOnSubThread(() -> {
            try {
                List<TXVodDownloadMediaInfo> list = new ArrayList<>();
                List<TXVodDownloadMediaInfo> downloadList = VideoDownloadCenter.getInstance().getDownloadList();
                if (downloadList != null) {
                    for (TXVodDownloadMediaInfo info : downloadList) {
                        if (TXVodDownloadMediaInfo.STATE_FINISH != info.getDownloadState()) continue;
                        // Downloads are tied to an account by a userName that starts with its uid.
                        if (UtilsApp.isNullString(info.getUserName()) || !info.getUserName().startsWith(UtilsUser.getUserInfo().uid)) continue;
                        VideoModel model = storedModel(info);
                        if (model != null && UtilsApp.isEquals(model.seriesId, seriesId)) {
                            list.add(info);
                        }
                    }
                }
                // Ascending by episode number. The stored JSON is decoded again for every
                // comparison.
                list.sort((a, b) -> Integer.compare(storedModel(a).episodes, storedModel(b).episodes));
                // The shown lists change only on the UI thread; the background part fills a local
                // list.
                UtilsThread.runOnUiThread(() -> {
                    mediaInfos.clear();
                    mediaInfos.addAll(list);
                    adapter.notifyDataSetChanged();
                    updateEmptyState();
                });
            } catch (Exception e) {
                // On any failure the list on screen stays as it was.
                e.printStackTrace();
            }
        });
    }

    private void updateEmptyState() {
        bindingView.emptyLayout.setVisibility(UtilsApp.isListNull(mediaInfos) ? View.VISIBLE : View.GONE);
    }

    private void setStoredSelected(TXVodDownloadMediaInfo info, boolean selected) {
        VideoModel model = storedModel(info);
        if (model != null) {
            model.isSelectAPPLocal = selected;
            MmkvUtils.encode(info.getUserName(), UtilsGson.toJson(model));
        }
    }

    private void toggleSelect(TXVodDownloadMediaInfo mediaInfo) {
        boolean selected = !selectedItems.contains(mediaInfo);
        // The stored flag is written before the in-memory selection changes, so both agree.
        setStoredSelected(mediaInfo, selected);
        if (selected) {
            selectedItems.add(mediaInfo);
        } else {
            selectedItems.remove(mediaInfo);
        }
        adapter.notifyDataSetChanged();
        updateDeleteText();
        FragmentActivity host = getActivity();
        // The host shows select-all only when every listed item is selected; an empty list never
        // counts as all selected.
        if (host instanceof DownloadedListActivity) {
            ((DownloadedListActivity) host).setSelectedState(UtilsApp.isListNotNull(mediaInfos) && selectedItems.size() >= mediaInfos.size());
        }
    }

    private void updateDeleteText() {
        bindingView.btnDelete.setText(getString(R.string.delete_alert_done) + " (" + selectedItems.size() + ")");
    }

    /**
     * Entering or leaving edit mode starts from an empty selection and clears every stored flag.
     */
    public void setEditMode(boolean value) {
        try {
            editMode = value;
            selectedItems.clear();
            for (TXVodDownloadMediaInfo info : mediaInfos) {
                setStoredSelected(info, false);
            }
            bindingView.btnDelete.setVisibility(value ? View.VISIBLE : View.GONE);
            adapter.selectMode = value;
            adapter.notifyDataSetChanged();
            updateDeleteText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectAll(boolean value) {
        try {
            // Cleared first and refilled only for true, so select-all never adds duplicates.
            selectedItems.clear();
            for (TXVodDownloadMediaInfo info : mediaInfos) {
                setStoredSelected(info, value);
            }
            if (value) {
                selectedItems.addAll(mediaInfos);
            }
            adapter.notifyDataSetChanged();
            updateDeleteText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDeleteDialog() {
        // With nothing selected, no dialog is shown.
        if (UtilsApp.isListNull(selectedItems)) return;
        // One dialog per fragment is reused, and its content is reset on each show.
        if (dialog == null) {
            dialog = new ConfirmDialog(getActivity());
        }
        String title = getString(R.string.delete_alert_title);
        String message = getString(R.string.delete_alert_msg);
        dialog.setContent(title, message, false, getString(R.string.delete_alert_cancel), getString(R.string.delete_alert_done), new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                deleteSelected();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Deletes the selected files; only those the SDK reports deleted leave the list. The host then
     * leaves edit mode (EventDownloading type 3) and hides its edit button when nothing is left.
     */
    private void deleteSelected() {
        // Iterates over a copy because the loop removes entries from selectedItems.
        for (TXVodDownloadMediaInfo info : new ArrayList<>(selectedItems)) {
            VideoDownloadCenter.getInstance().stopDownload(info);
            if (VideoDownloadCenter.getInstance().deleteDownloadMediaInfo(info)) {
                mediaInfos.remove(info);
                selectedItems.remove(info);
            }
        }
        // Items whose delete failed also leave the selection but stay in the list.
        selectedItems.clear();
        adapter.notifyDataSetChanged();
        updateEmptyState();
        ToastUtils.showCenter(getString(R.string.dh_wenzi_delete_down_file_success_tip));
        EventDownloading event = new EventDownloading();
        event.type = 3;
        // isNoData lets the host hide its edit button once the list is empty.
        event.isNoData = UtilsApp.isListNull(mediaInfos);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onClick(View v) {
        // The anti-shake is keyed by the button id, so a double tap opens one dialog.
        if (R.id.btn_delete == v.getId() && !UtilsAntiShake.check(v.getId())) {
            showDeleteDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownCompleteBean message) {
        // No reload in edit mode, so the selection keeps matching the shown list.
        if (!editMode) {
            loadDownloadedList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
