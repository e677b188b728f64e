/*
 * Adapts one VodPlayerImpl, created in the constructor, to four player interfaces at once: the
 * public vod and generic player APIs, the reuse handler and the internal VodPlayerApi. Each method
 * passes its arguments to the same-named method of that impl and returns its result unchanged, so
 * behaviour and call-order rules come from the impl. Most methods first write a verbose line under
 * TAG with the argument and this wrapper's hash code; a few lifecycle, config and callback methods
 * forward without logging. The wrapper keeps no state of its own beyond the impl reference.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerBitrateItem;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXTrackInfo;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXSubtitleView;

import java.util.List;

// Logs each call and forwards it to the wrapped vod player.
public class VodPlayerDelegate implements ITUIVodPlayer, ITUIPlayer, ITUIPlayerReuseHandler, VodPlayerApi {
    /**
     * The tag differs from the class name, so log filters must search for this string rather than
     * VodPlayerDelegate.
     */
    private static final String TAG = "TUIVodPlayerDelegate";
    /**
     * The only state; being final, this wrapper talks to the same impl for its whole lifetime,
     * even after release.
     */
    private final VodPlayerImpl delegate;

    /**
     * Each wrapper builds its own impl, passing context and name through unchanged.
     */
    public VodPlayerDelegate(Context context, String name) {
        this.delegate = new VodPlayerImpl(context, name);
    }

    @Override
    public void setPreloadFileInfo(TUIFileVideoInfo fileVideoInfo) {
        // hashCode is not overridden here, so the player tag is this wrapper's identity hash; the
        // message string is built before the log call whatever the log level.
        TUIPlayerLog.v(TAG, "target setPreloadFileInfo, info:" + fileVideoInfo  + ", player:" + hashCode());
        this.delegate.setPreloadFileInfo(fileVideoInfo);
    }

    @Override
    public void addPlayerObserver(TUIVodObserver observer) {
        // The observer is printed via its toString, so a null observer shows as "null".
        TUIPlayerLog.v(TAG, "target addPlayerObserver, observer:" + observer + ", player:" + hashCode());
        this.delegate.addPlayerObserver(observer);
    }

    @Override
    public void addSubtitleSource(@NonNull String url, @NonNull String name, String mimeType) {
        // Only the url is logged; name and mimeType are forwarded without being printed.
        TUIPlayerLog.v(TAG, "target addSubtitleSource:" + url + ", player:" + hashCode());
        this.delegate.addSubtitleSource(url, name, mimeType);
    }

    @Override
    public void attachTRTC(Object trtcCloud) {
        // trtcCloud is typed as Object, so the log shows only its toString.
        TUIPlayerLog.v(TAG, "target attachTRTC:" + trtcCloud + ", player:" + hashCode());
        this.delegate.attachTRTC(trtcCloud);
    }

    @Override
    public void setSRMode(int srMode) {
        TUIPlayerLog.v(TAG, "target setSRMode, srMode:" + srMode + ", player:" + hashCode());
        this.delegate.setSRMode(srMode);
    }

    @Override
    public void clearState() {
        // Forwarded silently, unlike clearShadowState below, so a reset done here leaves no trace
        // in the log.
        this.delegate.clearState();
    }

    @Override
    public void clearShadowState() {
        TUIPlayerLog.v(TAG, "target clearShadowState, player:" + hashCode());
        // The shadow-state reset comes from NetStatusHolderOwner and is logged before it is
        // forwarded.
        this.delegate.clearShadowState();
    }

    @Override
    public void deselectTrack(int trackIndex) {
        TUIPlayerLog.v(TAG, "target deselectTrack:" + trackIndex + ", player:" + hashCode());
        this.delegate.deselectTrack(trackIndex);
    }

    @Override
    public void detachTRTC() {
        TUIPlayerLog.v(TAG, "target detachTRTC, player:" + hashCode());
        this.delegate.detachTRTC();
    }

    @Override
    public PlayStatus getPlayer() {
        // Not logged, so the impl's PlayStatus can be polled without adding log lines.
        return this.delegate.getPlayer();
    }

    @Override
    public boolean enableHardwareDecode(boolean enable) {
        TUIPlayerLog.v(TAG, "target enableHardwareDecode:" + enable + ", player:" + hashCode());
        // The boolean comes straight from the impl; this wrapper adds no fallback.
        return this.delegate.enableHardwareDecode(enable);
    }

    @Override
    public void retainPlayer() {
        TUIPlayerLog.v(TAG, "target retainPlayer, player:" + hashCode());
        // Logged so that holding on to a player for reuse can be traced per instance.
        this.delegate.retainPlayer();
    }

    @Override
    public List<TXTrackInfo> getAudioTrackInfo() {
        TUIPlayerLog.v(TAG, "target getAudioTrackInfo, player:" + hashCode());
        return this.delegate.getAudioTrackInfo();
    }

    @Override
    public int getBitrateIndex() {
        TUIPlayerLog.v(TAG, "target getBitrateIndex, player:" + hashCode());
        // Getters like this one log every call, so polling them in a tight loop floods the verbose
        // log.
        return this.delegate.getBitrateIndex();
    }

    @Override
    public float getBufferDuration() {
        TUIPlayerLog.v(TAG, "target getBufferDuration, player:" + hashCode());
        // The value is the impl's float buffer length, passed on unchanged.
        return this.delegate.getBufferDuration();
    }

    @Override
    public TXVodPlayConfig getConfig() {
        // Returns the impl's config without logging; edits to it go through setConfig only if the
        // caller calls that.
        return this.delegate.getConfig();
    }

    @Override
    public float getCurrentPlayTime() {
        TUIPlayerLog.v(TAG, "target getCurrentPlayTime, player:" + hashCode());
        // Kept as a separate forward from getCurrentPlaybackTime below; each reaches its own impl
        // method.
        return this.delegate.getCurrentPlayTime();
    }

    @Override
    public float getCurrentPlaybackTime() {
        TUIPlayerLog.v(TAG, "target getCurrentPlaybackTime, player:" + hashCode());
        return this.delegate.getCurrentPlaybackTime();
    }

    @Override
    public float getDuration() {
        TUIPlayerLog.v(TAG, "target getDuration, player:" + hashCode());
        return this.delegate.getDuration();
    }

    @Override
    public int getHeight() {
        TUIPlayerLog.v(TAG, "target getHeight, player:" + hashCode());
        return this.delegate.getHeight();
    }

    @Override
    public float getPlayableDuration() {
        TUIPlayerLog.v(TAG, "target getPlayableDuration, player:" + hashCode());
        return this.delegate.getPlayableDuration();
    }

    @Override
    public int getRenderMode() {
        TUIPlayerLog.v(TAG, "target getRenderMode, player:" + hashCode());
        return this.delegate.getRenderMode();
    }

    @Override
    public List<TXTrackInfo> getSubtitleTrackInfo() {
        TUIPlayerLog.v(TAG, "target getSubtitleTrackInfo, player:" + hashCode());
        return this.delegate.getSubtitleTrackInfo();
    }

    @Override
    public List<TUIPlayerBitrateItem> getSupportResolution() {
        TUIPlayerLog.v(TAG, "target getSupportResolution, player:" + hashCode());
        // Returns the impl's list as is.
        return this.delegate.getSupportResolution();
    }

    @Override
    public TXVodPlayer getVodPlayer() {
        // Hands out the underlying TXVodPlayer without logging; calls made on it directly skip
        // this wrapper's log lines.
        return this.delegate.getVodPlayer();
    }

    @Override
    public int getWidth() {
        TUIPlayerLog.v(TAG, "target getWidth, player:" + hashCode());
        return this.delegate.getWidth();
    }

    @Override
    public boolean isLoop() {
        TUIPlayerLog.v(TAG, "target isLoop, player:" + hashCode());
        return this.delegate.isLoop();
    }

    @Override
    public boolean isPlaying() {
        TUIPlayerLog.v(TAG, "target isPlaying, player:" + hashCode());
        return this.delegate.isPlaying();
    }

    @Override
    public void onGlobalResolutionChanged(long resolution) {
        // Callback path from the reuse handler, forwarded without logging.
        this.delegate.onGlobalResolutionChanged(resolution);
    }

    @Override
    public void onVodConfigChanged(PreloadContext preloadContext) {
        // Also unlogged, so config pushes from the preload context do not show up under TAG.
        this.delegate.onVodConfigChanged(preloadContext);
    }

    @Override
    public void pause() {
        TUIPlayerLog.v(TAG, "target pause, player:" + hashCode());
        // Pause and resumePlay below are logged separately, so their order can be read back from
        // the log per player.
        this.delegate.pause();
    }

    @Override
    public void prePlay(TUIVideoSource videoSource) {
        TUIPlayerLog.v(TAG, "target prePlay, player:" + hashCode());
        // The log records only that prePlay happened, not which source, unlike startPlay.
        this.delegate.prePlay(videoSource);
    }

    @Override
    public void removePlayerObserver(TUIVodObserver observer) {
        TUIPlayerLog.v(TAG, "target removePlayerObserver, observer:" + observer + ", player:" + hashCode());
        this.delegate.removePlayerObserver(observer);
    }

    @Override
    public void resetPlayer() {
        TUIPlayerLog.v(TAG, "target resetPlayer, player:" + hashCode());
        // Logged before the impl resets, so the line appears even if the reset itself fails.
        this.delegate.resetPlayer();
    }

    @Override
    public void resumePlay() {
        TUIPlayerLog.v(TAG, "target resumePlay, player:" + hashCode());
        this.delegate.resumePlay();
    }

    @Override
    public void seekTo(float time) {
        TUIPlayerLog.v(TAG, "target seekTo,time:" + time + ", player:" + hashCode());
        // time is forwarded as a float, with no clamping here.
        this.delegate.seekTo(time);
    }

    @Override
    public void selectTrack(int trackIndex) {
        TUIPlayerLog.v(TAG, "target selectTrack:" + trackIndex + ", player:" + hashCode());
        this.delegate.selectTrack(trackIndex);
    }

    @Override
    public void setAudioNormalization(float value) {
        // This line omits the player hash, so it cannot be tied to a specific wrapper.
        TUIPlayerLog.v(TAG, "target setAudioNormalization, value: " + value);
        this.delegate.setAudioNormalization(value);
    }

    @Override
    public void setAudioPlayoutVolume(int volume) {
        TUIPlayerLog.v(TAG, "target setAudioPlayoutVolume:" + volume + ", player:" + hashCode());
        this.delegate.setAudioPlayoutVolume(volume);
    }

    @Override
    public void setBitrateIndex(int index) {
        TUIPlayerLog.v(TAG, "target setBitrateIndex index:" + index + ", player:" + hashCode());
        // The index is not checked against getSupportResolution here; range handling is the
        // impl's.
        this.delegate.setBitrateIndex(index);
    }

    @Override
    public void setConfig(TXVodPlayConfig config) {
        TUIPlayerLog.v(TAG, "target setConfig, config:" + config + ", player:" + hashCode());
        // The config is printed via its toString.
        this.delegate.setConfig(config);
    }

    @Override
    public void setDisplayView(TUIVideoRenderView renderView) {
        TUIPlayerLog.v(TAG, "target setDisplayView:" + renderView + ", player:" + hashCode());
        // The render view is printed, so a null view shows as "null".
        this.delegate.setDisplayView(renderView);
    }

    @Override
    public void setLoop(boolean loop) {
        TUIPlayerLog.v(TAG, "target setLoop isLoop:" + loop + ", player:" + hashCode());
        // Loop state set here can be read back through isLoop, which also logs.
        this.delegate.setLoop(loop);
    }

    @Override
    public void setMirror(boolean mirror) {
        TUIPlayerLog.v(TAG, "target setMirror:" + mirror + ", player:" + hashCode());
        this.delegate.setMirror(mirror);
    }

    @Override
    public void setMute(boolean mute) {
        TUIPlayerLog.v(TAG, "target setMute:" + mute + ", player:" + hashCode());
        this.delegate.setMute(mute);
    }

    @Override
    public void setRate(float rate) {
        TUIPlayerLog.v(TAG, "target setRate:" + rate + ", player:" + hashCode());
        this.delegate.setRate(rate);
    }

    @Override
    public void setRenderMode(int renderMode) {
        TUIPlayerLog.v(TAG, "target setRenderMode, renderMode:" + renderMode + ", player:" + hashCode());
        this.delegate.setRenderMode(renderMode);
    }

    @Override
    public void setRenderRotation(int rotation) {
        TUIPlayerLog.v(TAG, "target setRenderRotation:" + rotation + ", player:" + hashCode());
        this.delegate.setRenderRotation(rotation);
    }

    @Override
    public boolean setRequestAudioFocus(boolean requestFocus) {
        TUIPlayerLog.v(TAG, "target setRequestAudioFocus:" + requestFocus + ", player:" + hashCode());
        // Returns the impl's result unchanged.
        return this.delegate.setRequestAudioFocus(requestFocus);
    }

    @Override
    public void setStartTime(float startTime) {
        TUIPlayerLog.v(TAG, "target setStartTime, startTime:" + startTime + ", player:" + hashCode());
        // startTime is forwarded as is; it applies to whatever play the impl starts next.
        this.delegate.setStartTime(startTime);
    }

    @Override
    public void setStringOption(String key, Object value) {
        // Neither the key nor the value is written to the log.
        TUIPlayerLog.v(TAG, "target setStringOption, player:" + hashCode());
        this.delegate.setStringOption(key, value);
    }

    @Override
    public void setSubtitleStyle(TXSubtitleRenderModel renderModel) {
        // Like setAudioNormalization, this line carries no player hash.
        TUIPlayerLog.v(TAG, "target setSubtitleStyle, renderModel: " + renderModel);
        this.delegate.setSubtitleStyle(renderModel);
    }

    @Override
    public void setSubtitleView(TXSubtitleView subtitleView) {
        TUIPlayerLog.v(TAG, "target setSubtitleView, player:" + hashCode());
        this.delegate.setSubtitleView(subtitleView);
    }

    @Override
    public void setSurface(Surface surface) {
        TUIPlayerLog.v(TAG, "target setSurface, player:" + hashCode());
        // The surface object itself is not printed.
        this.delegate.setSurface(surface);
    }

    @Override
    public void setToken(String token) {
        TUIPlayerLog.v(TAG, "target setToken, player:" + hashCode());
        // The token value is not written to the log, only that the call happened.
        this.delegate.setToken(token);
    }

    @Override
    public void setVodSubtitleDataListener(ITXVodPlayListener.ITXVodSubtitleDataListener listener) {
        TUIPlayerLog.v(TAG, "target setVodSubtitleDataListener,listener:" + listener + ",player:" + hashCode());
        this.delegate.setVodSubtitleDataListener(listener);
    }

    @Override
    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) {
        TUIPlayerLog.v(TAG, "target snapshot, player:" + hashCode());
        this.delegate.snapshot(listener);
    }

    @Override
    public void startPlay(TUIVideoSource videoSource) {
        TUIPlayerLog.v(TAG, "target startPlay model:" + videoSource + ", player:" + hashCode());
        // The full source is printed via its toString, making this the most detailed entry point
        // in the log.
        this.delegate.startPlay(videoSource);
    }

    @Override
    public void stop(boolean needClearLastImg) {
        TUIPlayerLog.v(TAG, "target stop, needClearLastImg:" + needClearLastImg + ", player:" + hashCode());
        // needClearLastImg is logged so that stops which keep the last frame can be told apart
        // from ones that clear it.
        this.delegate.stop(needClearLastImg);
    }

    @Override
    public void switchResolution(long resolution) {
        TUIPlayerLog.v(TAG, "target switchResolution, resolution:" + resolution + ", player:" + hashCode());
        // resolution is a long passed through unchanged; onGlobalResolutionChanged takes the same
        // type but does not log.
        this.delegate.switchResolution(resolution);
    }

    @Override
    public void setNetStatusHolder(NetStatusDispatcher netStatusDispatcher) {
        TUIPlayerLog.v(TAG, "target setNetStatusHolder, player:" + hashCode());
        // The dispatcher is forwarded without being printed.
        this.delegate.setNetStatusHolder(netStatusDispatcher);
    }

    @Override
    public TUIPreloadConfig getNetStatusSource() {
        // Not logged; returns the impl's TUIPreloadConfig.
        return this.delegate.getNetStatusSource();
    }

    @Override
    public void stop() {
        TUIPlayerLog.v(TAG, "target default stop, player:" + hashCode());
        // The no-argument stop goes to the impl's own stop(), not to stop(boolean), and the log
        // marks it as "default stop".
        this.delegate.stop();
    }

    @Override
    public void setResolutionSelector(ResolutionSelector selector) {
        TUIPlayerLog.v(TAG, "target setResolutionSelector, player:" + hashCode());
        // The selector is stored by the impl; this wrapper keeps no copy.
        this.delegate.setResolutionSelector(selector);
    }

    @Override
    public void setFileHandler(PlaySourceHelper helper) {
        TUIPlayerLog.v(TAG, "target setFileHandler, player:" + hashCode());
        // Passes the PlaySourceHelper to the impl, which is where its session gets used.
        this.delegate.setFileHandler(helper);
    }

    @Override
    public void setMaxRetryCount(int maxRetryCount) {
        TUIPlayerLog.v(TAG, "target setMaxRetryCount:" + maxRetryCount + ", player:" + hashCode());
        // The count is not range-checked here.
        this.delegate.setMaxRetryCount(maxRetryCount);
    }

    @Override
    public void checkPrePlay(TUIVideoSource videoSource) {
        TUIPlayerLog.v(TAG, "target checkPrePlay, player:" + hashCode());
        // The log omits the source being checked.
        this.delegate.checkPrePlay(videoSource);
    }

    @Override
    public void release() {
        // Forwarded without logging; the final field keeps pointing at the released impl, so later
        // calls on this wrapper still reach it.
        this.delegate.release();
    }
}
