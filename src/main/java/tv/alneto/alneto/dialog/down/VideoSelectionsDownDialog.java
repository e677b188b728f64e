/*
 * Shows a bottom sheet with a series' episodes so the user can queue them for caching. setData
 * copies the episode and tab lists and calls refreshData, which marks episodes from the download
 * center's list on a background thread. It then fills the header and both adapters on the UI
 * thread, shows the dialog and scrolls to the selected episode. Scrolling the grid moves the
 * highlighted tab, and tapping a tab scrolls the grid, both through tabHeight. downloadEpisode
 * builds a player model and starts a download only when the download center reports no existing
 * media info. The dialog listens for delete events on EventBus between construction or onStart and
 * onStop, and refreshes when one arrives.
 */
package tv.alneto.alneto.dialog.down;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter;
import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadModel;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.liteav.demo.superplayer.model.utils.VideoQualityUtils;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadDataSource;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.cache.downloading.DownloadingListActivity;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.base.utils.encrypt.UtilsAES;
import tv.alneto.alneto.bean.ShortListBean;
import tv.alneto.alneto.bean.VideoTabList;
import tv.alneto.alneto.bean.event.EventDownDeleteBean;
import tv.alneto.alneto.view.CusLoadMoreView;

public class VideoSelectionsDownDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * This same list object is handed to the episode adapter's constructor; setData clears and
     * refills it rather than replacing it.
     */
    private final List videoModels = new ArrayList<VideoModel>();
    private final List tabList = new ArrayList<VideoTabList>();
    ShortListBean seriesBean;
    OnItemClickListener itemClickListener;
    /**
     * One grid row in pixels: the cell side plus its 10dp top margin.
     */
    int cellSize = 0;//item尺寸
    int downloadedCount = 0;
    int selectedEpisode = 0;
    /**
     * Height of the rows one tab covers; scroll offsets are divided by it to find the visible tab.
     */
    int tabHeight = 0;//每一个页卡高度
    int currentTabIndex = 0;//当前滑动索引
    /**
     * Used as the quality id for the media-info lookup, for the download model, and for the
     * isQualityCached check.
     */
    public int quality = 720; //固定720P
    private Activity activity;
    private ImageView coverView;
    private View newFlagView;
    private TextView nameText, synopsisText, countText, downloadText;
    private RecyclerView tabRecycler, episodeRecycler;
    private NestedScrollView scrollView;
    private View downloadButton;
    private VideoNumListDownAdapter listAdapter;
    private VideoNumTitleDownAdapter titleAdapter;

    public VideoSelectionsDownDialog(Activity context) {
        super(context, R.style.BottomSheetDialog);
        activity = context;
        // Guarded because onStart registers again, which is needed after onStop has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_video_selections_down_list, null);
        setContentView(view);
        coverView = view.findViewById(R.id.item_cover_top);
        newFlagView = view.findViewById(R.id.tag_new);
        nameText = view.findViewById(R.id.title);
        synopsisText = view.findViewById(R.id.info);
        countText = view.findViewById(R.id.tv_info);

        downloadText = view.findViewById(R.id.tv_download);
        tabRecycler = view.findViewById(R.id.id_drama_item_type_list);

        scrollView = view.findViewById(R.id.id_drama_item_list_scroll_layout);
        episodeRecycler = view.findViewById(R.id.id_drama_item_list);
        //去下载
        downloadButton = view.findViewById(R.id.base_download);
        // Opens the downloading list screen and then dismisses this sheet.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadingListActivity.start(activity);
                closeDialog();
            }
        });

        // Must stay equal to the width formula in VideoNumListDownAdapter, or the scroll maths
        // drifts from the real row positions.
        cellSize = (UtilsApp.getDisplayWidth(context) - UtilsApp.dp2px(80)) / 6;//item尺寸
        cellSize += UtilsApp.dp2px(10);//加上上下间距
        // Treats each tab as 30 episodes in 6 columns, i.e. 5 rows; e.g. a 150px row gives a 750px
        // tab.
        tabHeight = cellSize * 30 / 6;//每一个页卡高度
        setupTitleList();
        setupEpisodeList();

    }

    /**
     * A null or empty quality list counts as a match; otherwise it returns true only if some
     * quality's cache index equals qualityIndex.
     */
    private boolean isQualityCached(SuperPlayerModel playerModel, int qualityIndex) {
        final List<VideoQuality> qualityList = playerModel.videoQualityList;
        if (null == qualityList || qualityList.isEmpty()) {
            return true;
        }
        for (VideoQuality videoQuality : qualityList) {
            if (VideoQualityUtils.getCacheVideoQualityIndex(videoQuality) == qualityIndex) {
                return true;
            }
        }
        return false;
    }

    private void setupEpisodeList() {
        // The column count of 6 must match the /6 in the cell width and in the selected-episode
        // scroll offset.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 6, GridLayoutManager.VERTICAL, false);
        episodeRecycler.setLayoutManager(layoutManager);
        // Scrolling is left to the surrounding NestedScrollView, which is where the tab-tracking
        // listener is attached.
        episodeRecycler.setNestedScrollingEnabled(false);
        episodeRecycler.setHasFixedSize(true);
        episodeRecycler.setFocusable(false);
        listAdapter = new VideoNumListDownAdapter(activity, videoModels);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards grid taps to the listener supplied in setData; any exception, including
                // one raised before a listener exists, is printed and dropped.
                try {
                    itemClickListener.onItemClick(adapter, view, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        episodeRecycler.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(activity));//默认加载更多样式
        listAdapter.getLoadMoreModule().setAutoLoadMore(false);
        listAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//默认列表一页无满时-上拉加载更多不可见

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    UtilsLog.d("VideoDown", "itemHeight " + tabHeight);
                    UtilsLog.d("VideoDown", "scrollY " + scrollY);
                    // E.g. a tabHeight of 750 and a scrollY of 1600 give index 2, so the third tab
                    // is highlighted.
                    currentTabIndex = scrollY / tabHeight;//计算当前可见的页卡index
                    View firstChild = episodeRecycler.getChildAt(0);
                    // The tab highlight is updated only once the grid has laid out at least one
                    // child.
                    if (null != firstChild) {
                        UtilsLog.d("VideoDown", "indexTabCur 可见角标 " + currentTabIndex);
                        titleAdapter.selectedPosition = currentTabIndex;//可见页卡的设为已选中的
                        titleAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupTitleList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        tabRecycler.setLayoutManager(layoutManager);
        tabRecycler.setNestedScrollingEnabled(false);
        tabRecycler.setHasFixedSize(true);
        tabRecycler.setFocusable(false);
        titleAdapter = new VideoNumTitleDownAdapter(activity, tabList);
        tabRecycler.setAdapter(titleAdapter);
        titleAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(activity));//默认加载更多样式
        titleAdapter.getLoadMoreModule().setAutoLoadMore(false);
        titleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//默认列表一页无满时-上拉加载更多不可见
        // Tapping a tab scrolls the grid to that tab's first row.
        titleAdapter.setOnItemClickListener((adapter, view, position) -> scrollToTab(adapter, view, position));//点击页卡，切换到对应选集列表
    }

    private void scrollToTab(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The inverse of the scroll listener's division, e.g. tab 2 with a 750px tabHeight
            // scrolls to 1500.
            scrollView.smoothScrollTo(0, position * tabHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshData() {
        // The download list is read off the main thread; every view change is posted back through
        // runOnUiThread.
        UtilsThread.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reset because the count is rebuilt from scratch on each refresh, including
                    // refreshes triggered by delete events.
                    downloadedCount = 0;
                    final List<TXVodDownloadMediaInfo> downloadList = VideoDownloadCenter.getInstance().getDownloadList();
                    if (null != downloadList) {
                        // Removes null entries in place from the list returned by the download
                        // center.
                        downloadList.removeIf(Objects::isNull);//过滤源列表null数据
                        for (VideoModel videoModel : (List<VideoModel>) videoModels) {
                            // -1 is the value meaning no matching download was found; the
                            // adapter's background and downloadEpisode's checks both read it.
                            videoModel.downloadState = -1;
                            for (TXVodDownloadMediaInfo downloadMediaInfo : downloadList) {
                                // Only entries whose user name starts with the current uid count,
                                // since downloadEpisode stores user names as uid followed by
                                // fileId.
                                if (UtilsApp.isNotNullString(downloadMediaInfo.getUserName()) &&
                                        downloadMediaInfo.getUserName().startsWith(UtilsUser.getUserInfo().uid)) {
                                    TXVodDownloadDataSource downloadDataSource = downloadMediaInfo.getDataSource();
                                    if (null != downloadDataSource && TextUtils.equals(downloadDataSource.getFileId(), videoModel.fileId)) {
                                        downloadedCount++;
                                        videoModel.downloadState = downloadMediaInfo.getDownloadState();
                                        // Stops at the first match, so each episode adds at most
                                        // one to downloadedCount.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    UtilsThread.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The sheet is shown only here, after the data is ready, so
                                // setData is the call that displays it.
                                show();
                                downloadText.setText(activity.getString(R.string.main_download) + "  (" + downloadedCount + ")");
                                UtilsGlide.load(activity, seriesBean.coverLink, coverView);
                                newFlagView.setVisibility(seriesBean.newFlag ? View.VISIBLE : View.GONE);
                                nameText.setText(seriesBean.nameWw);
                                synopsisText.setText(seriesBean.synopsis);

                                String synopsis = "";
                                // Status values other than "1", "2" or "3" leave the status part
                                // of the count line empty.
                                if ("1".equals(seriesBean.completionStatus)) {
                                    synopsis = activity.getResources().getString(R.string.completed);
                                } else if ("2".equals(seriesBean.completionStatus)) {
                                    synopsis = activity.getResources().getString(R.string.ongoing);
                                } else if ("3".equals(seriesBean.completionStatus)) {
                                    synopsis = activity.getResources().getString(R.string.unveiling);
                                }
                                countText.setText(videoModels.size() + " " + activity.getResources().getString(R.string.episodes_no) + " | " + synopsis);

                                titleAdapter.setList(tabList);
                                // Both adapter fields are set before setList so that the rebind it
                                // triggers uses them.
                                listAdapter.selectedPosition = selectedEpisode;
                                listAdapter.subscribed = seriesBean.subscribeFlag;
                                listAdapter.setList(videoModels);

                                // Posted so the scroll runs after the new items have been laid
                                // out.
                                scrollView.post(new Runnable() {//直接定位到选中的剧集
                                    @Override
                                    public void run() {
                                        try {
                                            // Converts the episode index to a row offset, e.g.
                                            // selectedEpisode 13 gives row 2, i.e. 2 * cellSize.
                                            scrollView.smoothScrollTo(0, selectedEpisode / 6 * cellSize);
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

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        UtilsAntiShake.check(v.getId());//防止手速过快点击
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownDeleteBean eventBean) {
        // Delete events recount the downloads and reset episode states, then show the sheet again
        // with fresh data.
        refreshData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 获取BottomSheetDialog的根布局
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            // Sized to one tab's worth of rows plus 235dp for the header; using the same value for
            // layout height and peek height keeps the expanded sheet at that size.
            final int peekHeight = tabHeight + UtilsApp.dp2px(235);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            bottomSheet.getLayoutParams().height = peekHeight;

            // 获取BottomSheetBehavior，并设置相关属性
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(peekHeight);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in the constructor and in onStart, so no events arrive
        // while the dialog is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //缓存
    public void downloadEpisode(int position) {
        try {
            // position indexes videoModels directly; an out-of-range value throws and is caught
            // below.
            VideoModel videoModel = (VideoModel) videoModels.get(position);
            // Set before the state checks, so the cell loses its lock icons on its next rebind
            // even when the download is refused.
            videoModel.unlockFlag = true;
            // State 4 is checked first because it also passes the non-negative test below and
            // needs its own message.
            if (4 == videoModel.downloadState) {
                ToastUtils.showCenter(activity.getString(R.string.pls_after_current_task_finished));
                return;
            }

            // Any other non-negative state means a download entry already exists for this episode.
            if (0 <= videoModel.downloadState) {
                ToastUtils.showCenter(activity.getString(R.string.previously_already_cached));
                return;
            }

            if (null != listAdapter) {
                listAdapter.setList(videoModels);
            }
            // The count and label are bumped before the media-info lookup finishes, so they change
            // even if the download never starts.
            downloadedCount++;
            downloadText.setText(activity.getString(R.string.main_download) + "  (" + downloadedCount + ")");
            SuperPlayerModel playerModel = new SuperPlayerModel();
            SuperPlayerVideoId videoId = new SuperPlayerVideoId();
            videoId.fileId = videoModel.fileId;
            {
                String pSign = videoModel.videoSign;
                int appId = videoModel.appId;

                // A value with the 4-character prefix has it stripped and the remainder decrypted;
                // any other value is passed on unchanged.
                if (UtilsApp.isNotNullString(pSign) && pSign.startsWith("gis_") && pSign.length() > 4) {
                    pSign = pSign.substring(4);
                    pSign = UtilsAES.decrypt(pSign, UtilsAES.getTemp());
                }
                videoId.pSign = pSign;//去掉前缀后解密
                playerModel.appId = appId;
            }
            playerModel.videoId = videoId;
            final SuperPlayerModel model = playerModel;
            // All further work happens only when mediaInfo is null, meaning the download center
            // has no existing entry for this model and quality.
            VideoDownloadCenter.getInstance().getDownloadMediaInfo2(playerModel, quality, new VideoDownloadCenter.OnMediaInfoFetchListener() {
                @Override
                public void onReady(TXVodDownloadMediaInfo mediaInfo) {
                    if (mediaInfo == null) {
                        // If the quality is missing from a non-empty quality list, it logs and
                        // stops; the counter already incremented is not rolled back.
                        if (!isQualityCached(model, quality)) {
                            Log.e("VideoDown", "视频不存在该清晰度，下载失败，请尝试更换清晰度下载");
                            return;
                        }
                        VideoDownloadModel downloadModel = new VideoDownloadModel();
                        downloadModel.setQualityId(quality);
                        downloadModel.setPlayerModel(model);
                        {
                            // This uid + fileId name is what refreshData matches with startsWith
                            // and then confirms by fileId.
                            String userName = UtilsUser.getUserInfo().uid + videoId.fileId;
                            downloadModel.setUserName(userName);//用户id + 视频fileId

                            //写入分组要显示的数据 ↓↓↓
                            videoModel.coverLink = seriesBean.coverLink;
                            videoModel.nameWw = seriesBean.nameWw;
                            videoModel.seriesId = seriesBean.seriesId;
                            String json = UtilsGson.toJson(videoModel);
                            MmkvUtils.encode(userName, json);
                            //写入分组要显示的数据 ↑↑↑
                        }
                        VideoDownloadCenter.getInstance().startDownload(downloadModel);
                        // State 1 is set locally so that a repeat tap reaches the "already cached"
                        // toast before the next refresh.
                        videoModel.downloadState = 1;
                        listAdapter.setList(videoModels);

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The entry point for showing the dialog: it replaces both lists in place, keeps the series
     * bean and click listener, and then calls refreshData, which calls show().
     */
    public void setData(int selectedEpisode, ShortListBean item, List<VideoModel> videoModels, List<VideoTabList> videoTabList, OnItemClickListener itemClickListener) {
        try {
            this.selectedEpisode = selectedEpisode;
            this.videoModels.clear();
            this.tabList.clear();
            this.videoModels.addAll(videoModels);
            this.tabList.addAll(videoTabList);
            seriesBean = item;
            this.itemClickListener = itemClickListener;
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
