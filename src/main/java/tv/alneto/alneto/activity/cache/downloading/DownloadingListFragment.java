/*
 * Shows the current user's unfinished downloads and lets the user pause or resume them, one at a
 * time or all together, and select and delete them in edit mode. loadDownloadList filters the
 * download center's list on a worker thread and hands it to DownloadingListView on the UI thread.
 * The other methods then read and edit that view's list in place. Selection is kept twice: in
 * selectedItems, and as the isSelectAPPLocal flag of a VideoModel stored as JSON under each item's
 * userName key. EventBus is registered in init and unregistered in onDestroy.
 */
package tv.alneto.alneto.activity.cache.downloading;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.ConfirmDialog;

import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.cache.downloading.adapter.DownloadingListAdapter;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.event.EventDownCompleteBean;
import tv.alneto.alneto.bean.event.EventDownloadingRefresh;
import tv.alneto.alneto.databinding.FragmentDownloadingListBinding;

public class DownloadingListFragment extends BaseFragment<MainViewModel, FragmentDownloadingListBinding>  implements View.OnClickListener{

    /**
     * Set only by setEditMode, and passed back to the list view after each selection change so the
     * adapter redraws rows in the same mode.
     */
    boolean editMode = false;
    /**
     * Holds the same objects as the view's list, at most one per userName key via toggleSelect;
     * emptied whenever edit mode changes or selectAll runs.
     */
    List<TXVodDownloadMediaInfo> selectedItems = new ArrayList<>();

    public static DownloadingListFragment newInstance() {
        return new DownloadingListFragment();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_downloading_list;
    }

