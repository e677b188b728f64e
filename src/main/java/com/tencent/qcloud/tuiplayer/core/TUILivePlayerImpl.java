/*
 * Wraps a V2TXLivePlayer for one live stream. The class registers itself as the player's observer,
 * keeps its own LiveStatus, and forwards each player callback to a LiveObserverDispatcher, passing
 * itself as the source. Callers drive it through prePlay or setLiveSource (start the stream with
 * audio paused), startPlay and resumePlay (play now, or once connected), pause, stop and
 * resetPlayer. The callbacks onConnected and onVideoPlaying then apply what was deferred in
 * startOnPrepare, needToPause, needToMute and autoPlay. A TUIVideoRenderView is bound through
 * bindRenderView when the status allows it, and render mode is kept as a fill mode mapped to and
 * from the integers 0, 1 and 2.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerLiveConfig;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUILiveObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.ArrayList;

/**
 * 直播播放器
 */
public class TUILivePlayerImpl extends V2TXLivePlayerObserver implements ITUILivePlayer,
        ITUIPlayerReuseHandler, TUILiveConfigListener, TUIAutoPlayable {
    private static final String TAG = "TUILivePlayerImpl";
    /**
     * Engine player created in the constructor and never replaced; every playback command and
     * every callback goes through it.
     */
    private final V2TXLivePlayer livePlayer;
    /**
     * Last config given to setConfig. Only its cache times reach the player there;
     * onLiveConfigChanged reads the render mode from a PreloadContext instead.
     */
    private TUIPlayerLiveConfig config;
    /**
     * View the player renders into, set by setDisplayView and cleared by resetPlayer or
     * setDisplayView(null). playSource binds it only if it is already set.
     */
    private TUIVideoRenderView renderView;
    /**
     * Set by resumePlay while the status is START, so that onConnected resumes audio and video
     * once the stream connects. onConnected and stop clear it.
     */
    private boolean startOnPrepare;
    /**
     * Time in ms when playback was last started or resumed. onRenderVideoFrame logs the time
     * elapsed since then as playCost, and stop resets it to 0.
     */
    private long playStartTime;
    // 直播相关
    private LiveStatus     status            = LiveStatus.TUI_LIVE_STATUS_IDLE;
    /**
     * When true, the next onConnected or first onVideoPlaying pauses the player and clears the
     * flag. playSource, resumePlay, resetPlayer and stop also clear it.
     */
    private boolean        needToPause       = false;
    private boolean        autoPlay          = true;    // 准备完成自动开始
    /**
     * Tri-state mute request. Null means nothing is pending; otherwise setMute stored the value
     * because the stream had not got far enough, and the first onVideoPlaying frame applies it and
     * sets it back to null.
     */
    private Boolean        needToMute        = null;
    /**
     * Current stream. prePlay and startPlay compare new requests against it with
     * StrategyHelper.isSameLiveSource, and switchStream replaces it without a restart.
     */
    private TUILiveSource source;
    /**
     * Last resolution reported by onVideoResolutionChanged, which updateRenderSize pushes to the
     * view.
     */
    private int                               videoWidth;
    private int                               videoHeight;
    /**
     * Current fill mode in engine form. toRenderModeValue turns it into the integer that
     * getRenderMode and the render view use; the default, Fit, gives 1.
     */
    private V2TXLiveDef.V2TXLiveFillMode      fillMode     = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
    /**
     * Fan-out to the registered TUILiveObservers. Callbacks pass this wrapper rather than the
     * engine player, and resetPlayer empties it.
     */
    private final LiveObserverDispatcher      observers    = new LiveObserverDispatcher();
    /**
     * Optional dispatcher set through setNetStatusHolder. When present, it receives each
     * statistics update as a Bundle together with the current source.
     */
    private       NetStatusDispatcher statsListener;

    private final String tag;

    /**
     * Creates the engine player and registers this object as its observer before anything plays.
     * It then applies a default TUIPlayerLiveConfig through setConfig, so the player's cache
     * limits come from that config.
     */
    public TUILivePlayerImpl(Context context, String handle) {
        livePlayer = new V2TXLivePlayerImpl(context);
        livePlayer.setObserver(this);
        TUIPlayerLiveConfig liveConfig = config = new TUIPlayerLiveConfig();
        this.tag = handle;
        setConfig(liveConfig);
    }


    /**
     * Starts model from scratch. Any running stream is stopped first, and the pause state is set
     * before startLivePlay so the stream begins in that state. With isPre true only audio is
     * paused, so video can connect muted; otherwise audio and video are both resumed. A null model
     * is only logged. Status goes to IDLE and then START, and neither change is announced to
     * observers.
     */
    private void playSource(TUILiveSource model, boolean isPre) {
        if (model != null) {
            source = model;
            this.needToPause = false;
            setStatus(LiveStatus.TUI_LIVE_STATUS_IDLE);
            livePlayer.stopPlay();
            if (!isPre) {
                TUIPlayerLog.w(TAG, "[noPrePlay]player is play directly, jump prePlay:" + source.getUrl() + ",player:" + hashCode());
                livePlayer.resumeVideo();
                livePlayer.resumeAudio();
            } else {
                TUIPlayerLog.w(TAG, "target prePlay, should pause first\uff0csource:" + source.getUrl() + ",player:" + hashCode());
                livePlayer.pauseAudio();
            }
            livePlayer.startLivePlay(model.getUrl());
            // The view is bound after startLivePlay. Without a view the stream still starts, and a
            // view given later to setDisplayView is bound there.
            if (renderView != null) {
                bindRenderView(renderView);
            } else {
                TUIPlayerLog.e(TAG, "start play met a null renderView, player:" + hashCode());
            }
            this.playStartTime = System.currentTimeMillis();
            setStatus(LiveStatus.TUI_LIVE_STATUS_START);
        } else {
            TUIPlayerLog.e(TAG, "startPlay receive a null model, invalid play, isPre:" + isPre + ",player:" + hashCode());
        }
    }

    /**
     * Pushes the stored video size to the current view and does nothing when no view is set.
     * bindRenderView does not call it, so a newly bound view gets the size only at the next
     * resolution change.
     */
    private void updateRenderSize() {
        if (renderView!=null){
            this.renderView.getRenderView().setVideoSize(videoWidth, videoHeight);
        }
    }

    /**
     * IDLE and STOPPED both count as not started. For them, prePlay restarts even the same source
     * and resumePlay begins playback from scratch.
     */
    private boolean isIdle() {
        return status == LiveStatus.TUI_LIVE_STATUS_IDLE || status == LiveStatus.TUI_LIVE_STATUS_STOPPED;
    }

    @Override
    public void addLiveObserver(TUILiveObserver observer) {
        this.observers.addObserver(observer);
    }

    @Override
    public void clearShadowState() {
    }

    @Override
    public int enableReceiveSeiMessage(boolean enable, final int payloadType) {
        TUIPlayerLog.v(TAG, "called enableReceiveSeiMessage enable:" + enable + ",payloadType:" + payloadType + ", player:" + hashCode());
        return livePlayer.enableReceiveSeiMessage(enable, payloadType);
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        TUIPlayerLog.v(TAG, "called enableVolumeEvaluation,value:" + intervalMs + ",player:" + hashCode());
        return livePlayer.enableVolumeEvaluation(intervalMs);
    }

    @Override
    public TUIPlayerLiveConfig getConfig() {
        return this.config;
    }

    @Override
    public V2TXLivePlayer getLivePlayer() {
        return this.livePlayer;
    }

    /**
     * Reports the fill mode as 0, 1 or 2, the same integers that setRenderMode accepts.
     */
    @Override
    public int getRenderMode() {
        return toRenderModeValue(fillMode);
    }

    @Override
    public ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> getStreamList() {
        ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> list = livePlayer.getStreamList();
        TUIPlayerLog.v(TAG, "called getStreamList,data:" + list + ",player:" + hashCode());
        return list;
    }

    /**
     * Same as prePlay: the source is loaded with audio paused rather than played outright.
     */
    @Override
    public void setLiveSource(TUILiveSource model) {
        prePlay(model);
    }

    /**
     * True only in PLAYING; CONNECT, LOADING and PAUSED all report false.
     */
    @Override
    public boolean isPlaying() {
        TUIPlayerLog.v(TAG, "called isPlaying,mStatus:" + status + " player:" + hashCode());
        return status == LiveStatus.TUI_LIVE_STATUS_PLAYING;
    }


    @Override
    public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {
        String source = (this.source == null ? "" : this.source.getUrl());
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onAudioLoading,des:" + extraInfo + ",source:" + source + ",player:" + hashCode());
        // LOADING is recorded without notifying anyone.
        setStatus(LiveStatus.TUI_LIVE_STATUS_LOADING);
        observers.onAudioLoading(this, extraInfo);
    }

    /**
     * Unlike onVideoPlaying, this callback leaves the status unchanged.
     */
    @Override
    public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
        String source = (this.source == null ? "" : this.source.getUrl());
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onAudioPlaying,des:" + extraInfo + ",source:" + source + ",player:" + hashCode());
        observers.onAudioPlaying(this, firstPlay, extraInfo);
    }

    /**
     * CONNECT is set, and observers get the engine's extraInfo, before any deferred action runs.
     * With a pending pause, observers therefore see onConnected followed by onPlayPause.
     */
    @Override
    public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
        String source = (this.source == null ? "" : this.source.getUrl());
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onConnected,des:" + extraInfo + ",source:" + source + ",player:" + hashCode());
        setStatusAndNotify(LiveStatus.TUI_LIVE_STATUS_CONNECT, extraInfo);
        // A pending pause takes precedence over startOnPrepare. When both are set, startOnPrepare
        // stays true until a later onConnected or stop.
        if (needToPause) {
            TUIPlayerLog.v(TAG, "needToPause target, source:" + source + ",player:" + hashCode());
            livePlayer.pauseAudio();
            livePlayer.pauseVideo();
            needToPause = false;
            setStatus(LiveStatus.TUI_LIVE_STATUS_PAUSED);
        } else if (startOnPrepare) {
            TUIPlayerLog.v(TAG, "mStartOnPrepare target, source:" + source + ",player:" + hashCode());
            livePlayer.resumeVideo();
            livePlayer.resumeAudio();
            startOnPrepare = false;
        }
    }

    /**
     * Errors are only logged and forwarded; the status is not changed here.
     */
    @Override
    public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
        String source = (this.source == null ? "" : this.source.getUrl());
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onVideoPlaying,des:" + extraInfo + ",source:" + source + ",player:" + hashCode());
        observers.onError(this, code, msg, extraInfo);
    }

    /**
     * Reapplies the render mode only when the config's integer differs from the current one. For
     * example, the current mode Fit gives 1, and a config mode of 0 switches to Fill and also
     * updates the bound view.
     */
    @Override
    public void onLiveConfigChanged(PreloadContext context) {
        int currentMode = toRenderModeValue(fillMode);
        int modelMode = context.getLiveConfig().getRenderMode();
        if (currentMode != modelMode) {
            setRenderMode(modelMode);
        }
    }

    @Override
    public void onLocalRecordBegin(V2TXLivePlayer player, int errCode, String storagePath) {
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onLocalRecordComplete,code:" + errCode + "storagePath" + storagePath + ",source" + (source == null ? "" : source.getUrl()) + ",player:" + hashCode());
        observers.onLocalRecordBegin(this, errCode, storagePath);
    }

    @Override
    public void onLocalRecordComplete(V2TXLivePlayer player, int errCode, String storagePath) {
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onLocalRecordComplete,code:" + errCode + "storagePath" + storagePath + ",source" + (source == null ? "" : source.getUrl()) + ",player:" + hashCode());
        observers.onLocalRecordComplete(this, errCode, storagePath);
    }

    @Override
    public void onLocalRecording(V2TXLivePlayer player, long duration, String storagePath) {
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onLocalRecording,durationMs:" + duration + "storagePath" + storagePath + ",source" + (source == null ? "" : source.getUrl()) + ",player:" + hashCode());
        observers.onLocalRecording(this, duration, storagePath);
    }

    @Override
    public void onPlayoutAudioFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveAudioFrame audioFrame) {
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onPlayoutAudioFrame, source:" + (source == null ? "" : source.getUrl()) + ",player:" + hashCode());
        observers.onPlayoutAudioFrame(this, audioFrame);
    }

    @Override
    public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onPlayoutVolumeUpdate,volume:" + volume + ",source:" + (source == null ? "" : source.getUrl()) + ",player:" + hashCode());
        observers.onPlayoutVolumeUpdate(this, volume);
    }

    /**
     * The payload is turned into a String with the platform default charset only for the log line;
     * observers get the raw bytes.
     */
    @Override
    public void onReceiveSeiMessage(V2TXLivePlayer player, int payloadType, byte[] data) {
        String source = (this.source == null ? "" : this.source.getUrl());
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onVideoPlaying,payloadType:" + payloadType + ",data:" + new String(data) + ",source:" + source + ",player:" + hashCode());
        observers.onReceiveSeiMessage(this, payloadType, data);
    }

    /**
     * Logs, for each rendered frame, the time since the last start or resume.
     */
    @Override
    public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
        String source = (this.source == null ? "" : this.source.getUrl());
        TUIPlayerLog.v(TAG, "playCost:" + (System.currentTimeMillis() - playStartTime) + ",source:" + source + ",player:" + hashCode());
        observers.onRenderVideoFrame(this, videoFrame);
    }

    @Override
    public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
        observers.onSnapshotComplete(this, image);
    }

    /**
     * The NetStatusDispatcher gets a Bundle built by statisticsToBundle along with the current
     * source, while observers receive the engine's statistics object itself.
     */
    @Override
    public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        if (statsListener != null) {
            statsListener.dispatchNetStatus(source, statisticsToBundle(statistics));
        }
        observers.onStatisticsUpdate(this, statistics);
    }

    @Override
    public void onStreamSwitched(V2TXLivePlayer player, String URL, int code) {
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onStreamSwitched,code:" + code + ",url:" + URL + ",source:" + (source == null ? "" : source.getUrl()) + ",player:" + hashCode());
        observers.onStreamSwitched(this, URL, code);
    }

    /**
     * LOADING has no case in setStatusAndNotify, so observers learn of it only through
     * onVideoLoading.
     */
    @Override
    public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
        String source = (this.source == null ? "" : this.source.getUrl());
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onVideoLoading,des:" + extraInfo + ",source:" + source + ",player:" + hashCode());
        setStatus(LiveStatus.TUI_LIVE_STATUS_LOADING);
        observers.onVideoLoading(this, extraInfo);
    }

    /**
     * Every video-playing event sets PLAYING. Only a first frame applies deferred requests, in
     * this order: the stored mute first, then either the autoPlay hold or a pending pause.
     */
    @Override
    public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
        String source = (this.source == null ? "" : this.source.getUrl());
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onVideoPlaying,des:" + extraInfo + ",source:" + source + ",player:" + hashCode());
        setStatus(LiveStatus.TUI_LIVE_STATUS_PLAYING);
        observers.onVideoPlaying(this, firstPlay, extraInfo);
        if (firstPlay) {
            if (needToMute != null) {
                TUIPlayerLog.v(TAG, "need to mute has value, handle it, mNeedToMute " + needToMute + ",player:" + hashCode());
                if (needToMute) {
                    livePlayer.pauseAudio();
                } else {
                    livePlayer.resumeAudio();
                }
                needToMute = null;
            }
            // With autoPlay off, playback is held on the first frame. pause() announces
            // onPlayPause, autoPlay goes back to true, and the status is set to CONNECT, which
            // also announces onConnected. Because of CONNECT, a later startPlay of the same source
            // reaches resumePlay, which resumes without reconnecting.
            if (!autoPlay) {
                TUIPlayerLog.v(TAG, "target autoPlay pause, player:" + hashCode());
                pause();
                needToPause = false;
                autoPlay = true;
                setStatus(LiveStatus.TUI_LIVE_STATUS_CONNECT);
            } else if (needToPause) {
                TUIPlayerLog.v(TAG, "target needToPause, player:" + hashCode());
                pause();
                needToPause = false;
            }
        }
    }

    /**
     * The size is stored before forwarding, so updateRenderSize can push it to the view right
     * away.
     */
    @Override
    public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onVideoResolutionChanged,width:" + width + ",height:" + height + ",source:" + (source == null ? "" : source.getUrl()) + ",player:" + hashCode());
        videoWidth = width;
        videoHeight = height;
        updateRenderSize();
        observers.onVideoResolutionChanged(this, width, height);
    }

    @Override
    public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
        String source = (this.source == null ? "" : this.source.getUrl());
        TUIPlayerLog.v(TAG, "onLivePlayEvent,event:onWarning,des:" + extraInfo + ",source:" + source + ",player:" + hashCode());
        observers.onWarning(this, code, msg, extraInfo);
    }

    /**
     * The status is set, and onPlayPause sent, before audio and video are paused. Each call
     * announces again, even when already paused.
     */
    @Override
    public void pause() {
        TUIPlayerLog.v(TAG, "called pause, player:" + hashCode());
        setStatus(LiveStatus.TUI_LIVE_STATUS_PAUSED);
        livePlayer.pauseAudio();
        livePlayer.pauseVideo();
    }

    /**
     * The same source, once past IDLE or STOPPED, is left alone, so a connecting or running stream
     * is not restarted. Any other case, including a different source, restarts with audio paused.
     */
    @Override
    public void prePlay(TUILiveSource model) {
        if (model == null) {
            return;
        }
        if (StrategyHelper.isSameLiveSource(model, this.source) && !isIdle()) {
            TUIPlayerLog.v(TAG, "prePlay already target, jump prePlay player:" + hashCode());
            return;
        }
        playSource(model, true);
    }
    @Override
    public void removeLiveObserver(TUILiveObserver observer) {
        observers.removeObserver(observer);
    }

    /**
     * Returns the wrapper to a blank state for reuse. stop(false) stops the stream without
     * detaching the view; the view, observers, statistics listeners and source are then dropped,
     * and the status ends in IDLE.
     */
    @Override
    public void resetPlayer() {
        TUIPlayerLog.v(TAG, "target resetPlayer ,player:" + hashCode());
        stop(false);
        clearShadowState();
        // After stop the status is STOPPED. Depending on where STOPPED sits relative to CONNECT,
        // this either pauses audio now or leaves needToMute true. playSource does not clear
        // needToMute, so the next first frame would then apply it.
        setMute(true); // 无论如何静音
        needToPause = false;
        renderView = null;
        // Video is resumed so that a pause from the last use does not carry into the next
        // playback.
        livePlayer.resumeVideo();
        setDisplayView(null);
        observers.clearObservers();
        autoPlay = true; // 下次播放之前取消暂停
        source = null;
        if (statsListener != null) {
            statsListener.clearListeners();
        }
        setStatus(LiveStatus.TUI_LIVE_STATUS_IDLE);
    }

    /**
     * Chooses one of three paths by status. From IDLE or STOPPED it restarts the stored source
     * directly. In START the stream is still connecting, so it only arms startOnPrepare for
     * onConnected. In any other state it resumes at once, sets PLAYING and sends observers an
     * onVideoPlaying with firstPlay false and an empty Bundle. With no stored source it does
     * nothing.
     */
    @Override
    public void resumePlay() {
        TUIPlayerLog.v(TAG, "called resumePlay ,player:" + hashCode());
        if (this.source == null) {
            return;
        }
        if (this.isIdle()) { // 如果上次入参无效，可能没有设置
            this.playSource(this.source,false);
        } else if (status == LiveStatus.TUI_LIVE_STATUS_START) { // loading状态，总是判定loading
            playStartTime = System.currentTimeMillis();
            startOnPrepare = true;
            needToPause = false;
            setPlayOnReady(true);
        } else { // 否则，认为除了resume不需要其他操作
            playStartTime = System.currentTimeMillis();
            setPlayOnReady(true);
            livePlayer.resumeVideo();
            livePlayer.resumeAudio();
            this.setStatus(LiveStatus.TUI_LIVE_STATUS_PLAYING);
            observers.onVideoPlaying(this, false, new Bundle());
        }
    }

    /**
     * Stores config and applies only its min and max cache times to the player; the render mode is
     * not taken from it here.
     */
    @Override
    public void setConfig(TUIPlayerLiveConfig config) {
        TUIPlayerLog.v(TAG, "called setConfig:" + config + ",player:" + hashCode());
        this.config = config;
        livePlayer.setCacheParams(config.getCacheMinTime(), config.getCacheMaxTime());
    }

    /**
     * Adopts displayView, and applies the current render mode to it, when it differs from the
     * stored view or is the same view marked recycled. isRecycled runs only when renderView equals
     * a non-null displayView. Binding follows whenever the status is from START up to, but not
     * including, ERROR in LiveStatus order, even for an unchanged view. A null view detaches the
     * stored one and clears the engine's view.
     */
    @Override
    public void setDisplayView(TUIVideoRenderView displayView) {
        TUIPlayerLog.v(TAG, "called setDisplayView:" + displayView + ",player:" + hashCode());
        if (displayView != null) {
            if (renderView != displayView || renderView.isRecycled()) {
                this.renderView = displayView;
                this.renderView.setRenderMode(toRenderModeValue(fillMode));
            } else {
                TUIPlayerLog.v(TAG, "called setDisplayView conflict ,player:" + hashCode());
            }
            if (status.compareTo(LiveStatus.TUI_LIVE_STATUS_START) >= 0 && status.compareTo(LiveStatus.TUI_LIVE_STATUS_ERROR) < 0) {
                bindRenderView(displayView);
            }
        } else {
            if (renderView != null) {
                renderView.clearRenderViewListener();
            }
            // The cast selects the TextureView overload of setRenderView for the null argument.
            livePlayer.setRenderView((TextureView) null);
            this.renderView = null;
        }
    }

    @Override
    public void setMute(boolean mute) {
        TUIPlayerLog.v(TAG, "called setMute:" + mute + ",player:" + hashCode());
        // compareTo follows the declaration order of LiveStatus. States up to CONNECT only record
        // the wish, and onVideoPlaying applies it on the first frame. Later states, LOADING
        // included, change the audio at once. Reordering the enum changes which states defer.
        if (status.compareTo(LiveStatus.TUI_LIVE_STATUS_CONNECT) <= 0) {
            this.needToMute = mute;
        } else {
            if (mute) {
                livePlayer.pauseAudio();
            } else {
                livePlayer.resumeAudio();
            }
        }
    }

    @Override
    public int setPlayoutVolume(int volume) {
        TUIPlayerLog.v(TAG, "called setPlayoutVolume,volume:" + volume + ",player:" + hashCode());
        return livePlayer.setPlayoutVolume(volume);
    }

    @Override
    public int setProperty(String key, Object value) {
        TUIPlayerLog.v(TAG, "called setProperty key:" + key + ",value:" + value + ", player:" + hashCode());
        return livePlayer.setProperty(key, value);
    }

    /**
     * Maps 1 to Fit, 0 to Fill and 2 to ScaleFill. For any other value, fillMode keeps its
     * previous value and is reapplied to the engine, while the raw value still goes to the view.
     */
    @Override
    public void setRenderMode(int mode) {
        TUIPlayerLog.v(TAG, "called setRenderMode:" + mode + ",player:" + hashCode());
        if (mode == 1) {
            this.fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
        } else if (mode == 0) {
            this.fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
        } else if (mode == 2) {
            this.fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill;
        }
        livePlayer.setRenderFillMode(fillMode);
        if (renderView != null) {
            renderView.setRenderMode(mode);
        }
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        TUIPlayerLog.v(TAG, "called setRenderRotation,rotation:" + rotation + ",player:" + hashCode());
        return livePlayer.setRenderRotation(rotation);
    }

    @Override
    public void showDebugView(boolean isShow) {
        TUIPlayerLog.v(TAG, "called showDebugView,isShow:" + isShow + ",player:" + hashCode());
        livePlayer.showDebugView(isShow);
    }

    @Override
    public int snapshot() {
        TUIPlayerLog.v(TAG, "called snapshot, player:" + hashCode());
        return livePlayer.snapshot();
    }

    @Override
    public int startLocalRecording(V2TXLiveDef.V2TXLiveLocalRecordingParams params) {
        TUIPlayerLog.v(TAG, "called startLocalRecording,params:" + params + ",player:" + hashCode());
        return livePlayer.startLocalRecording(params);
    }

    /**
     * For the same source, START, PLAYING, CONNECT, PAUSED and LOADING all go to resumePlay, and
     * every other state, such as IDLE or STOPPED, restarts the stream. A different source always
     * restarts. A restart first turns autoPlay on with setPlayOnReady(true), then plays without
     * the pre-play audio pause.
     */
    @Override
    public void startPlay(TUILiveSource model) {
        if (model == null) {
            return;
        }
        if (StrategyHelper.isSameLiveSource(model, this.source)) { // 确保是同一个源
            // 如果是同一个源，且已经执行了播放，认为已经播放了，不再重复播放
            if (status == LiveStatus.TUI_LIVE_STATUS_START || status == LiveStatus.TUI_LIVE_STATUS_PLAYING) {
                TUIPlayerLog.v(TAG, "player already handled start, called resumePlay to handle,mStatus:" + status + ",live:" + model.getUrl() + ",player:" + hashCode());
                resumePlay();
            } else if (status == LiveStatus.TUI_LIVE_STATUS_CONNECT || status == LiveStatus.TUI_LIVE_STATUS_PAUSED || status == LiveStatus.TUI_LIVE_STATUS_LOADING) {
                /*
                 * 如果已经执行了prePlay，或者之前暂停
                 * 直接触发播放
                 */
                TUIPlayerLog.v(TAG, "player is ready, resume player,mStatus:" + status + ",live:" + model.getUrl() + ",player:" + hashCode());
                resumePlay();
            } else {
                TUIPlayerLog.v(TAG, "player live source is equal, but not start, replay it,mStatus:" + status + ",live:" + model.getUrl() + ",player:" + hashCode());
                setPlayOnReady(true);
                this.playSource(model,false);
            }
        } else {
            // 不一样时
            TUIPlayerLog.v(TAG, "start new live,because origin model is null ,or model not equal,old:" + source + ",live:" + model.getUrl() + ",player:" + hashCode());
            setPlayOnReady(true);
            this.playSource(model,false);
        }
    }

    /**
     * Same as stop(true), which also detaches a bound display view.
     */
    @Override
    public void stop() {
        stop(true);
    }

    @Override
    public void stopLocalRecording() {
        TUIPlayerLog.v(TAG, "called stopLocalRecording, player:" + hashCode());
        livePlayer.stopLocalRecording();
    }

    /**
     * Switches the running stream to model's URL without stopping it or changing the status.
     * source is updated first, so later same-source checks compare against model. A null model or
     * an empty URL returns -1 and keeps the old source.
     */
    @Override
    public int switchStream(TUILiveSource model) {
        TUIPlayerLog.v(TAG, "called switchStream,model:" + model + ",player:" + hashCode());
        String url = model != null ? model.getUrl() : "";
        if (!TextUtils.isEmpty(url)) {
            source = model;
            return livePlayer.switchStream(url);
        } else {
            return -1;
        }
    }

    /**
     * Makes this player the owner of displayView. If another handler holds the view, that handler
     * recycles it first. Old listeners are then dropped, this player is attached as the reuse
     * handler, the engine is given the view's render view, and the recycled mark is cleared.
     */
    private void bindRenderView(TUIVideoRenderView displayView) {
        if (displayView.getReuseHandler() != this) {
            TUIPlayerLog.w(TAG, "[setRenderSurface]reuse handler is not this, recycle before player:" + hashCode());
            displayView.handleRenderRecycle();
        }
        displayView.clearRenderViewListener();
        displayView.attachReuseHandler(this);
        livePlayer.setRenderView(displayView.getRenderView());
        displayView.resetRecycled();
    }

    @Override
    public void setNetStatusHolder(NetStatusDispatcher dispatcher) {
        this.statsListener = dispatcher;
    }

    /**
     * autoPlay changes only while the status is at or below PLAYING in LiveStatus order; in later
     * states the request is logged and dropped. When false, the next first video frame holds
     * playback in onVideoPlaying.
     */
    @Override
    public void setPlayOnReady(boolean resume) {
        if (status.compareTo(LiveStatus.TUI_LIVE_STATUS_PLAYING) <= 0) {
            // 低于播放状态，可以设置并执行
            autoPlay = resume;
        } else {
            TUIPlayerLog.w(TAG, "miss auto play opt, status is:" + status);
        }
    }


    /**
     * Inverse of setRenderMode: Fit gives 1, Fill 0 and ScaleFill 2. Any other value, null
     * included, gives 0.
     */
    private int toRenderModeValue(V2TXLiveDef.V2TXLiveFillMode fillMode) {
        if (fillMode == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit) {
            return 1;
        } else if (fillMode == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill) {
            return 0;
        } else if (fillMode == V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Stops the engine stream and clears every deferred request, so nothing from the old play
     * reaches the next one. It then sets STOPPED, which announces onPlayStop. When onlyPauseAudio
     * is true and a view is bound, the view is also detached; resetPlayer passes false and handles
     * the view itself.
     */
    @Override
    public void stop(boolean onlyPauseAudio) {
        TUIPlayerLog.v(TAG, "called stop, needClearLastImg:" + onlyPauseAudio + ",player:" + hashCode());
        livePlayer.stopPlay();
        if (onlyPauseAudio && renderView != null) {
            TUIPlayerLog.v(TAG, "stop called setDisplayView to null ,player:" + hashCode());
            setDisplayView(null);
        }
        this.needToMute = null;
        this.playStartTime = 0;
        this.startOnPrepare = false;
        this.needToPause = false;
        setStatus(LiveStatus.TUI_LIVE_STATUS_STOPPED);
    }

    /**
     * Copies engine statistics into a Bundle under fixed string keys for NetStatusDispatcher. A
     * null statistics object gives an empty Bundle.
     */
    private Bundle statisticsToBundle(V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        Bundle bundle = new Bundle();
        if (null != statistics) {
            bundle.putInt("CPU_USAGE", statistics.appCpu);
            bundle.putInt("VIDEO_WIDTH", statistics.width);
            bundle.putInt("VIDEO_HEIGHT", statistics.height);
            bundle.putInt("NET_SPEED", statistics.netSpeed);
            bundle.putInt("VIDEO_FPS", statistics.fps);
            bundle.putInt("VIDEO_BITRATE", statistics.videoBitrate);
            bundle.putInt("AUDIO_BITRATE", statistics.audioBitrate);

            // jitterBufferDelay is stored under the key NET_JITTER.
            bundle.putInt("NET_JITTER", statistics.jitterBufferDelay);

            bundle.putInt("SYSTEM_CPU", statistics.systemCpu);
            bundle.putInt("VIDEO_PACKET_LOSS", statistics.videoPacketLoss);
            bundle.putInt("AUDIO_PACKET_LOSS", statistics.audioPacketLoss);
            bundle.putInt("AUDIO_TOTAL_BLOCK_TIME", statistics.audioTotalBlockTime);
            bundle.putInt("VIDEO_TOTAL_BLOCK_TIME", statistics.videoTotalBlockTime);
            bundle.putInt("VIDEO_BLOCK_RATE", statistics.videoBlockRate);
            bundle.putInt("AUDIO_BLOCK_RATE", statistics.audioBlockRate);
            bundle.putInt("RTT", statistics.rtt);
        }
        return bundle;
    }

    /**
     * Changes the status, passing an empty Bundle to any notification.
     */
    private void setStatus(LiveStatus status) {
        setStatusAndNotify(status, new Bundle());
    }

    /**
     * The field is updated before observers are called, so a callback that queries isPlaying sees
     * the new status. Only PAUSED, CONNECT and STOPPED are announced; IDLE, START, LOADING,
     * PLAYING and any other status are recorded silently. Repeats are not filtered, so setting the
     * same status again announces it again.
     */
    private void setStatusAndNotify(LiveStatus status, Bundle bundle) {
        this.status = status;
        switch (status) {
            case TUI_LIVE_STATUS_PAUSED:
                observers.onPlayPause();
                break;
            case TUI_LIVE_STATUS_CONNECT:
                observers.onConnected(this, bundle);
                break;
            case TUI_LIVE_STATUS_STOPPED:
                observers.onPlayStop();
                break;
        }
        TUIPlayerLog.v(TAG, "playerStatusChanged:" + status + ",player:" + hashCode());
    }
}
