/*
 * Plays a vertically paged list of short-video episodes for one series. Locked episodes are opened
 * through coin, subscription and rewarded-ad flows. Data flows from fetchSeriesList through
 * startPlayList into applyEpisodes, which builds unlockedEpisodes (the unlocked prefix plus the
 * first locked episode) and hands it to the player view. The player's page callbacks then drive
 * onPageSelected, which updates the title bar, unlocks or shows the lock layer, and prefetches the
 * next series once the last unlocked page plays. Every loaded series is kept in seriesCache keyed
 * by id, and currentSeries() reads it through seriesId. The payDialogShowing flag blocks
 * resumePlay while a dialog owns the screen, and EventBus events keep follow state, payments and
 * login prompts in step with other screens.
 */
package tv.alneto.alneto.activity.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerBitrateItem;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;
import com.tencent.qcloud.tuiplayer.shortvideo.api.data.TUIShortVideoDataManager;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import player.PlayerHelper;

import layer.PlayerLayer;
import app.player.layer.VideoBindHelper;
import app.player.layer.VideoInfoLayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import addialog.AdLoadingDialog;
import addialog.RewardAdDialog;
import addialog.UnlockAdDialog;

import app.popup.RetainDialog;

import topup.TopUpDialog;

import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.ai.AIActivity;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.main.rewards.RewardsActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.FloatBean;
import tv.alneto.alneto.bean.NextVideoBean;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.ShortListBean;
import tv.alneto.alneto.bean.UnlockBean;
import tv.alneto.alneto.bean.UserPageBean;
import tv.alneto.alneto.bean.VideoTabList;
import tv.alneto.alneto.bean.event.EventDialogGuideLoginClose;
import tv.alneto.alneto.bean.event.EventDialogGuideLoginShow;
import tv.alneto.alneto.bean.event.EventFollowBean;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.bean.event.EventTongBuBean;
import tv.alneto.alneto.bean.event.EventTongBuMyList;
import tv.alneto.alneto.bean.event.EventUnLockSuccess;
import tv.alneto.alneto.bean.event.EventUpdateVideoUI;
import tv.alneto.alneto.bean.event.EventVideoPlayComplete;
import tv.alneto.alneto.bean.event.EventWatchHistoryBean;
import tv.alneto.alneto.databinding.FragmentVideoListBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.dialog.config.VideoConfigDialog;
import tv.alneto.alneto.dialog.down.VideoSelectionsDownDialog;
import tv.alneto.alneto.dialog.pay.PayListVipOnlyDialog;
import tv.alneto.alneto.dialog.selections.VideoSelectionsDialog;
import tv.alneto.alneto.view.ComTimeCount;
import tv.alneto.alneto.view.CustomerServiceView;
import tv.alneto.alneto.view.exposure.IExposureCallback;
import tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout;

import admanager.AdConfig;
import admanager.AdManager;

import adcallback.AdCallback;
import tv.alneto.alneto.R;

/**
 * One instance serves as the click listener for its own title and bottom buttons and as the
 * VideoBindHelper passed to VideoInfoLayer. VideoInfoLayer calls back through onControllerBind, so
 * this fragment owns the player references, the dialogs and the unlock state for the whole page.
 */
public class VideoListFragment extends BaseFragment<MainViewModel, FragmentVideoListBinding> implements View.OnClickListener, VideoBindHelper {

    /**
     * Latest product and pricing response from fetchProductDetail. It stays null until the first
     * successful fetch, and several unlock branches treat null as "no price data yet" and try a
     * direct server unlock instead of opening the pay dialog.
     */
    ProductListBean productList;
    AdLoadingDialog adLoadingDialog;
    /**
     * Retain offer returned by fetchRetainProduct. shouldShowRetain compares its entry string with
     * the entry of the dialog that just closed before a retain dialog is offered.
     */
    public ProductRetainBean productRetainCache;
    /**
     * Set together with vodPlayer and playerView by onControllerBind each time a page's layer
     * binds. All three are nulled by the My List sync event before the page reloads.
     */
    TUIPlayerController playerController;
    ITUIVodPlayer vodPlayer;
    TUIBaseVideoView playerView;
    TopUpDialog seriesDetailDialog;
    PayListVipOnlyDialog payVipDialog;
    /**
     * Data manager of the short-video view, obtained once in initPlayer. applyEpisodes uses it to
     * replace a page in place and to compare the view's page count with unlockedEpisodes.
     */
    TUIShortVideoDataManager dataManager;
    VideoSelectionsDialog selectionsDialog;
    VideoSelectionsDownDialog downSelectionsDialog;
    VideoConfigDialog configDialog;
    UnlockAdDialog unlockAdDialog;
    ComTimeCount countDownTimer;
    RewardAdDialog rewardAdDialog;
    RetainDialog productRetainDialog;
    /**
     * Episode of the page currently selected, taken from unlockedEpisodes in onPageSelected. It is
     * null until the first page event, which is why resumePlay, shareSeries and the exposure
     * callback check it first.
     */
    VideoModel curVideoModel;
    /**
     * Series of the current page. It changes when the user scrolls into an appended next series.
     * originSeriesId keeps the series the page was opened with, and fetchSeriesList requests that
     * one.
     */
    public String seriesId;
    /**
     * Episode number to start from. Any value of 0 or less (the default is -1) makes applyEpisodes
     * start at the series' currentEpisodes instead.
     */
    int episodeToPlay = -1;
    /**
     * Rewarded-ad progress copied from productList. The ad counter and the ad unlock dialog appear
     * only while adTotalCount > 0 and adCompleteCount is still below it.
     */
    public int adTotalCount;
    public int adCompleteCount;
    /**
     * Mirrors the persisted "KEY_AUTO_UN_LOCK" preference. It is reread on every locked page in
     * onPageSelected, toggled by the lock layer's checkbox, and written back to storage only when
     * unlockEpisode runs.
     */
    boolean autoUnlock = false;
    /**
     * Copied from productList.canUnLock. A subscription purchase also forces it true, so
     * onPageSelected and onUnlockClick go straight to the server unlock.
     */
    boolean canUnlock = false;
    public String originSeriesId;
    private List<VideoTabList> tabList = new ArrayList<>();
    /**
     * Every episode loaded so far, locked ones included, for the opening series followed by any
     * appended next series, in play order.
     */
    private List<VideoModel> episodeList = new ArrayList<>();
    /**
     * Pages actually given to the player: each episode of episodeList in order up to and including
     * the first locked one, which acts as the lock page. It is always a prefix of episodeList, and
     * onPageSelected uses the player's page position directly as an index into it.
     */
    private List<VideoModel> unlockedEpisodes = new ArrayList<>();
    /**
     * Set at the start of onDestroyView so that page callbacks arriving during teardown are
     * ignored by onPageSelected.
     */
    private boolean isDestroyed;
    public String sourceTag = "";
    /**
     * pageTag identifies this page to isCurrentPageFrom and to events that carry a page name, such
     * as EventUpdateVideoUI and EventVideoPlayComplete.
     */
    public String pageTag = "";
    public String fromPage = "";
    /**
     * Timeout posted by scheduleAdTimeout. cancelAdTimeout removes it before each new ad request,
     * so at most one timeout is pending.
     */
    private Runnable adTimeoutRunnable;

    /**
     * Installed on the short-video view in initPlayer. Page changes are routed to onPageSelected,
     * and each VOD page gets a VideoInfoLayer (which binds back to this fragment) followed by a
     * PlayerLayer. Live and custom pages get no layers.
     */
    private final TUIShortVideoListener shortVideoListener = new TUIShortVideoListener() {
        @Override
        public void onPageChanged(int position, TUIPlaySource source) {
            onPageSelected(position, source);
        }

        @Override
        public void onCreateVodLayer(TUIVodLayerManager manager, int position) {
            manager.addLayer(new VideoInfoLayer(bindingView.videoView, VideoListFragment.this, true, pageTag, sourceTag));
            manager.addLayer(new PlayerLayer());
        }

        @Override
        public void onCreateLiveLayer(TUILiveLayerManager manager, int position) {
        }

        @Override
        public void onCreateCustomLayer(TUICustomLayerManager manager, int position) {
        }
    };

    /**
     * Fields are assigned directly on the new instance, with seriesId and originSeriesId starting
     * equal. isDownloadSource is true only for the exact "FROM_DOWN_LOAD" origin, and it enables
     * the offline cache path in loadData and the offline button layout.
     */
    public static VideoListFragment newInstance(String seriesId, int episodeId, String fromCategory, String fromPage, String sourceTag) {
        VideoListFragment fragment = new VideoListFragment();
        fragment.seriesId = seriesId;
        fragment.originSeriesId = seriesId;
        fragment.episodeToPlay = episodeId;
        fragment.pageTag = fromCategory;
        fragment.fromPage = fromPage;
        fragment.sourceTag = sourceTag;
        fragment.isDownloadSource = "FROM_DOWN_LOAD".equals(fromPage);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_video_list;
    }

