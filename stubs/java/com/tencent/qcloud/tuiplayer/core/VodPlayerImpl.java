// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.VodPlayerImpl (TUIPlayerKit not served): the VOD player over TXVodPlayer: plays a TUIVideoSource, tracks its PlayStatus and turns the player's events into TUIVodObserver calls; settings the stand-in cannot render are only kept.
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;

import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerBitrateItem;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.TXTrackInfo;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXSubtitleView;

import java.util.ArrayList;
import java.util.List;

public class VodPlayerImpl implements ITXVodPlayListener {
    private final TXVodPlayer player;
    private final List<TUIVodObserver> observers = new ArrayList<>();
    private PlayStatus status = PlayStatus.TUI_VIDEO_STATUS_INIT;
    private TUIVideoSource source;
    private TUIFileVideoInfo fileInfo;
    private PlaySourceHelper fileHandler;
    private NetStatusDispatcher netStatus;
    private final TUIPreloadConfig netStatusSource = new TUIPreloadConfig();
    private int renderMode;
    private float startTime;
    private int bitrateIndex = -1;

    public VodPlayerImpl(Context context, String name) {
        player = new TXVodPlayer(context);
        player.setVodListener(this);
    }

    // ---- playback ----
    private void play(TUIVideoSource videoSource, boolean autoPlay) {
        source = videoSource;
        netStatusSource.setSourceId(com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper.createCacheKey(videoSource));
        String url = fileInfo != null && !TextUtils.isEmpty(fileInfo.getUrl()) ? fileInfo.getUrl() : videoSource.getVideoURL();
        player.setAutoPlay(autoPlay);
        status = PlayStatus.TUI_VIDEO_STATUS_START;
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(videoSource.getFileId())) {
            player.startVodPlay(new TXPlayInfoParams(videoSource.getAppId(), videoSource.getFileId(), videoSource.getPSign()));
        } else {
            player.startVodPlay(url);
        }
        if (startTime > 0) player.seek(startTime);
    }

    public void startPlay(TUIVideoSource videoSource) { play(videoSource, true); }
    public void prePlay(TUIVideoSource videoSource) { play(videoSource, false); }

    /** Pre-plays the source unless this player already holds it. */
    public void checkPrePlay(TUIVideoSource videoSource) {
        if (videoSource != source || status == PlayStatus.TUI_VIDEO_STATUS_INIT) prePlay(videoSource);
    }

    /** Leaves the pre-played, paused state and plays. */
    public void clearState() {
        if (source == null) return;
        if (status == PlayStatus.TUI_VIDEO_STATUS_INIT || status == PlayStatus.TUI_VIDEO_STATUS_ENDED) {
            startPlay(source);
        } else {
            resumePlay();
        }
    }

    public void clearShadowState() { }

    /** Stays on the current source without playing it. */
    public void release() {
        if (status == PlayStatus.TUI_VIDEO_STATUS_PLAYING) pause();
    }

    public void retainPlayer() { pause(); }

    public void pause() {
        player.pause();
        if (status == PlayStatus.TUI_VIDEO_STATUS_PLAYING) {
            status = PlayStatus.TUI_VIDEO_STATUS_PAUSED;
            for (TUIVodObserver o : copy()) o.onPlayPause();
        }
    }

    public void resumePlay() {
        if (status == PlayStatus.TUI_VIDEO_STATUS_ENDED && source != null) {
            startPlay(source);
            return;
        }
        player.resume();
        if (status == PlayStatus.TUI_VIDEO_STATUS_PAUSED) status = PlayStatus.TUI_VIDEO_STATUS_PLAYING;
    }

    public void stop() { stop(false); }

    public void stop(boolean needClearLastImg) {
        player.stopPlay(needClearLastImg);
        if (status != PlayStatus.TUI_VIDEO_STATUS_INIT) {
            status = PlayStatus.TUI_VIDEO_STATUS_INIT;
            for (TUIVodObserver o : copy()) o.onPlayStop();
        }
    }

    public void resetPlayer() {
        stop(true);
        source = null;
        fileInfo = null;
        startTime = 0;
    }

    public boolean isPlaying() { return player.isPlaying(); }
    public PlayStatus getPlayer() { return status; }
    public TXVodPlayer getVodPlayer() { return player; }

    // ---- events ----
    @Override
    public void onPlayEvent(TXVodPlayer p, int event, Bundle param) {
        List<TUIVodObserver> list = copy();
        switch (event) {
            case TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED:
                status = PlayStatus.TUI_VIDEO_STATUS_PREPARED;
                for (TUIVodObserver o : list) o.onPlayPrepare();
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                status = PlayStatus.TUI_VIDEO_STATUS_PLAYING;
                for (TUIVodObserver o : list) o.onPlayBegin();
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                for (TUIVodObserver o : list) { o.onRcvFirstIframe(); o.onFirstFrameRendered(); }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                long cur = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                long dur = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                // The total duration is passed as the playable length too; the SDK's progress
                // event also carries a separate playable duration, which this stub does not read.
                for (TUIVodObserver o : list) o.onPlayProgress(cur, dur, dur);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                status = PlayStatus.TUI_VIDEO_STATUS_ENDED;
                for (TUIVodObserver o : list) o.onPlayEnd();
                break;
            default:
                break;
        }
        for (TUIVodObserver o : list) o.onPlayEvent(null, event, param);
    }

    @Override
    public void onNetStatus(TXVodPlayer p, Bundle status) {
        if (netStatus != null) netStatus.dispatchNetStatus(source, status);
    }

    private List<TUIVodObserver> copy() { return new ArrayList<>(observers); }

    public void addPlayerObserver(TUIVodObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void removePlayerObserver(TUIVodObserver observer) { observers.remove(observer); }

    // ---- settings ----
    public void setDisplayView(TUIVideoRenderView view) { player.setPlayerView(view); }
    public void setSurface(Surface surface) { player.setSurface(surface); }
    public void setConfig(TXVodPlayConfig config) { player.setConfig(config); }
    public TXVodPlayConfig getConfig() { return player.getConfig(); }
    public void setLoop(boolean loop) { player.setLoop(loop); }
    public boolean isLoop() { return player.isLoop(); }
    public void setRenderMode(int mode) { renderMode = mode; player.setRenderMode(mode); }
    public int getRenderMode() { return renderMode; }
    public boolean enableHardwareDecode(boolean enable) { return player.enableHardwareDecode(enable); }
    public void seekTo(float time) { player.seek(time); for (TUIVodObserver o : copy()) o.onSeek(time); }
    public void setStartTime(float time) { startTime = time; }
    public float getCurrentPlayTime() { return player.getCurrentPlaybackTime(); }
    public float getCurrentPlaybackTime() { return player.getCurrentPlaybackTime(); }
    public float getDuration() { return player.getDuration(); }
    /**
     * Gives the total duration, not the buffered playable length that TXVodPlayer reports through
     * its own getPlayableDuration.
     */
    public float getPlayableDuration() { return player.getDuration(); }
    public float getBufferDuration() { return 0; }
    /**
     * Width and height are always 0 here, where the real player reports the video's size.
     */
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public int getBitrateIndex() { return bitrateIndex; }
    public void setBitrateIndex(int index) { bitrateIndex = index; }
    public List<TUIPlayerBitrateItem> getSupportResolution() { return new ArrayList<>(); }
    public void switchResolution(long resolution) { }
    public void onGlobalResolutionChanged(long resolution) { }
    public void onVodConfigChanged(PreloadContext context) { }
    public List<TXTrackInfo> getAudioTrackInfo() { return new ArrayList<>(); }
    public List<TXTrackInfo> getSubtitleTrackInfo() { return new ArrayList<>(); }
    public void addSubtitleSource(String url, String name, String mimeType) { }
    public void selectTrack(int index) { }
    public void deselectTrack(int index) { }
    public void setSubtitleStyle(TXSubtitleRenderModel model) { }
    public void setSubtitleView(TXSubtitleView view) { }
    public void setVodSubtitleDataListener(ITXVodPlayListener.ITXVodSubtitleDataListener listener) { }
    /**
     * Ignored in this stub, so the sound stays on; the real player mutes its audio.
     */
    public void setMute(boolean mute) { }
    public void setMirror(boolean mirror) { }
    public void setRate(float rate) { player.setRate(rate); }
    public void setRenderRotation(int rotation) { }
    public void setAudioNormalization(float value) { }
    public void setAudioPlayoutVolume(int volume) { }
    public boolean setRequestAudioFocus(boolean focus) { return focus; }
    public void setStringOption(String key, Object value) { player.getConfig().getExtInfoMap().put(key, value); }
    public void setToken(String token) { }
    /**
     * Calls back at once with a null bitmap instead of capturing the current frame as the real
     * player does.
     */
    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) { if (listener != null) listener.onSnapshot(null); }
    public void attachTRTC(Object trtcCloud) { }
    public void detachTRTC() { }
    public void setSRMode(int mode) { }
    public void setMaxRetryCount(int count) { }
    public void setResolutionSelector(ResolutionSelector selector) { }
    public void setPreloadFileInfo(TUIFileVideoInfo info) { fileInfo = info; }
    public void setFileHandler(PlaySourceHelper helper) { fileHandler = helper; }
    public void setNetStatusHolder(NetStatusDispatcher dispatcher) { netStatus = dispatcher; }
    public TUIPreloadConfig getNetStatusSource() { return netStatusSource; }
}