    /**
     * Does nothing when the selection is empty; otherwise reuses one ConfirmDialog and resets its
     * texts and callback each time.
     */
    private void showDeleteDialog() {
        if (UtilsApp.isListNull(selectedItems)) return;
        if(dialog==null){
            dialog = new ConfirmDialog(getActivity());
        }
        String title = getResources().getString(R.string.dh_kuaidi_dialog_yichu_tishi);
        String msg = getResources().getString(R.string.dh_content_shanchu_gandan_tishi);
        String cancel = getResources().getString(R.string.dh_tishi_qvxiao);
        String commit = getResources().getString(R.string.dh_tishi_queding);
        dialog.setContent(title, msg, false, cancel,commit,new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                showloadDialog();
                // All selected downloads are stopped first, and deletion is only attempted in a
                // second step posted 800 ms later.
                UtilsThread.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            for (TXVodDownloadMediaInfo item : selectedItems) {
                                VideoDownloadCenter.getInstance().stopDownload(item);
                            }
                            UtilsThread.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Walking from the end means removing the current element
                                        // does not shift the ones still to visit, e.g. with 3
                                        // items it visits index 2, then 1, then 0.
                                        for (int i = selectedItems.size()-1; i >= 0 ; i--) {
                                            TXVodDownloadMediaInfo info = selectedItems.get(i);
                                            boolean del = VideoDownloadCenter.getInstance().deleteDownloadMediaInfo(info);
                                            // An item whose delete returns false stays in the
                                            // view's list; the clear below still empties the
                                            // selection.
                                            if (del) {
                                                bindingView.downloadingListView.getMediaInfoList().remove(info);
                                                selectedItems.remove(info);
                                            }
                                        }
                                        bindingView.downloadingListView.setEditMode(editMode);
                                        bindingView.downloadingListView.updateEmptyState();
                                        ToastUtils.showCenter(getString((R.string.dh_wenzi_delete_down_file_success_tip)));
                                        selectedItems.clear();
                                        updateSelectAllView();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Runs after the delayed step whether or not it threw, so the
                                    // loading dialog opened in onConfirm is closed.
                                    closeLoadDialog();
                                }
                            },800L);
                        } catch (Exception e) {
                            // Only a failure while stopping reaches here; the delayed step then
                            // never gets posted.
                            closeLoadDialog();
                            e.printStackTrace();
                        }
                    }
                });
            }
            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Keeps entries that are not STATE_FINISH and whose userName starts with the current uid, e.g.
     * uid "42" keeps "42_a" and drops "7_a"; a null download list gives an empty list.
     */
    private void loadDownloadList() {
        UtilsThread.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<TXVodDownloadMediaInfo> downloadList = VideoDownloadCenter.getInstance().getDownloadList();
                    List<TXVodDownloadMediaInfo> list = new ArrayList<>();
                    if (downloadList != null) {
                        for (TXVodDownloadMediaInfo info : downloadList) {
                            if (TXVodDownloadMediaInfo.STATE_FINISH == info.getDownloadState()) continue;
                            if (UtilsApp.isNotNullString(info.getUserName()) && info.getUserName().startsWith(UtilsUser.getUserInfo().uid)) {
                                list.add(info);
                            }
                        }
                    }
                    UtilsThread.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // isRefresh true makes the view replace its rows; this listener
                                // only acts in edit mode because the view handles normal clicks
                                // itself.
                                bindingView.downloadingListView.loadItems(new DownloadingListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(VideoModel item, TXVodDownloadMediaInfo mediaInfo, int position) {
                                        try {
                                            if (editMode) {
                                                toggleSelect(mediaInfo.getUserName(), mediaInfo);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, list, true);
                                updateSelectAllView();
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
    /**
     * Flips the stored flag for key and writes it back, then drops any selected entry with that
     * key and re-adds mediaInfo only if now selected. When no model can be read for key, nothing
     * changes at all.
     */
    private void toggleSelect(String key, TXVodDownloadMediaInfo mediaInfo) {
        String param = MmkvUtils.decodeString(key);
        VideoModel model = UtilsGson.fromJson(param, VideoModel.class);
        if (model != null) {
            model.isSelectAPPLocal = !model.isSelectAPPLocal;
            MmkvUtils.encode(key, UtilsGson.toJson(model));
            for (TXVodDownloadMediaInfo item : selectedItems) {
                if (UtilsApp.isEquals(item.getUserName(),key)) {
                    selectedItems.remove(item);break;
                }
            }
            if (model.isSelectAPPLocal) {
                selectedItems.add(mediaInfo);
            }
            bindingView.countTextView.setText(getResources().getString(R.string.dh_wenzi_already_selected)+" ("+selectedItems.size()+")");
            bindingView.downloadingListView.setEditMode(editMode);
            //判断是否是全选的
            boolean isSelectAll = false;
            // Select-all is reported when the selected count reaches the list size, e.g. 3 of 3;
            // an empty list never counts as all selected.
            List<TXVodDownloadMediaInfo> mediaInfoList = bindingView.downloadingListView.getMediaInfoList();
            if(UtilsApp.isListNotNull(mediaInfoList)){
                if(selectedItems.size()>=mediaInfoList.size()){
                    isSelectAll = true;
                }
            }
            //判断全选状态
            FragmentActivity hostActivity = getActivity();
            // Only this host activity gets the select-all state; any other host is left untouched.
            if(hostActivity instanceof DownloadingListActivity){
                ((DownloadingListActivity) hostActivity).setSelectAllChecked(isSelectAll);
            }
        }
    }

    @Override
    public void init() {
        // The check avoids registering the same subscriber twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        bindingView.headerLayout.setOnClickListener(this);
        bindingView.containerLayout.setOnClickListener(this);
        loadDownloadList();
    }

    /**
     * Created on first use in showDeleteDialog and kept for later deletes.
     */
    ConfirmDialog dialog;
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if(id == R.id.cl_delete){
                // A click is dropped when UtilsAntiShake.check returns true for this id.
                if (UtilsAntiShake.check(id)) {return;}
                //删除
                showDeleteDialog();
            }
            if(id == R.id.txt_all_start){
                // The new selected state picks the label and is passed on: selected resumes every
                // item, unselected stops every item.
                bindingView.statusTextView.setSelected(!bindingView.statusTextView.isSelected());
                bindingView.statusTextView.setText(getString(bindingView.statusTextView.isSelected()?R.string.dh_ndt_state_pause_download_all:R.string.dh_ndt_state_all_download));
                toggleAllDownloads(bindingView.statusTextView.isSelected());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {EventBus.getDefault().unregister(this);}
    }
    /**
     * A finished download is dropped from the selection, and the reload filters out finished
     * entries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownCompleteBean message) {
        try {
            deselectItem(message.userName);

            loadDownloadList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Clears the selection, shows the container bar in edit mode and otherwise shows the header
     * only when the list is not empty. Every item's stored flag is then reset to false and the
     * count label reset to 0.
     */
    public void setEditMode(boolean value) {
        try {
            editMode = value;
            selectedItems.clear();
            if (value) {
                bindingView.containerLayout.setVisibility(View.VISIBLE);
                bindingView.headerLayout.setVisibility(View.GONE);
            } else {
                bindingView.containerLayout.setVisibility(View.GONE);
                if (UtilsApp.isListNull(bindingView.downloadingListView.getMediaInfoList())) {
                    bindingView.headerLayout.setVisibility(View.GONE);
                } else {
                    bindingView.headerLayout.setVisibility(View.VISIBLE);
                }
            }
            List<TXVodDownloadMediaInfo> mediaInfoList = bindingView.downloadingListView.getMediaInfoList();
            for (TXVodDownloadMediaInfo item : mediaInfoList) {
                String param = MmkvUtils.decodeString(item.getUserName());
                VideoModel model = UtilsGson.fromJson(param, VideoModel.class);
                if (model != null) {
                    model.isSelectAPPLocal = false;
                }
                MmkvUtils.encode(item.getUserName(), UtilsGson.toJson(model));
            }

            bindingView.downloadingListView.setEditMode(value);
            bindingView.countTextView.setText(getResources().getString(R.string.dh_wenzi_already_selected)+" (0)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes value into every item's stored flag; the selection becomes the whole list when value
     * is true and empty when it is false.
     */
    public void selectAll(boolean value) {
        try {
            selectedItems.clear();
            List<TXVodDownloadMediaInfo> mediaInfoList = bindingView.downloadingListView.getMediaInfoList();
            for (TXVodDownloadMediaInfo item : mediaInfoList) {
                String param = MmkvUtils.decodeString(item.getUserName());
                VideoModel model = UtilsGson.fromJson(param, VideoModel.class);
                if (model != null) {
                    model.isSelectAPPLocal = value;
                }
                MmkvUtils.encode(item.getUserName(), UtilsGson.toJson(model));
            }
            if (value) {
                selectedItems.addAll(mediaInfoList);
            }

            bindingView.downloadingListView.setEditMode(editMode);
            String title = getResources().getString(R.string.dh_wenzi_already_selected)+" ("+selectedItems.size()+")";
            bindingView.countTextView.setText(title);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Posted by DownloadingListView after it re-fetches an item's info, so the header reflects the
     * new download state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloadingRefresh event) {
        updateSelectAllView();
    }

    /**
     * Acts on every row in the view's list, then reloads from the download center so the rows show
     * the new states.
     */
    private synchronized void toggleAllDownloads(boolean isAllStart) {
        List<TXVodDownloadMediaInfo> list = bindingView.downloadingListView.getMediaInfoList();
        for (TXVodDownloadMediaInfo item : list) {
            if(isAllStart){
                VideoDownloadCenter.getInstance().resumeDownload(item);
            }else {
                VideoDownloadCenter.getInstance().stopDownload(item);
            }
        }
        loadDownloadList();
    }
    /**
     * The button is shown as selected when at least one item is in STATE_START, e.g. 3 rows with 1
     * started; an empty list hides the header.
     */
    private void updateSelectAllView() {
        try {
            List<TXVodDownloadMediaInfo> list = bindingView.downloadingListView.getMediaInfoList();
            if(UtilsApp.isListNotNull(list)){
                bindingView.headerLayout.setVisibility(View.VISIBLE  );
                int startNum = 0;
                for (TXVodDownloadMediaInfo item : list) {
                    if(TXVodDownloadMediaInfo.STATE_START == item.getDownloadState()){
                        startNum++;
                    }
                }
                bindingView.statusTextView.setSelected(startNum>0);
                bindingView.statusTextView.setText(getString(bindingView.statusTextView.isSelected()?R.string.dh_ndt_state_pause_download_all:R.string.dh_ndt_state_all_download));
            }else{
                bindingView.headerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Like toggleSelect, but it always clears the flag and leaves the host activity's select-all
     * state unchanged.
     */
    private void deselectItem(String key) {
        String param = MmkvUtils.decodeString(key);
        VideoModel model = UtilsGson.fromJson(param, VideoModel.class);
        if (model != null) {
            model.isSelectAPPLocal = false;
            MmkvUtils.encode(key, UtilsGson.toJson(model));
            for (TXVodDownloadMediaInfo item : selectedItems) {
                if (UtilsApp.isEquals(item.getUserName(),key)) {
                    selectedItems.remove(item); break;
                }
            }
            bindingView.countTextView.setText(getResources().getString(R.string.dh_wenzi_already_selected)+" ("+selectedItems.size()+")");
            bindingView.downloadingListView.setEditMode(editMode);
        }
    }
}
