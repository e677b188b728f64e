/*
 * Lists the current user's downloaded videos grouped by series and lets the user select and delete
 * groups in edit mode. On each resume, loadDownloadGroups reads all downloads on a background
 * thread and builds the groups. It then hands them to the list view on the UI thread. In edit mode
 * a row tap toggles that group's selection. selectedGroups and each group's isSelectAPPLocal flag
 * change together, and the count label and the activity's select-all indicator are updated with
 * them. The delete button confirms through a dialog, then stops and removes the media of every
 * selected group.
 */
package tv.alneto.alneto.activity.cache.download;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.ConfirmDialog;

import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.DownloadGroups2Bean;
import tv.alneto.alneto.bean.DownloadGroupsBean;
import tv.alneto.alneto.bean.event.EventDownCompleteBean;
import tv.alneto.alneto.databinding.FragmentDownloadListBinding;

public class DownloadListFragment extends BaseFragment<MainViewModel, FragmentDownloadListBinding> implements View.OnClickListener {

    /**
     * Set by the hosting activity. Row taps change the selection only while this is true.
     */
    boolean editMode = false;
    ConfirmDialog dialog;
    /**
     * Holds the groups whose isSelectAPPLocal is true. It is emptied by setEditMode, selectAll and
     * a confirmed delete.
     */
    List<DownloadGroupsBean> selectedGroups = new ArrayList<>();

    private void toggleGroupSelection(DownloadGroupsBean bean) {
        // Flips the flag first, then adds or removes the group to match it. Removal works by
        // equality, so a group absent from the list leaves it unchanged.
        bean.isSelectAPPLocal = !bean.isSelectAPPLocal;
        if (bean.isSelectAPPLocal) {
            selectedGroups.add(bean);
        } else {
            selectedGroups.remove(bean);
        }

        String str = getResources().getString(R.string.select) + " (" + selectedGroups.size() + ")";
        bindingView.emptyTextView.setText(str);
        // Passing the current mode again makes the list view redraw its rows with the new
        // selection flags.
        bindingView.downloadListView.setEditMode(editMode);

        List<DownloadGroupsBean> mediaInfo = bindingView.downloadListView.getMediaInfoList();
        // With 3 groups shown, the third toggle gives 3 >= 3, so the select-all indicator turns
        // on. An empty or null list never counts as all selected.
        boolean isAllSelected = UtilsApp.isListNotNull(mediaInfo) && selectedGroups.size() >= mediaInfo.size();
        FragmentActivity activity = getActivity();
        if (activity instanceof DownloadListActivity) {
            ((DownloadListActivity) activity).setSelectAllChecked(isAllSelected);
        }
    }

    public static DownloadListFragment newInstance() {
        return new DownloadListFragment();
    }


