/*
 * A per-item overlay for a short-video player that shows a play button, a loading cover, two
 * progress bars and subtitles, and turns player callbacks into UI changes, saved progress and
 * analytics events. createView inflates the layout and wires the click and exposure handlers.
 * onControllerBind then attaches the seek listener, passes the player to PlayerHelper and
 * bindHelper, and sets up subtitles; onControllerUnBind resets the views. Touch events arrive
 * through the video source's ext info and drive horizontal scrubbing in handleTouch, which shares
 * seekPosition and isSeeking with onPlayProgress and commits the seek through onStopTrackingTouch.
 * Depending on pageName, progress callbacks post completion events or pause a player whose page is
 * not current.
 */
package app.player.layer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUISubtitleSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVodLayer;
import com.tencent.qcloud.tuiplayer.core.delegate.player.ITUIPlayerControllerApi;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView;
import com.tencent.rtmp.TXTrackInfo;
import com.tencent.rtmp.ui.TXSubtitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import player.PlayerHelper;
import tv.alneto.alneto.R;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.main.shorts.ShortListFragment;
import tv.alneto.alneto.activity.video.VideoListFragment;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.MyTUIVideoSource;
import tv.alneto.alneto.bean.event.EventUpdateVideoUI;
import tv.alneto.alneto.bean.event.EventVideoPlayComplete;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.ComTimeCount;
import tv.alneto.alneto.view.exposure.IExposureCallback;
import tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout;

public class VideoInfoLayer extends TUIVodLayer implements SeekBar.OnSeekBarChangeListener {

    private final String logTag = "TUIVideoInfoLayer2";
    private final TUIShortVideoView shortVideoView;
    /**
     * Receives the controller, the player and the video view on every bind.
     */
    private final VideoBindHelper bindHelper;
    /**
     * Picks the tap mode: when true, taps reveal the play button and a timer hides it again; when
     * false, taps toggle playback directly. restartHideTimer only starts a countdown when this is
     * true.
     */
    private boolean autoPlay;
    private ImageView playButton;
    private View maskView;
    private View shadowView;
    private ImageView coverImage;
    /**
     * Hidden while loading; handleTouch swallows every gesture while this layer is GONE.
     */
    private RelativeLayout gestureLayer;
    private RelativeLayout controlLayout;
    private AppCompatSeekBar progressBar;
    private AppCompatSeekBar miniProgressBar;
    private TextView timeText;
    /**
     * Set on ACTION_MOVE and cleared on ACTION_UP or ACTION_CANCEL; while set, onPlayProgress
     * leaves the full progress bar and seekPosition alone so that incoming progress does not
     * overwrite a drag.
     */
    private boolean isSeeking = false;
    private TXSubtitleView subtitleView;

    public VideoInfoLayer(TUIShortVideoView shortVideoView, VideoBindHelper bindHelper, boolean autoPlay, String pageName, String sourceCategory) {
        this.shortVideoView = shortVideoView;
        this.bindHelper = bindHelper;
        this.autoPlay = autoPlay;
        this.pageName = pageName;
        this.sourceCategory = sourceCategory;
    }

    /**
     * Compared with the page constants to choose the analytics page name and the end-of-play
     * behaviour, and copied into posted events so that listeners can filter by page.
     */
    String pageName;
    String sourceCategory;
    /**
     * Returns null and logs when there is no video view or its model is not a MyTUIVideoSource;
     * every caller returns early or skips its work on null.
     */
    private MyTUIVideoSource getVideoSource() {
        final ITUIVideoView videoView = getVideoView();
        MyTUIVideoSource videoSource = null;
        if (videoView != null && videoView.getVideoModel() instanceof MyTUIVideoSource) {
            videoSource = (MyTUIVideoSource) videoView.getVideoModel();
        } else {
            UtilsLog.e("zhc", logTag + " MyTUIVideoSource == null");
        }
        return videoSource;
    }

