/*
 * Shows the detail page for an upcoming series, chosen by the SERIES_ID extra. It loads the detail
 * over the network and binds the name, date, synopsis, up to two tags and the follow state. It
 * then shows either a still image or a paused preview video in a Tencent VOD player. init reads
 * the extra and builds the player before loading data, and bindDetail runs only after a successful
 * response. onPlayEvent swaps the cover image and play overlay as playback starts and ends.
 * Following can add a calendar reminder once calendar permissions are granted, and each follow
 * change is sent to the server and broadcast on EventBus.
 */
package tv.alneto.alneto.activity.upcoming;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.liteav.demo.vodcommon.entity.ConfigBean;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionDialog;

import tv.alneto.alneto.R;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.CalendarUtils;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.base.utils.encrypt.UtilsAES;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.UpComingDetailBean;
import tv.alneto.alneto.bean.event.EventFollowBean;
import tv.alneto.alneto.databinding.ActivityUpComingBinding;
import tv.alneto.alneto.db.UtilsEvent;

import com.permissionx.guolindev.PermissionX;

public class UpComingActivity extends BaseActivity<MainViewModel, ActivityUpComingBinding> implements View.OnClickListener, ITXVodPlayListener {

    /**
     * Stays empty until an intent carries SERIES_ID. It is sent as the seriesId parameter in both
     * the detail and follow requests.
     */
    public String seriesId = "";
    boolean descExpanded = false;
    /**
     * Set in bindDetail from the loaded detail and stays null until a detail with a detailInfoResp
     * arrives. The calendar reminder and the replay tap both read it.
     */
    UpComingDetailBean.DetailInfoResp detailInfo;
    TXVodPlayer player;
    /**
     * Source of the current video. Null means nothing has been prepared, which makes pausePlay
     * return without doing anything.
     */
    TXPlayInfoParams playInfoParams = null;
    UpComingDetailBean detailBean;
    PermissionDialog dialog;
    /**
     * Set once playback ends and the player has been stopped. The next play tap then restarts
     * through startVideo instead of resuming.
     */
    boolean playEnded = false;

    public static void start(Activity baseActivity, String seriesId) {
        Intent mIntent = new Intent(baseActivity, UpComingActivity.class);
        mIntent.putExtra("SERIES_ID", seriesId);
        baseActivity.startActivity(mIntent);
    }