    /**
     * The isRegistered guard keeps EventBus from registering the same subscriber twice, since
     * EventBus throws on a second registration. Views and the player are built before loadData, so
     * the data manager exists when the first list arrives.
     */
    @Override
    public void init() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initViews();
        loadData(true);
    }

    /**
     * Stores the player objects of the page that just bound. The saved playbackRate is applied in
     * a runnable posted to the view, so a speed picked on an earlier page carries over. A failure
     * there is only printed.
     */
    @Override
    public synchronized void onControllerBind(TUIPlayerController playerController, ITUIVodPlayer vodPlayer, TUIBaseVideoView view) {
        UtilsLog.d("VideoLog", className + " onControllerBind ： ");
        playerView = view;
        this.playerController = playerController;
        this.vodPlayer = vodPlayer;
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    VideoListFragment.this.vodPlayer.setRate(playbackRate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One second after resume, the retain countdown restarts unless the retain dialog is already
     * showing. Playback, the page-view event and the product refresh happen only when
     * isCurrentPageFrom(pageTag) reports this fragment as the visible page, so a hidden instance
     * stays paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            bindingView.floatView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (UtilsUser.isShowingDialog(productRetainDialog)) {
                        return;
                    }
                    startRetainCountdown();
                }
            }, 1000L);
            if (isCurrentPageFrom(pageTag)) {
                UtilsLog.d("VideoLog", ":onResume 当前tab是" + className);
                resumePlay();
                trackPageView();
                fetchWatchHistory();
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Every pause logs the exit event, including the pause that onPageSelected triggers while a
     * pay dialog is up.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlay();
        trackExit();
    }

    /**
     * Used when the fragment lives in a pager. Becoming visible resumes playback, refreshes
     * product data and logs a page view. Becoming hidden only pauses.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            UtilsLog.d("VideoLog", className + ": isVisibleToUser : " + isVisibleToUser);
            resumePlay();
            fetchWatchHistory();
            trackPageView();
        } else {
            UtilsLog.d("VideoLog", className + ": isVisibleToUser : " + isVisibleToUser);
            pausePlay();
        }
    }

    /**
     * There are three cases. Online, it hides the no-network layout and fetches the list. Offline
     * with a download source and nothing loaded, it restores the JSON cached under
     * "KEY_SERIES_CACHE"+seriesId, or shows no-network if there is none. Offline otherwise, it
     * shows no-network only when no episodes are loaded, so already loaded pages keep their
     * layout.
     */
    public void loadData(boolean showLoading) {
        try {
            if (CheckNetwork.isNetworkConnected(getActivity())) {
                bindingView.noNetworkLayout.setVisibility(View.GONE);
                fetchSeriesList(showLoading);
            } else if (isDownloadSource) {
                if (UtilsApp.isListNull(episodeList)) {
                    bindingView.bottomLayout.setVisibility(View.GONE);
                    // The key matches the one applyEpisodes writes after every rebuild, so the
                    // cache holds the latest list seen for this series.
                    String cache = MmkvUtils.decodeString("KEY_SERIES_CACHE" + seriesId);
                    ShortListBean result = UtilsGson.fromJson(cache, ShortListBean.class);
                    if (result != null) {
                        restoreFromCache(result);
                    } else {
                        bindingView.emptyLayout.setVisibility(View.GONE);
                        bindingView.noNetworkLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    bindingView.noNetworkLayout.setVisibility(View.GONE);
                }
            } else {
                if (UtilsApp.isListNull(episodeList)) {
                    bindingView.bottomLayout.setVisibility(View.GONE);
                    bindingView.emptyLayout.setVisibility(View.GONE);
                    bindingView.noNetworkLayout.setVisibility(View.VISIBLE);
                } else {
                    bindingView.noNetworkLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing before release stops playback before the view's players are released. onDestroyView
     * calls this.
     */
    public void releasePlayer() {
        try {
            pausePlay();
            bindingView.videoView.release();
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * All buttons share this handler. Branches guarded by UtilsAntiShake.check return early when
     * it reports true, and any exception is only logged.
     */
    @Override
    public void onClick(View v) {
        try {
            UtilsLog.d("VideoLog", "curPosition " + currentPageIndex);
            int id = v.getId();
            if (id == R.id.layout_episode_title) {
                showSelectionsDialog();
            } else if (id == R.id.btn_reward) {
                if (UtilsAntiShake.check(id)) return;
                RewardsActivity.start(getActivity());
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("page_name", "VideoplayPage");
                UtilsEvent.event(UtilsEvent.reward_entrence_click, UtilsEvent.reward_entrence_click_cn, paramsMap);
            } else if (id == R.id.btn_follow) {
                toggleFollow();
            } else if (id == R.id.btn_ai) {
                AIActivity.start2(getActivity());
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("page_name", "VideoplayPage");
                UtilsEvent.event(UtilsEvent.chat_entrance_click, UtilsEvent.chat_entrance_click_cn, paramsMap);
            } else if (id == R.id.btn_share) {
                if (UtilsAntiShake.check(id)) return;
                shareSeries();
            } else if (id == R.id.btn_setting) {
                // For a downloaded series without network, only the fixed 720 option from
                // setup720Dialog is offered. Otherwise the player's reported resolutions are
                // queried.
                if (isDownloadSource && !CheckNetwork.isNetworkConnected(getActivity())) {
                    setup720Dialog();
                } else {
                    setupResolutionDialog(false);
                }
            } else if (id == R.id.btn_download) {
                // Subscribers get the episode download picker, and everyone else gets the VIP
                // dialog in download mode. The entrance event is logged in both cases with the
                // subscription state.
                if (currentSeries() == null) {
                    return;
                }
                if (currentSeries().subscribeFlag) {
                    showDownloadSelections();
                } else {
                    showVipDialog(true);
                }

                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("page_name", "VideoplayPage");
                paramsMap.put("series_id", seriesId);
                paramsMap.put("episode_number", "" + curVideoModel.episodes);
                paramsMap.put("is_membership", currentSeries().subscribeFlag);
                UtilsEvent.event(UtilsEvent.short_download_entrance_click, UtilsEvent.short_download_entrance_click_cn, paramsMap);
            } else if (id == R.id.backImageView) {
                if (UtilsAntiShake.check(id)) {
                    return;
                }
                getActivity().onBackPressed();
            } else if (id == R.id.btn_reload) {
                if (UtilsAntiShake.check(id)) return;
                loadData(false);
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }

    }

    /**
     * shouldDismissOnAd is cleared before dismissing the pay dialog, so its dismiss listener does
     * not open the ad unlock dialog while the fragment is being destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (seriesDetailDialog != null) {
            shouldDismissOnAd = false;
            seriesDetailDialog.dismissSafely();
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is set before super.onDestroyView so that page callbacks fired while the view
        // is torn down are ignored.
        isDestroyed = true;
        super.onDestroyView();
        releasePlayer();
    }

    /**
     * toggleFollow sets followed on its own success, so the first follow event after this
     * fragment's own toggle is skipped; its UI and cache are already updated. Events from other
     * screens update the cached series' likeFlag, and they update the like button only when that
     * series is the one on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFollowBean eventBean) {
        try {
            if (followed) {
                followed = false;
            } else {
                ShortListBean followedSeries = seriesCache.get(eventBean.seriesId);
                if (followedSeries != null) {
                    followedSeries.likeFlag = eventBean.likeFlag;
                    if (followedSeries == currentSeries()) {
                        bindingView.likeView.setSelected(eventBean.likeFlag);
                    }
                }
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Requests are debounced per class name, and any earlier timeout is cancelled first. The
     * episode is unlocked only in onAdDismissedFullScreenContent, and only if onUserEarnedReward
     * fired before it; it then calls unlockEpisode with the ad flag true. Loading shows the
     * loading dialog, and failure shows the reward-ad dialog.
     */
    private void showRewardAd() {
        try {
            if (UtilsAntiShake.check("showAD " + className)) {
                return;
            }
            cancelAdTimeout();

            BaseForm baseForm = new BaseForm();
            baseForm.addParam("type", 1);
            baseForm.addParam("seriesId", curVideoModel.seriesId);
            baseForm.addParam("episodeId", curVideoModel.seriesEpisodesId);
            baseForm.addParam("userId", "" + UtilsUser.getUserInfo().id);
            baseForm.addParam("deviceId", UtilsCommon.getDeviceId());
            baseForm.addParam("os", "Android");
            baseForm.addParam("timezone", UtilsCommon.getTimeZone());
            baseForm.addParam("appVersion", "2.3.6");
            baseForm.addParam("language", UtilsCommon.getAppLanguage());

            // Reset before each request so that a reward earned on an earlier ad cannot unlock the
            // episode when this ad closes.
            adRewardEarned = false;

            AdManager.getInstance().showRewardedAd(getActivity(), baseForm.toJson(), new AdCallback() {
                @Override
                public void onLoaded() {
                    dismissRewardAd();
                    showAdLoadingDialog();
                }

                @Override
                public void onClosed() {
                    dismissRewardAd();
                    dismissAdLayer();
                }

                @Override
                public void onFailed() {
                    dismissAdLayer();
                    showRewardAdDialog();
                }
            }, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    adRewardEarned = true;
                    dismissRewardAd();
                    dismissAdLayer();
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (unlockAdDialog != null && unlockAdDialog.isShowing()) {
                        unlockAdDialog.dismissDialog();
                    }
                    dismissRewardAd();
                    dismissAdLayer();
                    // The flag is cleared before unlocking so that a repeated dismiss callback
                    // cannot send a second unlock request.
                    if (adRewardEarned) {
                        adRewardEarned = false;
                        unlockEpisode(curVideoModel, true);
                    }
                }
            });
            // The timeout starts after the request is issued. onAdTimeout acts only if the
            // reward-ad dialog is still showing when it fires.
            scheduleAdTimeout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the dialog on first use and, on every call, sets its retry listener to request the
     * rewarded ad again through showRewardAd.
     */
    private void showAdLoadingDialog() {
        try {
            if (adLoadingDialog == null) {
                adLoadingDialog = new AdLoadingDialog(getActivity());
            }
            adLoadingDialog.setListener(new AdLoadingDialog.Listener() {
                @Override
                public void onRetry() {
                    showRewardAd();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created once and reused. It is shown when the ad fails to load, and dismissRewardAd closes
     * it.
     */
    private void showRewardAdDialog() {
        try {
            if (rewardAdDialog == null) {
                rewardAdDialog = new RewardAdDialog(getActivity());
            }
            rewardAdDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown only while ads remain (adTotalCount > 0 and adCompleteCount below it). For example, 2
     * watched out of 5 formats "2" and "5" into str_ad_watch_num. Retry starts another rewarded
     * ad.
     */
    private void showAdUnlockDialog() {
        try {
            UtilsLog.e("TAG_AD", "showDialogADUnlock adTotalCount ： " + adTotalCount);
            UtilsLog.e("TAG_AD", "showDialogADUnlock adCompleteCount ： " + adCompleteCount);
            if (adTotalCount > 0 && adTotalCount > adCompleteCount) {
                if (unlockAdDialog == null) {
                    unlockAdDialog = new UnlockAdDialog(getActivity());
                }
                String info = getString(R.string.str_ad_watch_num, "" + adCompleteCount, "" + adTotalCount);
                unlockAdDialog.show(info, currentSeries().coverLink, new UnlockAdDialog.Listener() {
                    @Override
                    public void onRetry() {
                        showRewardAd();
                    }
                });
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }

    }

    /**
     * Reads the offer that callers stored with UtilsUser.setProductRetain, and does nothing when
     * none is stored. Before showing, it hides the system bars and the floating countdown. On
     * dismiss it restores the bars, restarts the countdown, resumes playback if releaseTimeIsStart
     * is true, and fetches fresh retain data for the same entry.
     */
    private void showRetainDialog(Activity activity, boolean showEntry, boolean releaseTimeIsStart) {
        try {
            ProductRetainBean bean = UtilsUser.getProductRetain();
            UtilsLog.d("VideoLog", "挽留弹框数据缓存 ： " + bean);
            if (bean != null) {

                if (productRetainDialog == null) {
                    productRetainDialog = new RetainDialog(activity);
                }
                productRetainDialog.showWithData(bean, showEntry);
                productRetainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        try {
                            ImmersionBar.destroy(getActivity(), seriesDetailDialog);
                            startRetainCountdown();
                            // Only the VIP path passes true, because it set payDialogShowing
                            // itself. Clearing the flag here lets resumePlay run again.
                            if (releaseTimeIsStart) {
                                payDialogShowing = false;
                                resumePlay();
                            }
                            fetchRetainProduct(bean.entry);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ImmersionBar.with(getActivity(), seriesDetailDialog).hideBar(BarHide.FLAG_HIDE_BAR).init();
                UtilsUser.hideFloat(bindingView.floatView, countDownTimer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * shouldDismissOnAd is set true so that closing the dialog by hand can fall through to the ad
     * unlock offer. Code that closes it programmatically clears the flag first. Retain data for
     * "seriesDetail" is requested now, so it is ready to check when the dialog closes.
     */
    private void showPayDialog() {
        try {
            shouldDismissOnAd = true;
            if (seriesDetailDialog == null) {
                seriesDetailDialog = new TopUpDialog(getActivity(), "seriesDetail");
            }
            seriesDetailDialog.bindProducts(1, productList, curVideoModel.seriesEpisodesId, currentSeries().seriesId, curVideoModel.episodes, curVideoModel.bonusUnlockAble);
            seriesDetailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        UtilsLog.d("TAG_AD", "mPayListDialog ： onDismiss");
                        // When a retain offer for this entry is due it takes precedence. Otherwise
                        // a still-locked episode gets the rewarded-ad unlock dialog.
                        if (shouldShowRetain("seriesDetail")) {
                            UtilsUser.setProductRetain(productRetainCache);
                            showRetainDialog(getActivity(), false, false);
                        } else {
                            if (!curVideoModel.unlockFlag && shouldDismissOnAd) {
                                showAdUnlockDialog();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            fetchRetainProduct("seriesDetail");


            UtilsEvent.addEventAppViewScreen("VideoplayPage", "充值弹框");
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page_name", "VideoplayPage");
            paramsMap.put("recharge_tier_id", productList.tagId);
            paramsMap.put("series_id", seriesId);
            paramsMap.put("episode_number", "" + curVideoModel.episodes);
            UtilsEvent.event(UtilsEvent.videoPlay_bottom_pop__topup_exposure, UtilsEvent.videoPlay_bottom_pop__topup_exposure_cn, paramsMap);
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Rebuilds bitrateItems with an auto entry (width -1) at index 0, followed by the player's
     * resolutions whose width appears in the series' definitions. If the player reports none yet,
     * it retries up to 3 times, one second apart, with isRefreshHd true; each retry refreshes the
     * open dialog's options instead of showing it again.
     */
    private synchronized void setupResolutionDialog(boolean isRefreshHd) {
        bitrateItems.clear();
        bitrateWidth = -1;
        TUIPlayerBitrateItem auto = new TUIPlayerBitrateItem();
        auto.setWidth(-1);
        bitrateItems.add(0, auto);

        List<TUIPlayerBitrateItem> bitrateItemList = vodPlayer.getSupportResolution();
        if (UtilsApp.isListNull(bitrateItemList)) {
            // retryCount is incremented only when a retry actually runs. It resets to 0 once
            // resolutions arrive or after the third empty retry, so the next manual open starts a
            // fresh cycle.
            if (retryCount < 3) {
                UtilsThread.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryCount++;
                        setupResolutionDialog(true);
                    }
                }, 1000L);
            } else {
                retryCount = 0;
            }
        } else {
            retryCount = 0;
        }
        try {
            if (UtilsApp.isListNotNull(bitrateItemList) && currentSeries() != null && UtilsApp.isListNotNull(currentSeries().definitions)) {
                for (TUIPlayerBitrateItem bitrateItem : bitrateItemList) {
                    for (Integer code : currentSeries().definitions) {
                        if (bitrateItem.getWidth() == code) {
                            bitrateItems.add(bitrateItem);
                            break;
                        }
                    }
                }
            }

            // A real index is used only when the player reports one and autoBitrate is off. Widths
            // below 480 are shown as auto: for example, an index whose item is 360 wide gives -1.
            int curIndex = vodPlayer.getBitrateIndex();
            if (curIndex >= 0 && !autoBitrate) {
                bitrateWidth = bitrateItemList.get(curIndex).getWidth();
                if (bitrateWidth < 480) {
                    bitrateWidth = -1;
                }
            } else {
                bitrateWidth = -1;
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }

        UtilsLog.d("VideoLog", "当前分辨率 ： " + bitrateWidth);
        if (configDialog == null) {
            configDialog = new VideoConfigDialog(getActivity());
        }
        if (!isRefreshHd) {
            configDialog.showWithSelection(playbackRate, bitrateWidth, bitrateItems, new VideoConfigDialog.OnConfigChangeListener() {
                @Override
                public void onSpeedSelected(float speed) {
                    // playbackRate is kept in a field so onControllerBind can reapply it on every
                    // later page.
                    if (speed != playbackRate) {
                        playbackRate = speed;
                        vodPlayer.setRate(speed);
                    }
                }

                @Override
                public void onQualitySelected(long width, int height) {
                    if (currentSeries() == null) {
                        return;
                    }
                    // The 1080 option needs a subscription. Non-subscribers get the VIP dialog,
                    // the selection is ignored and the config dialog stays open.
                    if (1080L == width) {
                        if (!currentSeries().subscribeFlag) {
                            showVipDialog(false);
                            return;
                        }
                    }
                    configDialog.dismissSafely();
                    UtilsLog.d("VideoLog", "callbackBitrateIndex  HD ：" + width + "  index : " + height);
                    bitrateWidth = width;
                    // The second argument is treated as the picked position: 0 is the auto entry
                    // at the head of bitrateItems and only turns autoBitrate on. Any other pick
                    // finds the player's item with the same width and switches by its pixel count.
                    // For example, 540×960 gives 518400.
                    if (height == 0) {
                        autoBitrate = true;
                    } else {
                        for (int i = 0; i < bitrateItemList.size(); i++) {
                            TUIPlayerBitrateItem bean = bitrateItemList.get(i);
                            if (bitrateWidth == bean.getWidth()) {
                                autoBitrate = false;
                                bindingView.videoView.switchResolution((long) bean.getWidth() * bean.getHeight(), -1);
                                UtilsLog.d("VideoLog", "curIndex : " + i + " getWidth ： " + bean.getWidth() + " bean.getHeight():" + bean.getHeight());
                                return;
                            }
                        }
                    }
                }
            });
        } else {
            configDialog.refreshHdOptions(bitrateWidth, bitrateItems);
        }
    }

    /**
     * Used offline for downloads, where there is no resolution list to query. A single 720 entry
     * is shown selected; picking a quality just closes the dialog, while speed changes still
     * apply.
     */
    private synchronized void setup720Dialog() {
        bitrateItems.clear();
        TUIPlayerBitrateItem auto = new TUIPlayerBitrateItem();
        auto.setWidth(720);
        bitrateItems.add(auto);
        if (configDialog == null) {
            configDialog = new VideoConfigDialog(getActivity());
        }
        configDialog.showWithSelection(playbackRate, 720L, bitrateItems, new VideoConfigDialog.OnConfigChangeListener() {
            @Override
            public void onSpeedSelected(float speed) {
                if (speed != playbackRate) {
                    playbackRate = speed;
                    vodPlayer.setRate(speed);
                }
            }

            @Override
            public void onQualitySelected(long width, int height) {
                configDialog.dismissSafely();
            }
        });
    }

    /**
     * Returns without doing anything when the product list has no subscription products. Otherwise
     * it pauses and sets payDialogShowing so resumePlay stays blocked. On dismiss, a due retain
     * offer for "download" or "1080P" is shown with releaseTimeIsStart true; otherwise the flag is
     * cleared and playback resumes.
     */
    private void showVipDialog(boolean isForDownload) {
        try {
            if (UtilsApp.isListNull(productList.productSubInfoList)) {
                return;
            }
            pausePlay();
            payDialogShowing = true;
            if (payVipDialog == null) {
                payVipDialog = new PayListVipOnlyDialog(getActivity());
            }
            payVipDialog.bindVipProducts(productList, curVideoModel.seriesEpisodesId, currentSeries().seriesId, curVideoModel.episodes, isForDownload);
            payVipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    UtilsLog.d("TAG_AD", "mPayListVipOnlyDialog ： onDismiss");
                    if (shouldShowRetain(isForDownload ? "download" : "1080P")) {
                        UtilsUser.setProductRetain(productRetainCache);
                        showRetainDialog(getActivity(), false, true);
                    } else {
                        payDialogShowing = false;
                        resumePlay();
                    }
                }
            });
            fetchRetainProduct(isForDownload ? "download" : "1080P");

            if (isForDownload) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("page_name", "VideoplayPage");
                paramsMap.put("series_id", seriesId);
                paramsMap.put("episode_number", "" + curVideoModel.episodes);
                paramsMap.put("is_membership", false);
                UtilsEvent.event(UtilsEvent.short_download_vip_popup_exposure, UtilsEvent.short_download_vip_popup_exposure_cn, paramsMap);
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Switches the bound page's layer from play info to the lock view. Nothing happens when no
     * page has bound yet. The ad counter is refreshed first, and the price text uses a different
     * string when bonus coins can pay. The auto-unlock checkbox is hidden once auto-unlock is on.
     * Toggling it changes autoUnlock only in memory until unlockEpisode stores it.
     */
    private void showUnlockUi() {
        try {
            UtilsLog.d("VideoLog", "showUILock  tuiBaseVideoView == null : " + (playerView == null));
            if (playerView == null) {
                return;
            }
            updateAdCountView();

            View bgTag = playerView.findViewById(R.id.lock_bg);
            TextView tvPrice = playerView.findViewById(R.id.tv_unlock_price);
            View tvUnlock = playerView.findViewById(R.id.btn_unlock);
            View ttAd = playerView.findViewById(R.id.btn_watch_ad);
            playerView.findViewById(R.id.layout_lock).setVisibility(View.VISIBLE);
            playerView.findViewById(R.id.layout_play_info).setVisibility(View.GONE);
            if (curVideoModel.bonusUnlockAble) {
                tvPrice.setText(getString(R.string.str_need_coins_num, currentSeries().needCoins));
            } else {
                tvPrice.setText(getString(R.string.str_need_coins_num2, currentSeries().needCoins));
            }
            if (autoUnlock) {
                bgTag.setVisibility(View.GONE);
                bgTag.setSelected(true);
            } else {
                bgTag.setVisibility(View.VISIBLE);
                bgTag.setSelected(false);
            }
            bgTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        bgTag.setSelected(!bgTag.isSelected());
                        autoUnlock = bgTag.isSelected();
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("page_name", "VideoplayPage");
                        paramsMap.put("series_id", seriesId);
                        paramsMap.put("episode_number", "" + curVideoModel.episodes);
                        paramsMap.put("is_auto_unlock", autoUnlock);
                        UtilsEvent.event(UtilsEvent.videoPlay_episode_unlock_auto__unlock_click, UtilsEvent.videoPlay_episode_unlock_auto__unlock_click_cn, paramsMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The unlock button goes through onUnlockClick, and the watch-ad button opens the
            // rewards screen through onRewardClick.
            tvUnlock.setOnClickListener(this::onUnlockClick);
            ttAd.setOnClickListener(this::onRewardClick);

            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page_name", "VideoplayPage");
            paramsMap.put("series_id", seriesId);
            paramsMap.put("episode_number", "" + curVideoModel.episodes);
            UtilsEvent.event(UtilsEvent.videoPlay_episode_unlock__exposure, UtilsEvent.videoPlay_episode_unlock__exposure_cn, paramsMap);
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }


    }

    /**
     * A new runnable replaces the stored one, so cancelAdTimeout always removes the most recent
     * timeout. The delay comes from AdConfig.loadTimeout.
     */
    private void scheduleAdTimeout() {
        UtilsLog.d("TAG_AD", "开启上一个广告加载超时倒计时");
        adTimeoutRunnable = () -> onAdTimeout();
        handler.postDelayed(adTimeoutRunnable, AdConfig.loadTimeout);
    }

    /**
     * Acts only while the reward-ad dialog is still visible. It marks the load as timed out on
     * AdManager and swaps that dialog for the loading dialog.
     */
    private void onAdTimeout() {
        try {
            UtilsLog.d("TAG_AD", "广告加载超时");
            if (rewardAdDialog != null && rewardAdDialog.isShowing()) {
                UtilsLog.d("TAG_AD", "广告加载超时处理");
                AdManager.getInstance().adLoadTimedOut = true;
                dismissRewardAd();
                showAdLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUnlockClick(View view) {
        try {
            if (UtilsAntiShake.check(view.getId())) return;
            // Opens the pay flow only when prices are known, the server says the episode cannot be
            // unlocked, the series is not subscribed, and the user has not just come back from a
            // payment. fetchProductDetail(true) opens the pay dialog directly because productList
            // is set.
            if (productList != null && !canUnlock && !currentSeries().subscribeFlag && !returnedFromPay) {
                fetchProductDetail(true);
            } else {
                // returnedFromPay is consumed here, so only the first unlock click after a payment
                // bypasses the pay dialog.
                returnedFromPay = false;
                unlockEpisode(curVideoModel, false);
            }
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page_name", "VideoplayPage");
            paramsMap.put("series_id", seriesId);
            paramsMap.put("episode_number", "" + curVideoModel.episodes);
            UtilsEvent.event(UtilsEvent.videoPlay_episode_unlock__click, UtilsEvent.videoPlay_episode_unlock__click_cn, paramsMap);
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }

    }

    private void onRewardClick(View view) {
        try {
            RewardsActivity.start(getActivity());
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page_name", "VideoplayPage");
            UtilsEvent.event(UtilsEvent.reward_entrence_click, UtilsEvent.reward_entrence_click_cn, paramsMap);
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Static, package-level entry into startPlayList, callable from other classes in this package
     * with the fragment as an argument.
     */
    static void applyShortList(VideoListFragment fragment, ShortListBean shortListBean) {
        fragment.startPlayList(shortListBean);
    }

    /**
     * The action buttons are hidden first. The cached list is then handed to a DownloadUrlSyncTask
     * for this fragment, run on a background thread through UtilsThread.runOnSubThread.
     */
    private void restoreFromCache(ShortListBean shortListBean) {
        updateLoadingVisibility(false);
        UtilsThread.runOnSubThread(new DownloadUrlSyncTask(this, shortListBean));
    }

    private synchronized void onPageSelected(int index, TUIPlaySource upstreamPlaySource) {
        try {
            // While a pay or download dialog is up, paging to another page pauses playback and
            // logs an exit through onPause.
            if (payDialogShowing) {
                onPause();
            }
            UtilsLog.d("VideoLog", className + " onPageSelectedMethod index : " + index);
            // Repeated events for the same index and events after onDestroyView are dropped.
            // startPlayList resets currentPageIndex to -1, so the first page event of a new list
            // always passes.
            if (currentPageIndex == index || isDestroyed) {
                UtilsLog.d("VideoLog", className + " onPageSelectedMethod 本次拦截 index : " + index);
                return;
            }
            boolean isScrollUp = false;
            // isScrollUp is true only when moving to a higher index from an actual previous page,
            // for example 4 to 5. It is never true on the first selection, so the next-series
            // toast appears only when the user scrolls into an appended series.
            if (index > currentPageIndex && currentPageIndex != -1) {
                isScrollUp = true;
            }
            currentPageIndex = index;
            curVideoModel = unlockedEpisodes.get(index);
            // Crossing into an appended series switches seriesId, so currentSeries() and the title
            // bar now describe the new series. Its watch record is uploaded at that point.
            if (!UtilsApp.isEquals(seriesId, curVideoModel.seriesId)) {
                seriesId = curVideoModel.seriesId;
                addWatchHistory();
                if (isScrollUp) {
                    ToastUtils.showCenterLong(getString(R.string.tips_next_tips));
                }
            }

            if (isDownloadSource) {
                if (!CheckNetwork.isNetworkConnected(getActivity()) && UtilsApp.isNullString(curVideoModel.videoUrl)) {
                    ToastUtils.showCenter(getString(R.string.str_down_net_tips1));
                }

                if (!CheckNetwork.isNetworkConnected(getActivity()) && !TextUtils.isEmpty(lastVideoUrl) && TextUtils.equals(lastVideoUrl, curVideoModel.videoUrl)) {
                    ToastUtils.showCenter(getString(R.string.str_down_net_tips2));
                }
            }
            // A locked page shows the action buttons at once. For unlocked pages,
            // EventUpdateVideoUI controls them.
            if (!curVideoModel.unlockFlag) {
                updateLoadingVisibility(true);
            }
            updatePlayMode();
            bindingView.titleLayout.setVisibility(View.VISIBLE);
            bindingView.tvTitle.setText(UtilsApp.getStrShowText(currentSeries().nameWw));
            bindingView.likeView.setSelected(currentSeries().likeFlag);
            bindingView.tvEpisode.setText(UtilsApp.getStrShowText("EP." + curVideoModel.episodes));
            bindingView.tvTotalEpisodes.setText(UtilsApp.getStrShowText("/" + currentSeries().totalEpisodes));
            if (!curVideoModel.unlockFlag) {
                String unlock = UtilsSP.getString("KEY_AUTO_UN_LOCK", "KEY_AUTO_UN_LOCK");
                autoUnlock = "KEY_AUTO_UN_LOCK".equals(unlock);
                // && binds tighter than ||, so subscribers always unlock directly. Other users
                // unlock automatically only when auto-unlock is on and prices are unknown or
                // canUnlock is set. Otherwise the lock layer is shown and products are fetched;
                // with auto-unlock on, that fetch opens the pay dialog. For example: auto on,
                // prices loaded, canUnlock false, not subscribed leads to the lock layer and then
                // the pay dialog.
                if (autoUnlock && (productList == null || canUnlock) || currentSeries().subscribeFlag) {
                    unlockEpisode(curVideoModel, false);
                } else {
                    showUnlockUi();
                    fetchProductDetail(autoUnlock);
                }
            } else {
                resumePlay();
                // Reaching the last page while it is unlocked means the whole loaded list is
                // unlocked, so the next series is prefetched and appended.
                if (curVideoModel.unlockFlag && curVideoModel == unlockedEpisodes.get(unlockedEpisodes.size() - 1)) {
                    fetchNextSeries();
                }
            }
            // The series, duration and episode are captured now, so the exposure callback uploads
            // progress for this page even if the user has moved on by the time it fires.
            String videoSeriesId = seriesId;
            long videoDuration = 0;
            if (vodPlayer != null) {
                videoDuration = (long) vodPlayer.getDuration();
            }
            VideoModel videoModel = curVideoModel;
            videoModel.nameWw = currentSeries().nameWw;
            videoModel.likeFlag = currentSeries().likeFlag;
            // After the like container has been exposed for UtilsConstant.APP_UPLOAD_TIME,
            // progress for this page is uploaded through uploadProgress.
            ExposureRelativeLayout likeContainer = playerView.findViewById(R.id.layout_like);
            likeContainer.setTimeLimit(UtilsConstant.APP_UPLOAD_TIME);
            long finalDuration = videoDuration;
            likeContainer.setExposureCallback(new IExposureCallback() {
                @Override
                public void show(long startTime, long endTime) {
                    UtilsLog.e("VideoLog", className + " " + pageTag + " uploadProgress 曝光");
                    uploadProgress(videoModel, videoSeriesId, finalDuration);
                }
            });
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }

    }

    /**
     * Clearing the field after removing the callback keeps a second cancel from calling the
     * handler again for the same runnable.
     */
    private void cancelAdTimeout() {
        try {
            if (adTimeoutRunnable != null) {
                UtilsLog.d("TAG_AD", "取消上一个广告加载超时倒计时");
                handler.removeCallbacks(adTimeoutRunnable);
                adTimeoutRunnable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes product, ad-count and wallet data through fetchProductDetail(false). It never
     * opens the pay dialog.
     */
    private void fetchWatchHistory() {
        try {
            fetchProductDetail(false);
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Skipped when seriesId is empty. initViews calls it for hosts other than MainActivity, and
     * onPageSelected calls it on entering a new series. On success, EventWatchHistoryBean lets
     * other screens refresh their history.
     */
    public void addWatchHistory() {
        try {
            if (UtilsApp.isNullString(seriesId)) {
                return;
            }
            BaseForm baseForm = new BaseForm();
            baseForm.addParam("seriesId", seriesId);
            baseForm.addParam("contentSource", UtilsConstant.contentSourceVideo);
            viewModel.uploadWatchRecord2(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onNext(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        EventBus.getDefault().post(new EventWatchHistoryBean());
                    }
                }
            });
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    // flag: 1 = load a new series, 2 = refresh after an unlock, 3 = append the next series
    private void applyEpisodes(ShortListBean shortListBean, int flag) {
        // A null list is ignored, which covers both failed cache parsing and missing response
        // data.
        if (shortListBean == null) {
            return;
        }
        try {
            // seriesId is set and the series cached first, because the loop below reads
            // currentSeries() for the resume episode.
            if (flag == 1) {
                seriesId = shortListBean.seriesId;
                seriesCache.put(seriesId, shortListBean);
                episodeList.clear();
                episodeList.addAll(shortListBean.episodeList);
            }
            List<VideoModel> toAdd = new ArrayList<>();
            // toAdd mirrors what the rebuild below adds for the new series: its unlocked prefix
            // plus the first locked episode. For example, [U,U,L,L] gives [U,U,L], which is then
            // appended to the view as new pages.
            if (flag == 3) {
                List<VideoModel> episodes = shortListBean.episodeList;
                episodeList.addAll(episodes);
                for (int i = 0; i < episodes.size(); i++) {
                    VideoModel episode = episodes.get(i);
                    if (episode.unlockFlag) {
                        toAdd.add(episode);
                    } else {
                        toAdd.add(episode);
                        break;
                    }
                }
            }
            // Rebuilt from scratch on every call by walking episodeList and stopping right after
            // the first locked episode. For example, [U,U,U,L,L] gives four pages, the last being
            // the lock page.
            unlockedEpisodes.clear();
            for (int i = 0; i < episodeList.size(); i++) {
                VideoModel episode = episodeList.get(i);
                if (episode.unlockFlag) {
                    if (flag == 1) {

                        // With flag 1, an explicit episodeToPlay wins. Otherwise the series' saved
                        // currentEpisodes chooses the starting page among the unlocked episodes.
                        if (episodeToPlay > 0) {
                            if (episode.episodes == episodeToPlay) {
                                playIndex = i;
                            }
                        } else {
                            if (episode.episodes == currentSeries().currentEpisodes) {
                                playIndex = i;
                            }
                        }
                    }
                    unlockedEpisodes.add(episode);
                } else {
                    if (flag == 1) {

                        // If the saved episode is the first locked one, playback starts on the
                        // page before it. For example, currentEpisodes 4 sitting locked at index 3
                        // gives playIndex 2.
                        if (episode.episodes == currentSeries().currentEpisodes) {
                            playIndex = i - 1;
                        }
                    }

                    unlockedEpisodes.add(episode);
                    break;
                }
            }
            if (flag == 1) {
                // Keeps playIndex within the pages just built, since the page list ends at the
                // first locked episode.
                if (playIndex > unlockedEpisodes.size() - 1) {
                    playIndex = unlockedEpisodes.size() - 1;
                }
                bindingView.videoView.setModels(UtilsApp.transToSource(unlockedEpisodes, pageTag));
            } else if (flag == 2) {
                // flag 2 replaces the current page in place with the now unlocked model. If the
                // rebuild grew the list, the newly exposed page is appended. For example, pages
                // [U,U,L]: unlocking the third page rebuilds [U,U,U,L], 4 against 3 in the view,
                // so the final L is appended.
                dataManager.replaceData(UtilsApp.transToSource(curVideoModel, pageTag), currentPageIndex);
                if (dataManager.getCurrentDataCount() != unlockedEpisodes.size()) {
                    bindingView.videoView.appendModels(UtilsApp.transToSource(unlockedEpisodes.subList(unlockedEpisodes.size() - 1, unlockedEpisodes.size()), pageTag));
                }
            } else {
                if (shortListBean.episodeList != null) {
                    bindingView.videoView.appendModels(UtilsApp.transToSource(toAdd, pageTag));
                }
            }
            // Every successful rebuild updates the loop mode, refreshes product data and stores
            // this list's JSON under "KEY_SERIES_CACHE"+seriesId for offline loading.
            updatePlayMode();
            fetchWatchHistory();
            MmkvUtils.encode("KEY_SERIES_CACHE" + shortListBean.seriesId, UtilsGson.toJson(shortListBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the auto-unlock preference before each attempt. isRtbTag is sent as adUnlockFlag and
     * is true only when called after a rewarded ad. A network error or a refused unlock puts the
     * lock layer back. Code "50009" sends the user to the pay dialog through
     * fetchProductDetail(true), which also closes the loading dialog. Other refusals close the
     * loading dialog and show the server message.
     */
    private void unlockEpisode(VideoModel videoModel, boolean isRtbTag) {
        try {
            if (videoModel == null || currentSeries() == null) {
                return;
            }
            if (autoUnlock) {
                UtilsSP.putString("KEY_AUTO_UN_LOCK", "KEY_AUTO_UN_LOCK");
            } else {
                UtilsSP.putString("KEY_AUTO_UN_LOCK", "KEY_AUTO_UN_LOCK_NO");
            }
            BaseForm baseForm = new BaseForm();
            baseForm.addParam("seriesEpisodesId", videoModel.seriesEpisodesId);
            baseForm.addParam("seriesId", currentSeries().seriesId);
            baseForm.addParam("unlockFlag", false);
            baseForm.addParam("adUnlockFlag", isRtbTag);
            showloadDialog();

            viewModel.unlockSeries2(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showUnlockUi();
                    closeLoadDialog();
                }

                @Override
                public void onNext(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        closeLoadDialog();
                        onUnlockSuccess(videoModel);
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("page_name", "VideoplayPage");
                        paramsMap.put("series_id", seriesId);
                        paramsMap.put("episode_number", "" + curVideoModel.episodes);
                        paramsMap.put("is_auto_unlock", autoUnlock);
                        // The success event casts data to UnlockBean without a null check, unlike
                        // the failure branch below. Any exception there is caught by the outer try
                        // only if it happens synchronously.
                        paramsMap.put("unlock_method", "" + ((UnlockBean) baseResultBean.data).unlockMethod);
                        paramsMap.put("is_unlock_successful", true);
                        UtilsEvent.event(UtilsEvent.videoPlay_episode_unlock__success, UtilsEvent.videoPlay_episode_unlock__success_cn, paramsMap);
                    } else {
                        if ("50009".equals(baseResultBean.code)) {
                            showUnlockUi();
                            fetchProductDetail(true);
                        } else {
                            showUnlockUi();
                            closeLoadDialog();
                            ToastUtils.showCenter(baseResultBean.msg);
                        }
                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("page_name", "VideoplayPage");
                        paramsMap.put("series_id", seriesId);
                        paramsMap.put("episode_number", "" + curVideoModel.episodes);
                        paramsMap.put("is_auto_unlock", autoUnlock);
                        if (baseResultBean.data != null) {
                            paramsMap.put("unlock_method", "" + ((UnlockBean) baseResultBean.data).unlockMethod);
                        } else {
                            paramsMap.put("unlock_method", "");
                        }
                        paramsMap.put("is_unlock_successful", false);
                        UtilsEvent.event(UtilsEvent.videoPlay_episode_unlock__success, UtilsEvent.videoPlay_episode_unlock__success_cn, paramsMap);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both models are marked because the caller's model and curVideoModel may differ. The rebuild
     * with flag 2 then exposes the next page. If the last page is now unlocked, the next series is
     * fetched. Playback resumes after 500 ms only if the view's page count has caught up with
     * unlockedEpisodes.
     */
    private void onUnlockSuccess(VideoModel videoModel) {
        UtilsLog.d("VideoLog", "解锁成功");
        EventBus.getDefault().post(new EventUnLockSuccess());
        videoModel.unlockFlag = true;
        curVideoModel.unlockFlag = true;
        playerView.findViewById(R.id.layout_lock).setVisibility(View.GONE);
        playerView.findViewById(R.id.layout_play_info).setVisibility(View.GONE);
        applyEpisodes(currentSeries(), 2);
        if (unlockedEpisodes.get(unlockedEpisodes.size() - 1).unlockFlag) {
            fetchNextSeries();
        }
        bindingView.videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dataManager.getCurrentDataCount() == unlockedEpisodes.size()) {
                        resumePlay();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500L);
        updatePlayMode();
    }

    /**
     * Same server unlock as unlockEpisode, but without the ad flag and without storing the
     * auto-unlock preference. On success the episode at index starts downloading, and the page
     * list is rebuilt. The loading dialog is also closed in onComplete, so it closes on refusals
     * too.
     */
    private void unlockEpisodeFromDownload(VideoModel videoModel, int index) {
        if (videoModel == null || currentSeries() == null) {
            return;
        }
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("seriesEpisodesId", videoModel.seriesEpisodesId);
        baseForm.addParam("seriesId", currentSeries().seriesId);
        baseForm.addParam("unlockFlag", false);
        showloadDialog();

        viewModel.unlockSeries2(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                closeLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showCenter(e.getMessage());
            }

            @Override
            public void onNext(BaseResultBean bean) {
                if (bean.isSuccess()) {
                    closeLoadDialog();
                    UtilsLog.d("VideoLog", "解锁成功");
                    downSelectionsDialog.downloadEpisode(index);
                    videoModel.unlockFlag = true;
                    applyEpisodes(currentSeries(), 2);
                    if (unlockedEpisodes.get(unlockedEpisodes.size() - 1).unlockFlag) {
                        fetchNextSeries();
                    }

                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("page_name", "VideoplayPage");
                    paramsMap.put("series_id", seriesId);
                    paramsMap.put("episode_number", "" + videoModel.episodes);
                    paramsMap.put("is_auto_unlock", autoUnlock);
                    paramsMap.put("unlock_method", "" + ((UnlockBean) bean.data).unlockMethod);
                    paramsMap.put("is_unlock_successful", true);
                    UtilsEvent.event(UtilsEvent.videoPlay_episode_unlock__success, UtilsEvent.videoPlay_episode_unlock__success_cn, paramsMap);
                } else {
                    ToastUtils.showCenter(bean.msg);
                }
            }
        });
    }

    /**
     * fetchingNext keeps calls from onPageSelected and the unlock paths from issuing parallel
     * requests, and every exit path clears it. The first request gets the next series id. If that
     * series is not yet cached, the second request loads its list, caches it and appends it with
     * flag 3.
     */
    private synchronized void fetchNextSeries() {
        if (fetchingNext)
            return;
        fetchingNext = true;
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("seriesId", seriesId);
        viewModel.loadNextSeries(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                fetchingNext = false;
            }

            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    String nextSeriesId = ((NextVideoBean) baseResultBean.data).seriesId;
                    // An id whose value from getLongByString is not above 0 ends the chain, and
                    // nothing is appended.
                    if (UtilsApp.getLongByString(nextSeriesId) > 0) {
                        if (seriesCache.containsKey(nextSeriesId)) {
                            fetchingNext = false;
                        } else {
                            BaseForm baseForm = new BaseForm();
                            baseForm.addParam("seriesId", nextSeriesId);
                            viewModel.loadShortsList(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    fetchingNext = false;
                                }

                                @Override
                                public void onNext(BaseResultBean baseResultBean) {
                                    if (baseResultBean.isSuccess()) {
                                        // The cache is checked again after the second response, so
                                        // a series that arrived through another path is not
                                        // appended twice.
                                        if (seriesCache.containsKey(nextSeriesId)) {
                                            fetchingNext = false;
                                        } else {
                                            seriesCache.put(nextSeriesId, (ShortListBean) baseResultBean.data);
                                            applyEpisodes((ShortListBean) baseResultBean.data, 3);
                                            fetchingNext = false;
                                        }
                                    } else {
                                        fetchingNext = false;
                                    }
                                }
                            });
                        }
                    } else {
                        fetchingNext = false;
                    }
                } else {
                    fetchingNext = false;

                }
            }
        });
    }

    /**
     * Copies the bonus and coin values from the last product response into the cached user page
     * for this user's uid, so the cached wallet matches what the server just reported.
     */
    private void updateCachedUserPage() {
        try {
            UserPageBean pageCache = UtilsCache.getCache("KEY_CACHE_GET_USER_PAGE" + UtilsUser.getUserInfo().uid, UserPageBean.class);
            if (pageCache != null && pageCache.userWalletResp != null) {
                pageCache.userWalletResp.bonus = UtilsApp.getStrShowText(UtilsApp.userBonusAPP);
                pageCache.userWalletResp.coins = UtilsApp.getStrShowText(UtilsApp.userCoinsAPP);
                UtilsCache.setCache("KEY_CACHE_GET_USER_PAGE" + UtilsUser.getUserInfo().uid, pageCache);
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }

    }

    private void fetchSeriesList(boolean showLoading) {
        // Without an origin series id there is nothing to request, and the empty state is shown
        // immediately.
        if (UtilsApp.isNullString(originSeriesId)) {
            bindingView.emptyLayout.setVisibility(View.VISIBLE);
            bindingView.titleLayout.setVisibility(View.GONE);
            bindingView.bottomLayout.setVisibility(View.GONE);
            return;
        }

        // The spinner is shown only for a first load with showLoading set, so a reload over
        // existing episodes keeps them visible.
        if (showLoading && UtilsApp.isListNull(episodeList)) {
            bindingView.loadingImage.setVisibility(View.VISIBLE);
        }
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("seriesId", originSeriesId);
        viewModel.loadShortsList(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    startPlayList((ShortListBean) baseResultBean.data);
                } else if ("30001".equals(baseResultBean.code)) {
                    bindingView.emptyLayout.setVisibility(UtilsApp.isListNull(episodeList) ? View.VISIBLE : View.GONE);
                    bindingView.titleLayout.setVisibility(UtilsApp.isListNull(episodeList) ? View.GONE : View.VISIBLE);
                    bindingView.bottomLayout.setVisibility(UtilsApp.isListNull(episodeList) ? View.GONE : View.VISIBLE);
                    UtilsThread.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getActivity().finish();
                            } catch (Exception e) {
                                UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
                            }
                        }
                    }, 1500L);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // After every response, the empty, title and bottom layouts follow whether any
                // episodes are loaded, and the spinner is hidden.
                bindingView.emptyLayout.setVisibility(UtilsApp.isListNull(episodeList) ? View.VISIBLE : View.GONE);
                bindingView.titleLayout.setVisibility(UtilsApp.isListNull(episodeList) ? View.GONE : View.VISIBLE);
                bindingView.bottomLayout.setVisibility(UtilsApp.isListNull(episodeList) ? View.GONE : View.VISIBLE);
                bindingView.loadingImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Splits the current series into tabs of 30. For example, 65 episodes give [0,30], [30,60] and
     * [60,65], while exactly 60 gives only [0,30] and [30,60], because the remainder check adds
     * nothing. A series with no episodes returns an empty list.
     */
    private List<VideoTabList> buildEpisodeTabs() {
        try {
            tabList.clear();
            int episodeSize = currentSeries().episodeList.size();
            if (episodeSize < 1) {
                return this.tabList;
            }
            int tabStep = 30;
            int tabIndex = 0;
            int tabEnd = tabStep;
            while (tabEnd <= episodeSize) {
                VideoTabList tab = new VideoTabList();
                tab.start = tabIndex * tabStep;
                tab.end = tabEnd;
                this.tabList.add(tab);
                tabEnd += tabStep;
                tabIndex++;
            }
            if (episodeSize % tabStep != 0) {
                VideoTabList tab = new VideoTabList();
                tab.start = tabIndex * tabStep;
                tab.end = episodeSize;
                this.tabList.add(tab);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.tabList;
    }

    private void initViews() {
        // Title and bottom layouts stay hidden until onPageSelected or fetchSeriesList's
        // completion decides their state.
        UtilsGlide.loadLocalRes(getActivity(), R.drawable.loading, bindingView.loadingImage);
        bindingView.titleLayout.setVisibility(View.GONE);
        bindingView.bottomLayout.setVisibility(View.GONE);
        bindingView.titleLayout.setOnClickListener(this);
        bindingView.backButton.setOnClickListener(this);
        bindingView.followButton.setOnClickListener(this);
        bindingView.aiButton.setOnClickListener(this);
        bindingView.shareButton.setOnClickListener(this);
        bindingView.settingButton.setOnClickListener(this);
        bindingView.downloadButton.setOnClickListener(this);
        bindingView.rewardButton.setOnClickListener(this);
        bindingView.retryButton.setOnClickListener(this);
        // When the exposure layout reports an exposure, the continued-watch event logs the elapsed
        // time since getStartExposureTime, in milliseconds from System.currentTimeMillis.
        bindingView.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show(long startTime, long endTime) {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("page_name", "VideoplayPage");
                paramsMap.put("series_id", seriesId);
                if (curVideoModel != null) {
                    paramsMap.put("episode_number", "" + curVideoModel.episodes);
                }
                paramsMap.put("short_watch_time", System.currentTimeMillis() - bindingView.exposureLayout.getStartExposureTime());
                UtilsEvent.event(UtilsEvent.shorts_play_continue, UtilsEvent.shorts_play_continue_cn, paramsMap);
            }
        });

        // The watch record is uploaded at creation only when the host is not MainActivity;
        // otherwise it is recorded later, when paging enters a new series.
        if (!(getActivity() instanceof MainActivity)) {
            addWatchHistory();
        }
        initPlayer();
    }

    /**
     * The listener and strategies are set before any models arrive. The data manager is taken from
     * the view last, so applyEpisodes, dispatchTouch and the unlock paths depend on this having
     * run from init.
     */
    private void initPlayer() {
        bindingView.videoView.setListener(shortVideoListener);
        TUIPlayerVodStrategy vodStrategy = new TUIPlayerVodStrategy.Builder()
                .setIsRetainPreVod(false)
                .setMediaType(1)
                .setRenderMode(0)
                .setPreferredResolution(921600L)
                .setResumeMode(2)
                .setRetryCount(3)
                .build();
        bindingView.videoView.setVodStrategy(vodStrategy);
        TUIPlayerLiveStrategy liveStrategy = new TUIPlayerLiveStrategy.Builder()
                .setIsRetainPreLive(false)
                .setRenderMode(1)
                .build();
        bindingView.videoView.setLiveStrategy(liveStrategy);
        bindingView.videoView.setItemAnimator(null);
        PlayerHelper.getInstance().configure(0, false, false, 0);
        dataManager = bindingView.videoView.getDataManager();
    }

    /**
     * Stores the offer in productRetainCache only on success. The loading dialog is closed on both
     * success and error.
     */
    private void fetchRetainProduct(String entry) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("entry", entry);
        viewModel.loadBackDialogData(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoadDialog();
            }

            @Override
            public void onNext(BaseResultBean bean) {
                closeLoadDialog();
                if (bean.isSuccess()) {
                    productRetainCache = (ProductRetainBean) bean.data;
                }
            }
        });
    }

    /**
     * Always false after a payment in this fragment. Otherwise it is true only when the cached
     * offer's entry matches the dialog that closed, the floating countdown is not visible, and the
     * offer's startTime is positive and already reached. For example, an offer cached for "1080P"
     * is not shown when the "seriesDetail" pay dialog closes.
     */
    private boolean shouldShowRetain(String pageEntry) {
        try {
            if (paySuccess) {
                return false;
            }
            if (productRetainCache != null && pageEntry.equals(productRetainCache.entry)) {
                if (bindingView.floatView.getVisibility() != View.VISIBLE) {
                    if (productRetainCache.startTime > 0 && System.currentTimeMillis() >= productRetainCache.startTime) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Cancels any running timer and hides the float first, so each call restarts cleanly. The
     * deadline is countdown seconds × 1000 + startTime. For example, 600 seconds from start T ends
     * at T + 600000 ms. The float is shown only while time remains, with its saved drag position
     * restored and a click opening the retain dialog.
     */
    private synchronized void startRetainCountdown() {
        try {
            long startTime = UtilsUser.getTimeStartCur();
            ProductRetainBean info = UtilsUser.getProductRetain();
            if (countDownTimer != null)
                countDownTimer.cancel();
            bindingView.floatView.setVisibility(View.GONE);
            if (startTime > 0 && info != null) {
                long timeout = (info.countdown * 1000L) + startTime;
                long offset = timeout - System.currentTimeMillis();
                if (offset > 0) {
                    startRetainTimer(offset);

                    bindingView.floatView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String floatJson = MmkvUtils.decodeString("KEY_FLOAT");
                                if (UtilsApp.isNotNullString(floatJson)) {
                                    FloatBean bean = UtilsGson.fromJson(floatJson, FloatBean.class);
                                    if (bean != null) {
                                        bindingView.floatView.setFrameLayoutLocation(bean.left, bean.top, bean.right, bean.bottom);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    bindingView.floatView.setOnDragViewClickListener(new CustomerServiceView.onDragViewClickListener() {
                        @Override
                        public void onClick() {
                            try {
                                if (UtilsAntiShake.checkWithTime(bindingView.floatView, 1000)) {
                                    return;
                                }
                                showRetainDialog(getActivity(), true, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text is set before the timer starts, so the float shows the right value before the first
     * one-second tick. onFinish hides the float.
     */
    public void startRetainTimer(long offset) {
        try {
            bindingView.tvCountdown.setText(UtilsTime.getDateTaskStr2(offset));
            bindingView.floatView.setVisibility(View.VISIBLE);
            countDownTimer = new ComTimeCount(offset, 1000L, new ComTimeCount.OnListener() {
                @Override
                public synchronized void onTick(long millisUntilFinished) {
                    bindingView.tvCountdown.setText(UtilsTime.getDateTaskStr2(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    bindingView.floatView.setVisibility(View.GONE);
                }
            });
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while a pay, VIP, download or login dialog owns the screen. resumePlay returns early
     * while it is set, and onPageSelected pauses.
     */
    boolean payDialogShowing = false;

    private synchronized void showSelectionsDialog() {
        try {
            if (selectionsDialog == null) {
                selectionsDialog = new VideoSelectionsDialog(getActivity());
            }
            // The highlighted index refers to the current series' own episode list, not to the
            // page list, which may also hold earlier series.
            int curIndex = currentSeries().episodeList.indexOf(curVideoModel);
            selectionsDialog.setData(curIndex, currentSeries(), currentSeries().episodeList, buildEpisodeTabs(), new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        VideoModel next = currentSeries().episodeList.get(position);
                        // Only episodes present in unlockedEpisodes (the unlocked ones and the
                        // first locked one) can be opened. Others show a toast asking to unlock in
                        // order.
                        int nextIndex = unlockedEpisodes.indexOf(next);
                        if (nextIndex == -1) {
                            ToastUtils.showCenter(getResources().getString(R.string.tips_un_lock_order));
                        } else {
                            selectionsDialog.dismissDialog();
                            bindingView.videoView.startPlayIndex(nextIndex);
                        }
                    } catch (Exception e) {
                        UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private synchronized void showDownloadSelections() {
        try {
            if (downSelectionsDialog == null) {
                downSelectionsDialog = new VideoSelectionsDownDialog(getActivity());
            }
            pausePlay();
            payDialogShowing = true;
            // Pausing and setting payDialogShowing keeps playback stopped while the picker is
            // open. The dismiss listener below clears both.
            int curIndex = currentSeries().episodeList.indexOf(curVideoModel);

            downSelectionsDialog.setData(curIndex, currentSeries(), currentSeries().episodeList, buildEpisodeTabs(), new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        VideoModel next = currentSeries().episodeList.get(position);
                        int nextIndex = unlockedEpisodes.indexOf(next);
                        if (nextIndex == -1) {
                            ToastUtils.showCenter(getResources().getString(R.string.tips_un_lock_order));
                        } else {
                            // Reading episodeList at the page index works because unlockedEpisodes
                            // is always a prefix of episodeList, so the same index holds the same
                            // episode. Unlocked episodes download at once, and locked ones are
                            // unlocked first.
                            VideoModel unlockNext = episodeList.get(nextIndex);
                            if (unlockNext.unlockFlag) {
                                downSelectionsDialog.downloadEpisode(nextIndex);
                            } else {
                                unlockEpisodeFromDownload(unlockNext, nextIndex);
                            }
                        }
                    } catch (Exception e) {
                        UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
                    }
                }
            });
            downSelectionsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    payDialogShowing = false;
                    resumePlay();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the top-up success event. From then on it suppresses every retain dialog for the rest
     * of this fragment's life.
     */
    private boolean paySuccess = false;

    /**
     * Does nothing when no pages are loaded. With shouldUnlockAfter and prices already known, it
     * opens the pay dialog directly. Otherwise it requests products for the last page's episode,
     * the lock page; on success it stores counts and wallet values, then calls itself with true,
     * which now takes the first branch and opens the pay dialog.
     */
    private void fetchProductDetail(boolean shouldUnlockAfter) {
        if (UtilsApp.isListNull(unlockedEpisodes)) {
            return;
        }
        if (shouldUnlockAfter && productList != null) {
            closeLoadDialog();
            showPayDialog();
        } else {
            VideoModel videoModel = unlockedEpisodes.get(unlockedEpisodes.size() - 1);
            BaseForm baseForm = new BaseForm();
            baseForm.addParam("entry", "seriesDetail");
            baseForm.addParam("seriesEpisodesId", videoModel.seriesEpisodesId);
            viewModel.loadProductList(getActivity(), shouldUnlockAfter, baseForm.toJson(), new CusObserver<BaseResultBean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    closeLoadDialog();
                }

                @Override
                public void onNext(BaseResultBean baseResultBean) {
                    closeLoadDialog();
                    if (baseResultBean.isSuccess()) {
                        productList = (ProductListBean) baseResultBean.data;
                        canUnlock = productList.canUnLock;
                        adCompleteCount = productList.adCompleteCount;
                        adTotalCount = productList.adTotalCount;
                        updateAdCountView();
                        if (shouldUnlockAfter) {
                            fetchProductDetail(true);
                        }
                        UtilsApp.userBonusAPP = productList.acctInfo.bonus;
                        UtilsApp.userCoinsAPP = productList.acctInfo.coins;
                        updateCachedUserPage();
                    } else if (shouldUnlockAfter) {
                        ToastUtils.showCenter(baseResultBean.msg);
                    }
                }
            });
        }
    }

    /**
     * The share link is built from the share base URL, the upper-cased app language, the user id
     * as channel_id and the current series id. Nothing is shared before the first page is
     * selected.
     */
    private void shareSeries() {
        if (curVideoModel == null) {
            return;
        }
        String url = UtilsConstant.getUrlShare();
        String lang = UtilsCommon.getAppLanguage().toUpperCase();
        String seriesId = this.seriesId;
        long channelId = UtilsUser.getUserInfo().id;
        String link = url + "/share/v10?language=" + lang + "&mediaSource=Facebook&channel_id=" + channelId + "&seriesId=" + seriesId + "&episoder=1";
        UtilsApp.startShare(getActivity(), "", link);
    }

    private void toggleFollow() {
        try {
            BaseForm baseForm = new BaseForm();
            // The request carries the opposite of the button's current state, read before
            // toggleLikeView flips the button and the cached series.
            baseForm.addParam("likeFlag", !bindingView.likeView.isSelected());
            baseForm.addParam("seriesId", currentSeries().seriesId);
            toggleLikeView();
            viewModel.loadSeriesLike(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
                @Override
                public void onNext(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        // followed is set before posting, so this fragment's own onEvent handler
                        // skips the event it is about to receive.
                        followed = true;
                        EventBus.getDefault().post(new EventFollowBean().setSeriesId(currentSeries().seriesId).setLikeFlag(currentSeries().likeFlag));
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by this fragment's successful toggleFollow and cleared by the next EventFollowBean
     * it receives.
     */
    boolean followed = false;
    boolean isDownloadSource = false;
    String lastVideoUrl = "";
    int playIndex = 0;
    boolean fetchingNext = false;
    /**
     * Every series loaded on this page, keyed by its id. currentSeries() reads it through
     * seriesId, and fetchNextSeries checks it to avoid loading a series twice.
     */
    Map<String, ShortListBean> seriesCache = new HashMap<>();

    /**
     * -1 means no page has been selected yet. onPageSelected uses that to tell a first selection
     * from a scroll.
     */
    int currentPageIndex = -1;

    /**
     * Writing the new state into the cached series lets onPageSelected and the follow event show
     * it on later pages of the same series.
     */
    private void toggleLikeView() {
        try {
            bindingView.likeView.setSelected(!bindingView.likeView.isSelected());
            currentSeries().likeFlag = bindingView.likeView.isSelected();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the top-up success event and consumed by the next unlock click, which then tries the
     * server unlock instead of opening the pay dialog.
     */
    boolean returnedFromPay = false;

    /**
     * The last page (the lock page or the end of the list) uses mode 0, which the log labels
     * single loop. Every other page uses mode 1, labelled list loop, so playback advances to the
     * next page.
     */
    private void updatePlayMode() {
        if (currentPageIndex == unlockedEpisodes.size() - 1) {
            UtilsLog.d("VideoLog", "updatePlayMode : ListPlayMode.MODE_ONE_LOOP");
            bindingView.videoView.setPlayMode(0);
        } else {
            UtilsLog.d("VideoLog", "updatePlayMode : ListPlayMode.MODE_LIST_LOOP");
            bindingView.videoView.setPlayMode(1);
        }
    }

    /**
     * Returns null while seriesId is not in the cache, for example before the first list arrives.
     */
    private ShortListBean currentSeries() {
        return seriesCache.get(seriesId);
    }

    private void startPlayList(ShortListBean result) {
        try {
            // The page index is reset so the first page event after setModels is not filtered out
            // as a repeat.
            currentPageIndex = -1;
            playIndex = 0;
            applyEpisodes(result, 1);
            // The player starts at playIndex 100 ms after the models are set. The start event logs
            // playIndex + 1 as the episode number.
            bindingView.videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UtilsLog.d("VideoLog", className + " : startPlayIndex ： " + playIndex);
                    bindingView.videoView.startPlayIndex(playIndex);
                }
            }, 100L);

            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page_name", "VideoplayPage");
            paramsMap.put("series_id", seriesId);
            paramsMap.put("episode_number", "" + (playIndex + 1));
            UtilsEvent.event(UtilsEvent.shorts_play_start, UtilsEvent.shorts_play_start_cn, paramsMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While ads remain, the counter layout replaces the watch-ad button, and tapping it starts a
     * rewarded ad. Once all ads are watched, or none are offered, the button returns.
     */
    private void updateAdCountView() {
        try {
            if (playerView == null) {
                return;
            }
            View ttAd = playerView.findViewById(R.id.btn_watch_ad);
            View adLay = playerView.findViewById(R.id.layout_ad_count);
            TextView tvAdAmount = playerView.findViewById(R.id.tv_ad_amount);
            if (adTotalCount > 0 && adTotalCount > adCompleteCount) {
                adLay.setVisibility(View.VISIBLE);
                ttAd.setVisibility(View.GONE);
                tvAdAmount.setText(getString(R.string.str_ad_watch_num, "" + adCompleteCount, "" + adTotalCount));
                adLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRewardAd();
                    }
                });
            } else {
                adLay.setVisibility(View.GONE);
                ttAd.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UtilsLog.e(e.getMessage());
        }
    }

    /**
     * playbackRate persists across pages for this fragment. bitrateWidth of -1 means auto.
     * retryCount counts the empty resolution queries in setupResolutionDialog.
     */
    public float playbackRate = 1.0F;
    public long bitrateWidth = -1;
    public boolean autoBitrate = false;
    ArrayList<TUIPlayerBitrateItem> bitrateItems = new ArrayList<>();
    int retryCount = 0;

    /**
     * Only two tags can match. "PAGE_FROM_VIDEO_LIST" needs VideoListActivity on top.
     * "PAGE_FROM_MAIN_VIDEO_LIST" needs MainActivity on top with a VideoListFragment as its
     * current fragment. Any other tag gives false.
     */
    public static boolean isCurrentPageFrom(String fromPage) {
        if (UtilsApp.isEquals(fromPage, "PAGE_FROM_VIDEO_LIST")) {
            if (RootAPP.currentActivity.get() instanceof VideoListActivity)
                return true;
            return false;
        }
        return UtilsApp.isEquals(fromPage, "PAGE_FROM_MAIN_VIDEO_LIST")
                && RootAPP.currentActivity.get() instanceof MainActivity
                && ((MainActivity) RootAPP.currentActivity.get()).getCurrentFragment() instanceof VideoListFragment;
    }

    /**
     * Used only to post and cancel the ad-load timeout.
     */
    private final Handler handler = new Handler();

    /**
     * Closing the login guide clears payDialogShowing before resuming, and the show event below
     * sets it, so playback stays paused while the guide is up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDialogGuideLoginClose b) {
        try {
            payDialogShowing = false;
            resumePlay();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDialogGuideLoginShow b) {
        try {
            payDialogShowing = true;
            pausePlay();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies only when hosted by MainActivity. It switches the page to the event's series and
     * episode, clears the loaded episodes, pages and player references, resets speed to 1.0 and
     * reloads. seriesCache keeps series loaded earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTongBuMyList b) {
        try {
            if (getActivity() instanceof MainActivity) {
                seriesId = b.seriesId;
                originSeriesId = seriesId;
                episodeToPlay = b.episodes;
                episodeList.clear();
                bindingView.videoView.setModels(null);
                playbackRate = 1.0F;
                playerView = null;
                playerController = null;
                vodPlayer = null;
                loadData(true);
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }

    }

    public void pausePlay() {
        try {
            bindingView.videoView.pause();
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }

    }

    /**
     * Forwards the touch to the current page's source under "KEY_MOTION_EVENT", but only for an
     * unlocked episode. It always returns true, whatever happened.
     */
    public boolean dispatchTouch(MotionEvent ev) {
        try {
            if (curVideoModel.unlockFlag) {
                int currentIndex = dataManager.getCurrentIndex();
                TUIPlaySource dataByPageIndex = dataManager.getDataByPageIndex(currentIndex);
                Map<String, Object> extInfo = new HashMap<>();
                extInfo.put("KEY_MOTION_EVENT", ev);
                if (dataByPageIndex != null) {
                    dataByPageIndex.setExtInfoAndNotify(extInfo);
                }
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
        return true;
    }

    /**
     * Blocked while payDialogShowing is set or before any page is selected. Playback resumes only
     * for the visible page with an unlocked episode, starting from the position saved under
     * "VIDEO_PLAY_PROGRESS2" + episode id + uid. That value is in milliseconds and converted to
     * seconds, and a missing value (-1) becomes 0. For example, 83500 starts at 83. Any other case
     * pauses.
     */
    public synchronized void resumePlay() {
        try {
            if (payDialogShowing) {
                return;
            }
            if (curVideoModel == null) {
                UtilsLog.e("VideoLog", "resumePlay curVideoModel == null");
                return;
            }
            if (isCurrentPageFrom(pageTag) && curVideoModel.unlockFlag) {
                long time = MmkvUtils.decodeLong("VIDEO_PLAY_PROGRESS2" + curVideoModel.seriesEpisodesId + UtilsUser.getUserInfo().uid, -1L);

                if (time < 0) {
                    time = 0;
                }
                UtilsLog.e("VideoLog", "video_play_progress time :" + time);
                time = time / 1000;
                UtilsLog.e("VideoLog", "video_play_progress time :" + time);
                vodPlayer.setStartTime(time);
                bindingView.videoView.resume();
            } else {
                pausePlay();
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Completion events from other pages are ignored by comparing their from value with pageTag,
     * case-insensitively. For this page, the episode is marked watched and its progress uploaded,
     * with series and duration captured before the calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventVideoPlayComplete eventVideoPlayComplete) {
        try {
            String videoSeriesId = seriesId;
            long videoDuration = 0;
            if (vodPlayer != null) {
                videoDuration = (long) vodPlayer.getDuration();
            }
            VideoModel finalCurVideoModel = curVideoModel;
            if (currentSeries() != null) {
                finalCurVideoModel.nameWw = currentSeries().nameWw;
                finalCurVideoModel.likeFlag = currentSeries().likeFlag;
            }
            UtilsLog.e("VideoLog", className + " " + pageTag + " uploadProgress 播放完成");
            if (UtilsApp.isNotNullString(eventVideoPlayComplete.from) && pageTag.equalsIgnoreCase(eventVideoPlayComplete.from)) {
                UtilsLog.e("VideoLog", className + " " + pageTag + " uploadProgress 播放完成 当前页面");
                markWatched(finalCurVideoModel, videoSeriesId);
                uploadProgress(finalCurVideoModel, videoSeriesId, videoDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guards uploadProgress against overlapping requests. It is cleared on each early return and
     * in the request's onComplete.
     */
    boolean uploadingProgress = false;

    /**
     * The watch position is the saved progress converted to seconds when non-zero, otherwise the
     * duration passed in. For example, a saved 45000 ms sends 45, and no saved value sends the
     * duration. Nothing is sent for an empty series id or a locked episode. On success,
     * EventTongBuBean carries the model, stamped with the series id and fromPage.
     */
    private void uploadProgress(final VideoModel finalCurVideoModel, final String videoSeriesId, long videoDuration) {
        try {
            UtilsLog.e("VideoLog", className + " " + pageTag + " 开始上传检测 isUploadProgress : " + uploadingProgress);
            if (uploadingProgress) {
                return;
            }
            uploadingProgress = true;
            UtilsLog.e("VideoLog", className + " " + pageTag + " 开始上传 isUploadProgress : " + uploadingProgress + " currentEpisodes: " + finalCurVideoModel.episodes);
            if (UtilsApp.isNullString(videoSeriesId)) {
                uploadingProgress = false;
                return;
            }
            if (!finalCurVideoModel.unlockFlag) {
                uploadingProgress = false;
                return;
            }
            BaseForm baseForm = new BaseForm();
            baseForm.addParam("currentEpisodes", finalCurVideoModel.episodes);
            baseForm.addParam("seriesEpisodesId", finalCurVideoModel.seriesEpisodesId);
            baseForm.addParam("seriesId", videoSeriesId);
            long time = MmkvUtils.decodeLong("VIDEO_PLAY_PROGRESS2" + finalCurVideoModel.seriesEpisodesId + UtilsUser.getUserInfo().uid, -1L);
            time = time / 1000;

            if (time < 0) {
                time = 0;
            }
            if (0 != time) {
                videoDuration = time;
            }
            baseForm.addParam("watchPosition", videoDuration);

            viewModel.uploadProgress2(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
                @Override
                public void onNext(BaseResultBean baseResultBean) {
                    if (baseResultBean.isSuccess() && finalCurVideoModel.unlockFlag) {
                        final EventTongBuBean b = new EventTongBuBean();
                        b.videoModel = finalCurVideoModel;
                        finalCurVideoModel.seriesId = videoSeriesId;
                        b.from = fromPage;
                        EventBus.getDefault().post(b);
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    uploadingProgress = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the watched mark and ignores the response. A null model sends nothing.
     */
    private void markWatched(final VideoModel finalCurVideoModel, final String videoSeriesId) {
        if (finalCurVideoModel == null) {
            return;
        }
        final BaseForm baseForm = new BaseForm();
        baseForm.addParam("seriesId", videoSeriesId);
        baseForm.addParam("seriesEpisodesId", finalCurVideoModel.seriesEpisodesId);
        viewModel.uploadSeeOut2(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(BaseResultBean baseResultBean) {
            }
        });
    }

    /**
     * adRewardEarned links the reward callback to the dismiss callback in showRewardAd.
     * shouldDismissOnAd decides whether closing the pay dialog may open the ad unlock dialog.
     */
    boolean adRewardEarned = false;
    boolean shouldDismissOnAd = true;

    private void dismissAdLayer() {
        try {
            if (adLoadingDialog != null) {
                adLoadingDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissRewardAd() {
        try {
            if (rewardAdDialog != null) {
                rewardAdDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only events naming this page's pageTag, while the current episode is unlocked, toggle the
     * action buttons, so they do not change on a locked page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateVideoUI eventUpdateVideoUI) {
        try {
            if (UtilsApp.isEquals(pageTag, eventUpdateVideoUI.pageName)) {
                if (curVideoModel.unlockFlag) {
                    updateLoadingVisibility(eventUpdateVideoUI.showUI);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offline with a download source, download and settings stay visible while rewards and the
     * bottom bar stay hidden, whatever show says. Otherwise all four views follow show.
     */
    private void updateLoadingVisibility(boolean show) {
        try {
            if (isDownloadSource && !CheckNetwork.isNetworkConnected(getActivity())) {
                bindingView.downloadButton.setVisibility(View.VISIBLE);
                bindingView.rewardButton.setVisibility(View.GONE);
                bindingView.settingButton.setVisibility(View.VISIBLE);
                bindingView.bottomLayout.setVisibility(View.GONE);
            } else {
                if (show) {
                    bindingView.downloadButton.setVisibility(View.VISIBLE);
                    bindingView.rewardButton.setVisibility(View.VISIBLE);
                    bindingView.settingButton.setVisibility(View.VISIBLE);
                    bindingView.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bindingView.downloadButton.setVisibility(View.GONE);
                    bindingView.rewardButton.setVisibility(View.GONE);
                    bindingView.settingButton.setVisibility(View.GONE);
                    bindingView.bottomLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }

    private void trackPageView() {
        UtilsEvent.addEventAppViewScreen("VideoplayPage", "播放器页");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page_name", "VideoplayPage");
        // The source category is attached unless fromPage is "FROM_SHORT_LIST" or
        // "FROM_HOME_BANNER", compared without case.
        if (!"FROM_SHORT_LIST".equalsIgnoreCase(fromPage) && !"FROM_HOME_BANNER".equalsIgnoreCase(fromPage)) {
            paramsMap.put("source_from_category1", fromPage);
        }
        UtilsEvent.event(UtilsEvent.videoplay_pv, UtilsEvent.videoplay_pv_cn, paramsMap);
    }

    private void trackExit() {
        try {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page_name", "VideoplayPage");
            paramsMap.put("series_id", seriesId);
            if (curVideoModel != null) {
                paramsMap.put("episode_number", "" + curVideoModel.episodes);
            }
            UtilsEvent.event(UtilsEvent.videoPlay_exit, UtilsEvent.videoPlay_exit_cn, paramsMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any top-up disables retain dialogs, restarts the countdown and closes the retain dialog. A
     * subscription marks the current series subscribed and sets canUnlock. With an episode on
     * screen, the pay dialogs are closed, with shouldDismissOnAd cleared so no ad offer follows.
     * Products are then refreshed and a locked episode is unlocked at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess b) {
        try {
            paySuccess = true;
            startRetainCountdown();
            if (productRetainDialog != null) {
                productRetainDialog.closeDialog();
            }
            if (currentSeries() != null && b.isSub) {
                currentSeries().subscribeFlag = true;
                canUnlock = true;
            }
            if (curVideoModel != null) {
                returnedFromPay = true;
                if (seriesDetailDialog != null) {
                    shouldDismissOnAd = false;
                    seriesDetailDialog.dismissSafely();
                }
                if (payVipDialog != null) {
                    payVipDialog.closeDialog();
                }
                fetchWatchHistory();
                if (!curVideoModel.unlockFlag) {
                    unlockEpisode(curVideoModel, false);
                }
            }
        } catch (Exception e) {
            UtilsLog.e("VideoLog", "Exception ： " + e.getMessage());
        }
    }
}