    /**
     * Runs on unbind so that a recycled layer starts with its controls hidden. Removing the seek
     * listener keeps seek callbacks away until onControllerBind attaches it again. If the views
     * are not inflated yet, the first call throws, and the exception is only logged.
     */
    private void resetView() {
        try {
            controlLayout.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            // The selected state is the "playing" look of the button, so it starts out matching
            // autoPlay.
            playButton.setSelected(autoPlay);
            if (progressBar != null) {
                progressBar.setOnSeekBarChangeListener(null);
            }

            // Any value other than 1 collapses the bar to mini mode.
            updateSeekBarUI(2);
            updateLoadingUI(false);
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " resetView" + e.getMessage());
        }
    }

    /**
     * Deselects every listed subtitle track and then selects the first one, so exactly one track
     * stays active. A null or empty list, or a missing player, changes nothing.
     */
    private synchronized void selectTrack(List<TXTrackInfo> list) {
        try {
            Log.d("zhc", logTag + "selectTrack");

            if (UtilsApp.isListNull(list)) {
                Log.e("zhc", "selectTrack list == null");
                return;
            }

            ITUIVodPlayer player = getPlayer();
            if (player == null) {
                return;
            }

            for (TXTrackInfo trackInfo : list) {
                Log.d("zhc", "TrackIndex= " + trackInfo.getTrackIndex() + " ,name= " + trackInfo.getName());
                player.deselectTrack(trackInfo.trackIndex);
            }

            // For example, tracks with indices 3 and 5 are both deselected, and then track 3 is
            // selected.
            player.selectTrack(list.get(0).trackIndex);
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " selectTrack" + e.getMessage());
        }
    }

    /**
     * The cover and the gesture layer always take opposite states: loading shows the cover and
     * turns gestures off. Only coverImage is checked for null, and before createView it is null,
     * so nothing happens.
     */
    private void updateLoadingUI(boolean isLoading) {
        try {
            if (coverImage != null) {
                coverImage.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                gestureLayer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 1 shows the full draggable bar with its time label; every other value shows only the
     * mini bar. Nothing happens before the views are inflated.
     */
    private void updateSeekBarUI(int anInt) {
        try {
            if (progressBar != null) {
                if (anInt == 1) {
                    timeText.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the bar's space in the layout, so switching
                    // modes does not shift the other views.
                    miniProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    timeText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                    miniProgressBar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " updateSeekBarUI" + e.getMessage());
        }
    }

    /**
     * Shared with the play button's click handler, which cancels it on pause so the button stays
     * on screen while playback is paused.
     */
    ComTimeCount hideTimer;
    /**
     * Cancels any running countdown first, so at most one timer from this method is live. When
     * autoPlay is false, it stops after that cancel and nothing hides the button automatically.
     */
    synchronized private void restartHideTimer(final View view) {
        try {
            if (hideTimer != null) {
                UtilsLog.d("zhc", logTag + " ComTimeCount cancel");
                hideTimer.cancel();
            }

            if (autoPlay == false) {
                return;
            }

            // When the countdown finishes, it hides the given view, clears its selected state and
            // posts a hide-UI event for this page.
            hideTimer = new ComTimeCount(3000, 1000, new ComTimeCount.OnListener() {
                @Override
                synchronized public void onTick(long millisUntilFinished) {
                    UtilsLog.d("zhc", logTag + " ComTimeCount onTick " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    try {
                        UtilsLog.d("zhc", logTag + " ComTimeCount onFinish");
                        view.setVisibility(View.GONE);
                        view.setSelected(false);

                        EventBus.getDefault().post(new EventUpdateVideoUI().setShowUI(false).setPageName(pageName));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            hideTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        View rootView = null;
        try {
            UtilsLog.d("zhc", logTag + " createView");
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tuiplayer_vod_info_layer2, parent, false);
            ExposureRelativeLayout layout = rootView.findViewById(R.id.video_info_root_layer);
            subtitleView = (TXSubtitleView) rootView.findViewById(R.id.subTitleView);
            controlLayout = rootView.findViewById(R.id.bottom_layout);
            gestureLayer = rootView.findViewById(R.id.gesture_layout_right);
            timeText = rootView.findViewById(R.id.tv_progress_time);
            progressBar = rootView.findViewById(R.id.seekbar);
            miniProgressBar = rootView.findViewById(R.id.mini_seekbar);
            coverImage = rootView.findViewById(R.id.coverImage);
            maskView = rootView.findViewById(R.id.maskView);
            shadowView = rootView.findViewById(R.id.shadow_video);

            // The cover starts hidden; updateLoadingUI shows it while a video loads.
            coverImage.setVisibility(View.GONE);

            UtilsGlide.loadLocalRes(RootAPP.getInstance(), R.mipmap.defaultk, coverImage);

            // Disabled bars ignore direct drags, so seeking only happens through handleTouch,
            // which moves progressBar and then commits through onStopTrackingTouch.
            progressBar.setEnabled(false);
            miniProgressBar.setEnabled(false);

            playButton = rootView.findViewById(R.id.playButton);
            playButton.setSelected(autoPlay);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // While the bottom control layout is visible, taps are ignored.
                        if (controlLayout.getVisibility() == View.VISIBLE) {
                            return;
                        }

                        final ITUIBasePlayer player = getPlayer();
                        if (player == null) {
                            return;
                        }

                        // In autoPlay mode, the first tap reveals the button and starts the hide
                        // timer; later taps on the visible button toggle between pause and resume.
                        if (autoPlay) {
                            if (playButton.getVisibility() == View.GONE) {
                                playButton.setVisibility(View.VISIBLE);
                                EventBus.getDefault().post(new EventUpdateVideoUI().setShowUI(true).setPageName(pageName));
                                playButton.setSelected(true);
                                restartHideTimer(playButton);
                            } else {
                                // Pausing cancels the timer, so the paused button stays visible.
                                // Resuming restarts the timer, so the button hides again three
                                // seconds later.
                                if (playButton.isSelected()) {
                                    if (hideTimer != null) {
                                        hideTimer.cancel();
                                    }
                                    playButton.setSelected(false);
                                    player.pause();
                                } else {
                                    playButton.setSelected(true);
                                    restartHideTimer(playButton);
                                    player.resumePlay();
                                }
                            }
                        } else {
                            // Without autoPlay, the button acts as a pause indicator: it is shown
                            // only while playback is paused and hidden on resume.
                            playButton.setSelected(false);

                            if (player.isPlaying() == false) {
                                player.resumePlay();
                                playButton.setVisibility(View.GONE);
                            } else {
                                player.pause();
                                playButton.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Tapping anywhere on the layer toggles the overlay in autoPlay mode; otherwise it
            // behaves like a tap on the play button.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (controlLayout.getVisibility() == View.VISIBLE) {
                            return;
                        }

                        if (autoPlay) {
                            final ITUIBasePlayer player = getPlayer();
                            if (player == null) {
                                return;
                            }
                            if (playButton.getVisibility() == View.VISIBLE) {
                                playButton.setVisibility(View.GONE);
                                EventBus.getDefault().post(new EventUpdateVideoUI().setShowUI(false).setPageName(pageName));
                            } else {
                                playButton.setVisibility(View.VISIBLE);
                                // The revealed button takes the player's real state, so it shows
                                // the correct icon even if playback was changed elsewhere.
                                playButton.setSelected(player.isPlaying());
                                EventBus.getDefault().post(new EventUpdateVideoUI().setShowUI(true).setPageName(pageName));
                                restartHideTimer(playButton);
                            }
                        } else {
                            // performClick runs the play button's listener, so the non-autoPlay
                            // toggle logic lives in one place.
                            playButton.performClick();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // On each exposure callback, this sends an episode exposure event and a watch-time
            // event, plus a shorts-specific watch-time event when the page is the main short list.
            layout.setExposureCallback(new IExposureCallback() {
                @Override
                public void show(final long resumeTime, final long stopTime) {//定义你接收到曝光时候要做的事
                    try {
                        MyTUIVideoSource videoSource = getVideoSource();
                        if (videoSource == null) {
                            return;
                        }

                        final Map<String, Object> paramsExposure = new HashMap<>();
                        // The main short list reports as ShortsPage; every other page reports as
                        // VideoplayPage.
                        paramsExposure.put("page_name", "PAGE_FROM_MAIN_SHORT_LIST".equals(pageName) ? "ShortsPage" : "VideoplayPage");
                        paramsExposure.put("series_id", videoSource.seriesId);
                        paramsExposure.put("episode_number", videoSource.episodes + "");

                        UtilsEvent.event(UtilsEvent.videoPlay_episode_exposure, UtilsEvent.videoPlay_episode_exposure_cn, paramsExposure);


                        final Map<String, Object> shortVideoWatchTimeParams = new HashMap<>();
                        shortVideoWatchTimeParams.put("page_name", "PAGE_FROM_MAIN_SHORT_LIST".equals(pageName) ? "ShortsPage" : "VideoplayPage");
                        shortVideoWatchTimeParams.put("series_id", videoSource.seriesId);
                        shortVideoWatchTimeParams.put("episode_number", videoSource.episodes + "");
                        // Watch time is the milliseconds from the layout's recorded exposure start
                        // until now.
                        shortVideoWatchTimeParams.put("short_watch_time", System.currentTimeMillis() - layout.getStartExposureTime());
                        UtilsEvent.event(UtilsEvent.videoPlay_episode_continue, UtilsEvent.videoPlay_episode_continue_cn, shortVideoWatchTimeParams);

                        if ("PAGE_FROM_MAIN_SHORT_LIST".equals(pageName)) {
                            final Map<String, Object> params2 = new HashMap<>();
                            params2.put("page_name", "ShortsPage");
                            params2.put("series_id", videoSource.seriesId);
                            params2.put("episode_number", videoSource.episodes + "");
                            params2.put("short_watch_time", System.currentTimeMillis() - layout.getStartExposureTime());
                            UtilsEvent.event(UtilsEvent.shorts_play_continue, UtilsEvent.shorts_play_continue_cn, params2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " createView" + e.getMessage());
        }
        return rootView;
    }

    /**
     * Without a player, this does nothing. An empty external subtitle list detaches the subtitle
     * view. Otherwise it attaches the view and loads the first source, then applies the shared
     * render style; an empty URL stops after the view is attached.
     */
    synchronized public void setupSubtitles(TUIVideoSource tuiVideoSource) {
        try {
            final ITUIVodPlayer player = getPlayer();
            if (player == null) {
                return;
            }
            if (UtilsApp.isListNull(tuiVideoSource.getExternalSubtitle())) {
                player.setSubtitleView(null);
                return;
            }

            player.setSubtitleView(subtitleView);

            TUISubtitleSource tuiSubtitleSource = tuiVideoSource.getExternalSubtitle().get(0);

            final String subtitleUrl, name, mimeType;
            subtitleUrl = tuiSubtitleSource.getUrl();
            name = tuiSubtitleSource.getName();
            mimeType = tuiSubtitleSource.getMimeType();
            UtilsLog.d("zhc", "subtitleUrl : " + subtitleUrl);
            if (UtilsApp.isNullString(subtitleUrl)) {
                return;
            }

            player.addSubtitleSource(subtitleUrl, name, mimeType);

            player.setSubtitleStyle(UtilsCommon.getTXSubtitleRenderModel());
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " addSubtitleSource" + e.getMessage());
        }
    }

    private float downX;
    private float lastX;
    private float downY;
    private long downTime;
    /**
     * The last duration from onPlayProgress; onStopTrackingTouch only seeks when this is above
     * zero.
     */
    private long duration = 0;
    /**
     * Uses progress-bar units, which are the same units as the position in onPlayProgress. It
     * follows playback when not seeking and accumulates drag deltas when seeking.
     */
    private float seekPosition;
    /**
     * Starts true. onPlayBegin logs a start event only after onPlayLoadingEnd has cleared it, and
     * both loading and resolution changes set it again.
     */
    boolean isLoading = true;

    /**
     * Called with a null view from onExtInfoChanged; v is not read. It always returns true, so the
     * event is reported as consumed.
     */
    public boolean handleTouch(View v, MotionEvent event) {

        try {
            if (gestureLayer.getVisibility() == View.GONE) {
                return true;
            }

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each down fires the gesture layer's click listener before the drag is
                    // tracked.
                    gestureLayer.performClick();
                    downX = event.getX();
                    downY = event.getY();
                    Log.d("MotionEvent==", "downX=" + downX);
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:
                    isSeeking = true;
                    lastX = event.getX();
                    if (lastX - downX > 0) {
                        // Each move converts only the pixels moved since the last event into
                        // progress units. For example, with max 60000, a width of 1000 px and a 50
                        // px move to the right, this adds 3000.
                        seekPosition += Math.abs(lastX - downX) * progressBar.getMax() / progressBar.getWidth();
                    } else {
                        seekPosition -= Math.abs(lastX - downX) * progressBar.getMax() / progressBar.getWidth();
                    }

                    // Clamping keeps the scrub within 0..max, so a long drag past either edge
                    // stops at the start or the end.
                    if (seekPosition > progressBar.getMax()) {
                        seekPosition = progressBar.getMax();
                    }
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }

                    // When horizontal motion dominates, parents are told not to steal the gesture,
                    // the bar expands, and setting the progress fires onProgressChanged to refresh
                    // the time label.
                    if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                        //设置成不拦截触摸事件，这样的话 这个控件里面的子控件也不会拦截了
                        gestureLayer.requestDisallowInterceptTouchEvent(true);
                        updateSeekBarUI(1);
                        progressBar.setProgress((int) seekPosition);
                        Log.d("TAG_PLAY", lastX + "moveX===pro==" + seekPosition);
                    } else {
                        // When vertical motion dominates, the bar is not redrawn for this event,
                        // although seekPosition above has already absorbed the horizontal part;
                        // the anchor is moved and the event consumed.
                        if (isSeeking) {
                            downX = event.getX();
                            downY = event.getY();
                            return true;
                        } else {
                            gestureLayer.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    // Moving the anchor to the current point makes the next move measure only its
                    // own delta.
                    downX = event.getX();
                    downY = event.getY();
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    isSeeking = false;
                    // A touch shorter than 100 ms is treated as a tap and does not seek. Any
                    // longer touch commits the bar's current progress through onStopTrackingTouch,
                    // even if the finger barely moved.
                    if (isQuickTap()) {
                        Log.d("TAG_PLAY", "点击事件");
                    } else {
                        Log.d("TAG_PLAY", "其他事件");
                        onStopTrackingTouch(progressBar);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " callEvent" + e.getMessage());
        }
        return true;
    }

    /**
     * isQuickTap 快速点击
     * 滑动和单击时候的时间间隔
     *
     * @return boolean
     */
    protected boolean isQuickTap() {
        // Measured from the downTime recorded on ACTION_DOWN.
        if (System.currentTimeMillis() - downTime < 100) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onControllerBind(TUIPlayerController tuiPlayerController) {
        try {
            UtilsLog.d("zhc", logTag + " onControllerBind");

            show();

            progressBar.setOnSeekBarChangeListener(this);

            final ITUIVodPlayer player = getPlayer();
            if (player == null) {
                return;
            }

            // PlayerHelper keeps the player of whichever layer bound most recently.
            PlayerHelper.getInstance().setPlayer(player);

            bindHelper.onControllerBind(tuiPlayerController, player, getVideoView());

            MyTUIVideoSource videoSource = getVideoSource();
            if (videoSource == null) {
                return;
            }

            // This follows the source's own auto-play flag, but restartHideTimer also checks the
            // field autoPlay, so no timer starts when that is false.
            if (videoSource.isAutoPlay()) {
                restartHideTimer(playButton);
            }

            // An auto-play source shows the cover until onPlayBegin or onPlayLoadingEnd hides it.
            updateLoadingUI(videoSource.isAutoPlay());

            setupSubtitles(videoSource);

            if (videoSource.isAutoPlay() == false) {
                playButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " onControllerBind" + e.getMessage());
        }
    }

    @Override
    public void onControllerUnBind(TUIPlayerController tuiPlayerController) {
        UtilsLog.d("zhc", logTag + " onControllerUnBind");
        resetView();
    }

    @Override
    public void onError(int code, String message, Bundle extraInfo) {
        super.onError(code, message, extraInfo);
        Log.d("zhc", logTag + " code : " + code + " message : " + message);
        updateLoadingUI(true);
    }

    @Override
    public void onExtInfoChanged(TUIVideoSource model) {
        super.onExtInfoChanged(model);
        try {
            final Map extInfo = (Map) model.getExtInfo();

            final Object obj = extInfo.get("KEY_MOTION_EVENT");
            if (obj != null) {
                if (obj instanceof MotionEvent) {
                    handleTouch(null, (MotionEvent) obj);
                }
            }
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " onExtInfoChanged" + e.getMessage());
        }
    }

    @Override
    public void onPlayBegin() {
        super.onPlayBegin();
        try {
            UtilsLog.d("zhc", logTag + " onPlayBegin  isOnPlayLoading : " + isLoading);

            if (playButton != null) {
                playButton.setVisibility(View.GONE); //播放按钮
            }

            updateLoadingUI(false);

            MyTUIVideoSource videoSource = getVideoSource();
            if (videoSource == null) {
                return;
            }

            if (isLoading == false) {
                UtilsLog.d("zhc", logTag + " 埋点 ： 短剧单集开始播放 ");
                final Map<String, Object> params2 = new HashMap<>();
                params2.put("page_name", "PAGE_FROM_MAIN_SHORT_LIST".equals(pageName) ? "ShortsPage" : "VideoplayPage");
                params2.put("series_id", videoSource.seriesId);
                params2.put("episode_number", videoSource.episodes + "");
                // is_free is the inverse of the source's charge flag.
                params2.put("is_free", !videoSource.chargeFlag);
                params2.put("source_from_category1", sourceCategory);
                UtilsEvent.event(UtilsEvent.shorts_videoPlay_episode_start, UtilsEvent.shorts_videoPlay_episode_start_cn, params2);
            }
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " onPlayBegin" + e.getMessage());
        }
    }

    @Override
    public void onPlayEnd() {
        try {
            UtilsLog.d("zhc", logTag + " onPlayEnd");

            if (playButton != null && controlLayout.getVisibility() == View.VISIBLE) {
                return;
            }

            MyTUIVideoSource videoSource = getVideoSource();
            if (videoSource != null) {
                MmkvUtils.encode("VIDEO_PLAY_PROGRESS2" + videoSource.seriesEpisodesId + UtilsUser.getUserInfo().uid, 0L);
            }

            // The main short list posts its completion from onPlayProgress instead, so here it
            // stops before posting.
            if (UtilsApp.isEquals(pageName, "PAGE_FROM_MAIN_SHORT_LIST")) {
                return;
            }

            EventVideoPlayComplete event = new EventVideoPlayComplete();
            event.from = pageName;
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " onPlayEnd" + e.getMessage());
        }
    }

    @Override
    public void onPlayLoading() {
        super.onPlayLoading();
        isLoading = true;
        Log.d("zhc", logTag + " onPlayLoading");
        updateLoadingUI(true);
    }

    @Override
    public void onPlayLoadingEnd() {
        super.onPlayLoadingEnd();
        isLoading = false;
        Log.d("zhc", logTag + " onPlayLoadingEnd");
        updateLoadingUI(false);
    }

    @Override
    public void onPlayPause() {
        super.onPlayPause();
        try {
            UtilsLog.d("zhc", logTag + " onPlayPause");
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " onPlayPause" + e.getMessage());
        }
    }

    @Override
    public void onPlayProgress(long position, long duration, long playable) {
        try {
            this.duration = duration;

            if (isSeeking == false) {
                seekPosition = position;
            }

            if (progressBar != null && isSeeking == false) {
                // The long values are cast to int for the bars; the time formatting and seekTo
                // treat them as milliseconds.
                progressBar.setMax((int) duration);
                progressBar.setProgress((int) position);
            }

            if (miniProgressBar != null) {
                miniProgressBar.setMax((int) duration);
                miniProgressBar.setProgress((int) position);
            }

            MyTUIVideoSource videoSource = getVideoSource();
            if (videoSource != null) {
                // Stored under the same per-episode, per-user key that onPlayEnd resets to 0.
                MmkvUtils.encode("VIDEO_PLAY_PROGRESS2" + videoSource.seriesEpisodesId + UtilsUser.getUserInfo().uid, position);
            }

            if (UtilsApp.isEquals(pageName, "PAGE_FROM_MAIN_SHORT_LIST")) {
                if (ShortListFragment.isFromMainShortList(pageName)) {
                    // Completion counts when playback is within 700 ms of the end. With a duration
                    // of 60000, a position of 59400 gives 60100 > 60000 and counts; a position of
                    // 59200 gives 59900 and does not.
                    if (position + 700 > duration && duration > 0) {
                        UtilsLog.d("zhc", "播放完成");

                        // A true result from the anti-shake check skips posting, which limits
                        // repeated completion events from the several ticks near the end.
                        if (UtilsAntiShake.check(3000)) {
                            return;
                        }

                        EventVideoPlayComplete event = new EventVideoPlayComplete();
                        event.from = pageName;
                        EventBus.getDefault().post(event);
                        return;
                    }
                    return;
                }

                // On the main short list, a player whose page the fragment does not report as
                // current is paused on every tick.
                final ITUIBasePlayer player = getPlayer();
                if (player == null) {
                    return;
                }

                player.pause();
                return;
            }

            // Video list pages follow the same rule: playback continues only while
            // VideoListFragment reports this page as current.
            if (UtilsApp.isEquals(pageName, "PAGE_FROM_MAIN_VIDEO_LIST")
                    || UtilsApp.isEquals(pageName, "PAGE_FROM_VIDEO_LIST")) {
                if (VideoListFragment.isCurrentPageFrom(pageName)) {
                    return;
                }

                final ITUIBasePlayer player = getPlayer();
                if (player == null) {
                    return;
                }

                player.pause();

            }
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " onPlayProgress : " + e.getMessage());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            if (timeText != null) {
                // A fixed locale keeps the digits and the format the same whatever the device
                // locale.
                String totalTime = String.format(Locale.CHINA, "%02d:%02d/%02d:%02d", progress / 1000 / 60, progress / 1000 % 60, seekBar.getMax() / 1000 / 60, seekBar.getMax() / 1000 % 60);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(totalTime);
                final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.GRAY);
                final ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.WHITE);
                spannableStringBuilder.setSpan(foregroundColorSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(foregroundColorSpan1, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                timeText.setText(spannableStringBuilder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> list) {
        super.onRcvSubTitleTrackInformation(list);
        try {
            selectTrack(list);
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " onRcvSubTitleTrackInformation" + e.getMessage());
        }
    }

    @Override
    public void onResolutionChanged(long width, long height) {
        super.onResolutionChanged(width, height);
        isLoading = true;
        UtilsLog.d("zhc", logTag + " onResolutionChanged resolution switch suc:" + width + "*" + height);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        UtilsLog.d("zhc", logTag + " onStartTrackingTouch");
        updateSeekBarUI(1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            final ITUIPlayerControllerApi playerController = getPlayerController();

            if (playerController != null && duration > 0) {
                playerController.seekTo(seekBar.getProgress() / 1000);
            }

            if (miniProgressBar != null) {
                miniProgressBar.setProgress(seekBar.getProgress());
            }

            updateSeekBarUI(2);
        } catch (Exception e) {
            UtilsLog.e("zhc", logTag + " onStopTrackingTouch" + e.getMessage());
        }

    }

    @Override
    public String tag() {
        return logTag;
    }

}