    private void showDeleteDialog() {
        if (UtilsApp.isListNull(selectedGroups)) return;
        // The dialog is created once and reused. Each call only resets its text and callback.
        if (dialog == null) {
            dialog = new ConfirmDialog(getActivity());
        }
        String title = getResources().getString(R.string.delete_alert_title);
        String message = getResources().getString(R.string.delete_alert_msg);
        String okText = getResources().getString(R.string.delete_alert_done);
        String cancelText = getResources().getString(R.string.delete_alert_cancel);
        dialog.setContent(title, message, false, okText, cancelText, new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                List<DownloadGroupsBean> mediaInfoList = bindingView.downloadListView.getMediaInfoList();
                // Each media item is stopped before it is deleted. A group is removed from the
                // shown list once one of its items is deleted. Later removals of the same group
                // find nothing, so they change nothing.
                for (DownloadGroupsBean group : selectedGroups) {
                    for (DownloadGroups2Bean bean : group.groupsBeans) {
                        TXVodDownloadMediaInfo mediaInfo = bean.mediaInfo;
                        VideoDownloadCenter.getInstance().stopDownload(mediaInfo);
                        boolean success = VideoDownloadCenter.getInstance().deleteDownloadMediaInfo(mediaInfo);
                        if (success) {
                            mediaInfoList.remove(group);
                        }
                    }
                }
                bindingView.downloadListView.setEditMode(editMode);
                bindingView.downloadListView.notifyEmptyState();
                ToastUtils.showCenter(DownloadListFragment.this.getString(R.string.delete_successful));
                // Cleared after the loop, because the loop iterates this list.
                selectedGroups.clear();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void loadDownloadGroups() {
        // Reading the download list and parsing the cached JSON run off the UI thread. Only the
        // final setData goes back to it.
        UtilsThread.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<TXVodDownloadMediaInfo> mediaInfoList = VideoDownloadCenter.getInstance().getDownloadList();
                    Map<String, List<DownloadGroups2Bean>> resData1 = new HashMap<>();
                    List<DownloadGroups2Bean> noFinishItems = new ArrayList<>();

                    if (mediaInfoList != null) {
                        for (TXVodDownloadMediaInfo mediaInfo : mediaInfoList) {
                            // The download's userName works as the MMKV key for the video's cached
                            // JSON. It also has to start with the current user's uid for the entry
                            // to be kept below.
                            String json = MmkvUtils.decodeString(mediaInfo.getUserName());
                            VideoModel video = UtilsGson.fromJson(json, VideoModel.class);
                            if (video == null) {
                                // An entry without cached data or a seriesId is skipped, and the
                                // scan goes on with the later downloads.
                                continue;
                            }
                            String seriesId = video.seriesId;
                            if (UtilsApp.isNullString(seriesId)) {
                                continue;
                            }
                            DownloadGroups2Bean groupsBean = new DownloadGroups2Bean();
                            groupsBean.seriesId = seriesId;
                            groupsBean.coverLink = video.coverLink;
                            groupsBean.nameWw = video.nameWw;
                            groupsBean.mediaInfo = mediaInfo;

                            if (UtilsApp.isNotNullString(mediaInfo.getUserName()) && mediaInfo.getUserName().startsWith(UtilsUser.getUserInfo().uid)) {
                                int downloadState = mediaInfo.getDownloadState();
                                // Finished downloads are grouped by seriesId. All unfinished ones,
                                // whatever their series, go into one shared list.
                                if (TXVodDownloadMediaInfo.STATE_FINISH == downloadState) {
                                    List<DownloadGroups2Bean> groupsBeans = resData1.get(seriesId);
                                    if (groupsBeans == null) {
                                        groupsBeans = new ArrayList<>();
                                    }
                                    groupsBeans.add(groupsBean);
                                    // Putting the list back is needed only when it was just
                                    // created, but doing it every time is harmless.
                                    resData1.put(seriesId, groupsBeans);
                                } else {
                                    noFinishItems.add(groupsBean);
                                }
                            }
                        }
                    }

                    final List<DownloadGroupsBean> groupsBeansList = new ArrayList<>();
                    // The groups come from a HashMap, so their order on screen follows the map's
                    // iteration order.
                    Set<Map.Entry<String, List<DownloadGroups2Bean>>> entrySet = resData1.entrySet();
                    for (Map.Entry<String, List<DownloadGroups2Bean>> entry : entrySet) {
                        DownloadGroupsBean bean = new DownloadGroupsBean();
                        bean.groupsBeans = entry.getValue();
                        // Every list in the map has at least one entry, so the group's name can be
                        // taken from its first item.
                        if (UtilsApp.isListNotNull(bean.groupsBeans)) {
                            bean.nameWw = bean.groupsBeans.get(0).nameWw;
                            bean.seriesId = entry.getKey();
                            groupsBeansList.add(bean);
                        }
                    }

                    // For downloads A1 and A2 finished in series S1, and B1 still running, the
                    // list becomes [unfinished {B1}, S1 {A1, A2}].
                    DownloadGroupsBean bean1 = new DownloadGroupsBean();
                    bean1.groupsBeans = noFinishItems;
                    if (UtilsApp.isListNotNull(noFinishItems)) {

                        bean1.nameWw = bean1.groupsBeans.get(0).nameWw;
                        // This marker key stands in for a series id to mark the unfinished group,
                        // which is always placed first.
                        bean1.seriesId = "KEY_DOWN_LOAD_UN_FINISH";
                        groupsBeansList.add(0, bean1);

                    }

                    UtilsThread.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The row callback toggles the selection only while in edit mode.
                                // Outside edit mode, a tap does nothing here.
                                bindingView.downloadListView.setData((bean, position) -> {
                                    try {
                                        if (editMode) {
                                            toggleGroupSelection(bean);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }, groupsBeansList, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // onClick acts only for the id btn_delete. Any other id falls through with no effect.
        bindingView.containerLayout.setOnClickListener(this);
    }

    public void setEditMode(boolean edit) {
        try {
            editMode = edit;
            // Every mode change clears the selection. Resetting each row flag keeps the flags and
            // selectedGroups in step, and the label restarts at "(0)".
            selectedGroups.clear();

            if (edit) {
                // containerLayout is shown only during edit mode.
                bindingView.containerLayout.setVisibility(View.VISIBLE);
            } else {
                bindingView.containerLayout.setVisibility(View.GONE);
            }
            List<DownloadGroupsBean> mediaInfo = bindingView.downloadListView.getMediaInfoList();
            for (DownloadGroupsBean item : mediaInfo) {
                item.isSelectAPPLocal = false;
            }

            bindingView.downloadListView.setEditMode(edit);
            String str = getResources().getString(R.string.select) + " (0)";
            bindingView.emptyTextView.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectAll(boolean selected) {
        try {
            selectedGroups.clear();
            List<DownloadGroupsBean> mediaInfo = bindingView.downloadListView.getMediaInfoList();
            // Sets every row to the same state. selectedGroups then holds every group when
            // selected is true, and none when it is false.
            for (DownloadGroupsBean bean : mediaInfo) {
                bean.isSelectAPPLocal = selected;
            }
            if (mediaInfo != null && selected) {
                selectedGroups.addAll(mediaInfo);
            }

            bindingView.downloadListView.setEditMode(editMode);
            String str = getResources().getString(R.string.select) + " (" + selectedGroups.size() + ")";
            bindingView.emptyTextView.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.btn_delete) {
                // Returns early when UtilsAntiShake.check reports true for this id. An empty
                // selection also opens no dialog.
                if (UtilsAntiShake.check(id)) return;
                if (UtilsApp.isListNull(selectedGroups)) return;
                showDeleteDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reloads on every resume, so downloads that changed while the screen was hidden
            // appear when it returns.
            loadDownloadGroups();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_download_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownCompleteBean eventDownCompleteBean) {
    }
}