    /**
     * Unfollowing sends the request straight away. Following first asks for calendar read and
     * write permission, and onPermissionResult sends the follow request.
     */
    private void toggleReminder() {
        if (bindingView.btnRemind.isSelected()) {
            submitFollow();
        } else {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.READ_CALENDAR);
            permissions.add(Manifest.permission.WRITE_CALENDAR);

            PermissionX.init(this)
                .permissions(permissions)
                .request(this::onPermissionResult);
        }
    }

    private void submitFollow() {
        BaseForm baseForm = new BaseForm();
        // likeFlag is the opposite of the current selection, which is the state being switched to.
        // A selected button therefore sends false.
        baseForm.addParam("likeFlag", !bindingView.btnRemind.isSelected());
        baseForm.addParam("seriesId", seriesId);
        // The button flips before the request is made, so the UI shows the new state at once and
        // the success event reads the flipped value.
        bindingView.btnRemind.setSelected(!bindingView.btnRemind.isSelected());
        updateFollowButton();
        Observable<BaseResultBean> followCall = HttpClient.Builder.getService().getSeriesLike(HttpPostJson.getData(baseForm.toJson()));
        HttpUtils.toSubscribe(this, HttpHelpConfig.getInstance().setShowLoading(false), followCall, new CusObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean resultBean) {
                try {
                    if (resultBean.isSuccess()) {
                        // Other pages learn the new follow state through this event, which is
                        // posted only when the server reports success.
                        EventBus.getDefault().post(new EventFollowBean().setSeriesId(seriesId).setLikeFlag(bindingView.btnRemind.isSelected()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshDescription() {
    }

    private void readIntentExtras(Intent intent) {
        try {
            // Clearing the old source means a new intent has no prepared video until its detail
            // loads.
            playInfoParams = null;
            // A missing extra keeps the previous seriesId.
            if (intent.getStringExtra("SERIES_ID") != null) {
                seriesId = intent.getStringExtra("SERIES_ID");
            }
        } catch (Exception e) {
            UtilsLog.e("zhc", e.getMessage());
        }
    }

    void initState() {
    }

    private void initPlayer() {
        player = new TXVodPlayer(this);
        player.setVodListener(this);
        // The render mode follows the shared ConfigBean dash setting: 1 when it is on, 0
        // otherwise.
        if (ConfigBean.getInstance().isIsUseDash()) {
            player.setRenderMode(1);
        } else {
            player.setRenderMode(0);
        }

        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        // Progress events arrive every 500 ms, and each one hides the cover in onPlayEvent.
        mPlayConfig.setProgressInterval(500);
        mPlayConfig.setSmoothSwitchBitrate(true);
        mPlayConfig.setMediaType(1);
        mPlayConfig.setMaxBufferSize(6f);
        mPlayConfig.setPreferredResolution(900 * 1024);
        player.setConfig(mPlayConfig);
        // The player renders into upComingVideo, which releasePlayer destroys.
        player.setPlayerView(bindingView.upComingVideo);
    }

    private void onPermissionResult(boolean granted, List<String> permissions, List<String> deniedList) {
        try {
            if (granted) {
                // With no detail loaded, no calendar event is added, but the follow request is
                // still sent below.
                if (detailInfo != null) {
                    // The launch time is parsed with the pattern yyyy-MM-dd HH:mm:ss. The event
                    // ends two hours later: 2 × 60 × 60 × 1000 = 7,200,000 ms after the start.
                    long startMillis = UtilsTime.getDateToLong(detailInfo.trailerLaunchDateTime,"yyyy-MM-dd HH:mm:ss");
                    long endMillis = startMillis + 2 * 60 * 60 * 1000;
                    CalendarUtils.addCalendarEventRemind(this, UtilsApp.getStrShowText(detailInfo.nameWw) + getString(R.string.str_upcoming_tips1), UtilsApp.getStrShowText(detailInfo.synopsis), startMillis, endMillis, 10, new CalendarUtils.onCalendarRemindListener() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.showCenter("Added to calendar successfully");
                        }

                        @Override
                        public void onFailed(CalendarUtils.onCalendarRemindListener.Status status) {
                        }
                    });
                }
            } else {
                // When any permission is denied, the permission dialog appears instead of a
                // calendar event.
                showPermissionDialog(this);
            }
            // The follow request is sent whether or not the permissions were granted.
            submitFollow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onDetailLoaded() {
        bindDetail();
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_up_coming);
        readIntentExtras(getIntent());
        initState();
        initPlayer();
        // Data loads only after initPlayer, because binding a video detail prepares playback on
        // the player.
        refreshData();
        //App页面访问
        UtilsEvent.addEventAppViewScreen("UpcomingDetailPage", "\u9884\u544a\u7247\u8be6\u60c5\u9875");

        Map<String, Object> maps = new HashMap<>();
        maps.put("page_name", "UpcomingDetailPage");
        UtilsEvent.event(UtilsEvent.upcomingdetailpage_pv, UtilsEvent.upcomingdetailpage_pv_cn, maps);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnBack) {
            finish();
        } else if (viewId == R.id.btnRefresh) {
            // Only refresh goes through the anti-shake check. The other buttons here react to
            // every tap.
            if (UtilsAntiShake.check(v.getId())) return;
            refreshData();
        } else if (viewId == R.id.btnRemind) {
            toggleReminder();
        } else if (viewId == R.id.tvSeeMore) {
            refreshDescription();
            // descExpanded chooses between the full synopsis with no ellipsis and a three-line
            // clamp ending in an ellipsis.
            if (descExpanded) {
                bindingView.upComingDesc.setMaxLines(Integer.MAX_VALUE);
                bindingView.upComingDesc.setEllipsize(null);
            } else {
                bindingView.upComingDesc.setMaxLines(3);
                bindingView.upComingDesc.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
        //切换播放状态
        else if (viewId == R.id.btnPlayIco || viewId == R.id.preViewImg) {
            // The player was stopped when playback ended, so resuming is not enough. startVideo
            // loads the source again with autoplay on.
            if (playEnded) {
                playEnded = false;
                startVideo(detailInfo);
            } else {
                // Otherwise the tap toggles between resume and pause, and pausing shows the play
                // overlay.
                if (!player.isPlaying()) {
                    player.resume();
                } else {
                    pausePlay(true);
                }
            }
        }
    }

    public void refreshData() {
        boolean isConnection = CheckNetwork.isNetworkConnected(this);
        // Offline, the error view appears only when no detail has ever loaded. A page already
        // showing content keeps it and hides the error.
        if (isConnection) {
            bindingView.upComingError.setVisibility(View.GONE);
            loadDetail();
        } else {
            if (detailBean == null) {
                bindingView.btnPlayIco.setVisibility(View.GONE);
                bindingView.upComingError.setVisibility(View.VISIBLE);
            } else {
                bindingView.upComingError.setVisibility(View.GONE);
            }
        }
    }

    //开始播放详情页预览视频
    public void startVideo(UpComingDetailBean.DetailInfoResp item) {
        try {
            String sign = item.videoSign;
            int appId = item.appId;
            // New params are built only when both fileId and the sign are non-empty. Otherwise
            // playInfoParams keeps its previous value, which may be null.
            if (UtilsApp.isNotNullString(item.fileId) && UtilsApp.isNotNullString(sign)) {
                // A sign that starts with gis_ and is longer than four characters has its first
                // three characters removed and is then decrypted with UtilsAES. Any other sign is
                // used as it is.
                if (sign.startsWith("gis_") && sign.length() > 4) {
                    sign = sign.substring(3);
                    UtilsLog.d("zhc", "videoSign : " + sign);
                    sign = UtilsAES.decrypt(sign, UtilsAES.getTemp());
                }
                playInfoParams = new TXPlayInfoParams(appId, item.fileId, sign);
            }
            player.setLoop(false);
            player.enableHardwareDecode(true);
            // Autoplay is on because this path serves the replay tap, unlike preparePreview.
            player.setAutoPlay(true);
            player.startVodPlay(playInfoParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载详情页的预览视频，不自动播放
    public void preparePreview(UpComingDetailBean.DetailInfoResp info) {
        try {
            String sign = info.videoSign;
            int appId = info.appId;
            if (UtilsApp.isNotNullString(info.fileId) && UtilsApp.isNotNullString(sign)) {
                if (sign.startsWith("gis_") && sign.length() > 4) {
                    sign = sign.substring(3);
                    UtilsLog.d("zhc", "videoSign : " + sign);
                    sign = UtilsAES.decrypt(sign, UtilsAES.getTemp());
                }
                playInfoParams = new TXPlayInfoParams(appId, info.fileId, sign);
            }
            player.setLoop(false);
            player.enableHardwareDecode(true);
            // Autoplay off loads the video without starting it, so the cover and play overlay stay
            // until the user taps.
            player.setAutoPlay(false);
            player.startVodPlay(playInfoParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //暂停播放
    public void pausePlay(boolean showImage) {
        try {
            // Nothing has been prepared for playback, so there is nothing to pause and the overlay
            // is left alone.
            if (playInfoParams == null) {
                return;
            }
            if (player != null) {
                player.pause();
                // showImage decides whether the play overlay shows after pausing. Both onPause and
                // the play tap pass true.
                if (showImage) {
                    bindingView.upComingPlay.setVisibility(View.VISIBLE);
                } else {
                    bindingView.upComingPlay.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadDetail() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("seriesId", seriesId);
        viewModel.loadPreviewDetail(this, baseForm.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean resultBean) {
                // A failed response leaves detailBean as it was and binds nothing.
                if (resultBean.isSuccess()) {
                    detailBean = (UpComingDetailBean) resultBean.data;
                    onDetailLoaded();
                }
            }
        });
    }

    private void bindDetail() {
        // detailInfo is replaced only when detailBean holds a detailInfoResp. Otherwise the page
        // keeps its earlier content.
        if (detailBean == null) {
            return;
        }
        detailInfo = detailBean.detailInfoResp;
        if (detailInfo == null) {
            return;
        }
        // The follow button takes the server's likeFlag, and updateFollowButton below sets its
        // look.
        bindingView.btnRemind.setSelected(detailInfo.likeFlag);
        bindingView.upComingDate.setText(UtilsApp.getStrShowText(detailInfo.trailerLaunchTime));
        bindingView.upComingName.setText(UtilsApp.getStrShowText(detailInfo.nameWw));
        refreshDescription();
        bindingView.upComingDesc.setText(UtilsApp.getStrShowText(detailInfo.synopsis));
        // The first tag fills tag 1, and the second fills tag 2 when the list holds at least two,
        // so with three tags only two show. With no tags, both tag views and tvSeeMore are hidden.
        if (UtilsApp.isListNotNull(detailInfo.tags)) {
            bindingView.tvSeeMore.setVisibility(View.VISIBLE);
            bindingView.upComingTag1.setVisibility(View.VISIBLE);
            bindingView.upComingTag1.setText(UtilsApp.getStrShowText(detailInfo.tags.get(0).tagName));
            if (detailInfo.tags.size() >= 2) {
                bindingView.upComingTag2.setVisibility(View.VISIBLE);
                bindingView.upComingTag2.setText(UtilsApp.getStrShowText(detailInfo.tags.get(1).tagName));
            } else {
                bindingView.upComingTag2.setVisibility(View.GONE);
            }
        } else {
            bindingView.tvSeeMore.setVisibility(View.GONE);
            bindingView.upComingTag1.setVisibility(View.GONE);
            bindingView.upComingTag2.setVisibility(View.GONE);
        }
        updateFollowButton();

        //预览为视频 video
        if (detailInfo.previewResourceType == 2) {
            UtilsGlide.load(this, detailInfo.videoCoverLink, bindingView.preViewImg);
            bindingView.upComingPlay.setVisibility(View.VISIBLE);
            preparePreview(detailInfo);
        }
        //预览为图片 image
        else {
            bindingView.upComingPlay.setVisibility(View.GONE);
            UtilsGlide.load(this, detailInfo.previewImg, bindingView.preViewImg);
        }
    }

    private void updateFollowButton() {
        // Selected means followed, shown with the darker background and follow_ed text. Unselected
        // shows the accent background and follow_to.
        if (bindingView.btnRemind.isSelected()) {
            bindingView.btnRemind.setBackgroundResource(R.drawable.shape_201821_4_bg);
            bindingView.btnRemind.setText(getString(R.string.follow_ed));
        } else {
            bindingView.btnRemind.setBackgroundResource(R.drawable.shape_f00a7a_4_bg);
            bindingView.btnRemind.setText(getString(R.string.follow_to));
        }
    }

    private void showPermissionDialog(Activity activity) {
        try {
            // The dialog is built once and shown again on each later denial.
            if (dialog == null) {
                dialog = new PermissionDialog(activity);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page pauses the video and shows the play overlay, so playback can be resumed
        // on return.
        pausePlay(true);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces seriesId and reloads, reusing the existing player.
        readIntentExtras(intent);
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }


    //释放当前播放器
    private void releasePlayer() {
        try {
            // The player is stopped before its reference is dropped and the video view destroyed.
            // Any exception here is only printed.
            player.stopPlay(true);
            player = null;
            bindingView.upComingVideo.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        try {
            UtilsLog.d("zhc", "onPlayEvent : " + event);
            switch (event) {
                case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                    UtilsLog.d("zhc", "onPlayEvent : PLAY_EVT_VOD_PLAY_PREPARED : " + event);
                    break;

                case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                    UtilsLog.d("zhc", "PLAY_EVT_PLAY_PROGRESS : " + event);
                    // Each progress event hides the cover and overlay. If the app's current
                    // activity is no longer an UpComingActivity, playback is paused so it does not
                    // go on behind another page.
                    bindingView.preViewImg.setVisibility(View.GONE);
                    bindingView.upComingPlay.setVisibility(View.GONE);
                    Activity activity = RootAPP.currentActivityRef.get();
                    if (!(activity instanceof UpComingActivity)) {
                        pausePlay(true);
                    }
                    break;

                //第一帧画面
                case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                    UtilsLog.d("zhc", "PLAY_EVT_RCV_FIRST_I_FRAME : " + event);
                    // The first frame replaces the cover image.
                    bindingView.preViewImg.setVisibility(View.GONE);
                    break;

                //PLAY_EVT_PLAY_END  2006 视频播放结束
                case TXLiveConstants.PLAY_EVT_PLAY_END:
                    // playEnded makes the next play tap restart through startVideo. The overlay
                    // and cover are shown again around stopping the player.
                    playEnded = true;
                    bindingView.upComingPlay.setVisibility(View.VISIBLE);
                    // this.player names the field, because the callback's own player parameter
                    // shadows it inside this method.
                    this.player.stopPlay(true);
                    bindingView.preViewImg.setVisibility(View.VISIBLE);
                    UtilsLog.d("zhc", "视频播放结束 PLAY_EVT_PLAY_END : " + event);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }
}
