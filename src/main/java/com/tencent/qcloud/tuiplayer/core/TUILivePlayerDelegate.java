/*
 * Wraps a TUILivePlayerImpl and forwards each player call to it, logging most calls with the
 * wrapper's hashCode so log lines from different player instances can be told apart. Other code
 * holds it as a live player, reuse handler, live-config listener and auto-playable target, while
 * the inner player does the work. Its only state is the inner player created in the constructor.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerLiveConfig;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUILiveObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.ArrayList;

public class TUILivePlayerDelegate extends V2TXLivePlayerObserver implements ITUILivePlayer, ITUIPlayerReuseHandler,
        TUILiveConfigListener, TUIAutoPlayable {
    private static final String TAG = "TUILivePlayerDelegate";

    /**
     * Created once per wrapper and never replaced; each method reads it.
     */
    private final TUILivePlayerImpl delegate;

    /**
     * context and livePlayerKey are handed unchanged to the inner player.
     */
    public TUILivePlayerDelegate(Context context, String livePlayerKey) {
        delegate = new TUILivePlayerImpl(context, livePlayerKey);
    }

    /**
     * TUILiveBinderHandler.start calls this right after setPlayOnReady(false) when the source is
     * not autoplay or a pause is requested.
     */
    @Override
    public void prePlay(TUILiveSource model) {
        TUIPlayerLog.v(TAG, "target prePlay, player:" + hashCode());
        delegate.prePlay(model);
    }

    /**
     * TUILiveBinderHandler.start takes this path when the source is autoplay and no pause is
     * requested.
     */
    @Override
    public void startPlay(TUILiveSource model) {
        TUIPlayerLog.v(TAG, "target startPlay model:" + model + ", player:" + hashCode());
        delegate.startPlay(model);
    }

    /**
     * TUILiveBinderHandler.stop uses this no-argument form. unbind uses stop(false) and release
     * uses stop(true).
     */
    @Override
    public void stop() {
        TUIPlayerLog.v(TAG, "target default stop, player:" + hashCode());
        delegate.stop();
    }

    @Override
    public void stop(boolean clearLastImg) {
        TUIPlayerLog.v(TAG, "target stop, needClearLastImg:" + clearLastImg + ", player:" + hashCode());
        delegate.stop(clearLastImg);
    }

    @Override
    public void pause() {
        TUIPlayerLog.v(TAG, "target pause, player:" + hashCode());
        delegate.pause();
    }

    @Override
    public void resumePlay() {
        TUIPlayerLog.v(TAG, "target resumePlay, player:" + hashCode());
        delegate.resumePlay();
    }

    /**
     * Logs on each query, so callers that poll often add one verbose line per call.
     */
    @Override
    public boolean isPlaying() {
        TUIPlayerLog.v(TAG, "target isPlaying, player:" + hashCode());
        return delegate.isPlaying();
    }

    @Override
    public void resetPlayer() {
        TUIPlayerLog.v(TAG, "target resetPlayer, player:" + hashCode());
        delegate.resetPlayer();
    }

    /**
     * TUILiveBinderHandler registers its observer dispatcher here in bind and preBind, and removes
     * it through removeLiveObserver in unbind and release.
     */
    @Override
    public void addLiveObserver(TUILiveObserver observer) {
        TUIPlayerLog.v(TAG, "target stop, addLiveObserver:" + observer + ", player:" + hashCode());
        delegate.addLiveObserver(observer);
    }

    @Override
    public void removeLiveObserver(TUILiveObserver observer) {
        TUIPlayerLog.v(TAG, "target stop, removeLiveObserver:" + observer + ", player:" + hashCode());
        delegate.removeLiveObserver(observer);
    }

    /**
     * Exposes the underlying V2TXLivePlayer without logging.
     */
    @Override
    public V2TXLivePlayer getLivePlayer() {
        return delegate.getLivePlayer();
    }

    @Override
    public void setRenderMode(int mode) {
        TUIPlayerLog.v(TAG, "target setRenderMode:" + mode + ", player:" + hashCode());
        delegate.setRenderMode(mode);
    }

    /**
     * This and the other int-returning calls pass the inner player's return code back unchanged.
     */
    @Override
    public int snapshot() {
        TUIPlayerLog.v(TAG, "target snapshot, player:" + hashCode());
        return delegate.snapshot();
    }

    @Override
    public int startLocalRecording(V2TXLiveDef.V2TXLiveLocalRecordingParams param) {
        TUIPlayerLog.v(TAG, "target startLocalRecording,params:" + param + ",player:" + hashCode());
        return delegate.startLocalRecording(param);
    }

    @Override
    public void stopLocalRecording() {
        TUIPlayerLog.v(TAG, "target stopLocalRecording, player:" + hashCode());
        delegate.stopLocalRecording();
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        TUIPlayerLog.v(TAG, "target setRenderRotation,rotation:" + rotation + ",player:" + hashCode());
        return delegate.setRenderRotation(rotation);
    }

    @Override
    public int setProperty(String key, Object value) {
        TUIPlayerLog.v(TAG, "target setProperty key:" + key + ",value:" + value + ", player:" + hashCode());
        return delegate.setProperty(key, value);
    }

    @Override
    public void showDebugView(boolean isShow) {
        TUIPlayerLog.v(TAG, "target showDebugView,isShow:" + isShow + ",player:" + hashCode());
        delegate.showDebugView(isShow);
    }

    @Override
    public int setPlayoutVolume(int volume) {
        TUIPlayerLog.v(TAG, "target setPlayoutVolume,volume:" + volume + ",player:" + hashCode());
        return delegate.setPlayoutVolume(volume);
    }

    /**
     * TUILiveBinderHandler passes the render view's display view here during bind and preBind.
     */
    @Override
    public void setDisplayView(TUIVideoRenderView view) {
        TUIPlayerLog.v(TAG, "target setDisplayView:" + view + ", player:" + hashCode());
        delegate.setDisplayView(view);
    }

    /**
     * TUILiveBinderHandler.unbind mutes through this before it decides whether to stop the player.
     */
    @Override
    public void setMute(boolean isMute) {
        TUIPlayerLog.v(TAG, "target setMute:" + isMute + ", player:" + hashCode());
        delegate.setMute(isMute);
    }

    /**
     * Read-only getters such as this one and getConfig are forwarded without a log line.
     */
    @Override
    public int getRenderMode() {
        return delegate.getRenderMode();
    }

    /**
     * The list is fetched first so the log line can include it, and that same list is returned.
     */
    @Override
    public ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> getStreamList() {
        ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> streamList = delegate.getStreamList();
        TUIPlayerLog.v(TAG, "target getStreamList,data:" + streamList + ",player:" + hashCode());
        return streamList;
    }

    @Override
    public int switchStream(TUILiveSource model) {
        TUIPlayerLog.v(TAG, "target switchStream,model:" + model + ",player:" + hashCode());
        return delegate.switchStream(model);
    }

    @Override
    public int enableReceiveSeiMessage(boolean enable, int payloadType) {
        TUIPlayerLog.v(TAG, "target enableReceiveSeiMessage enable:" + enable + ",payloadType:" + payloadType + ", player:" + hashCode());
        return delegate.enableReceiveSeiMessage(enable, payloadType);
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        TUIPlayerLog.v(TAG, "target enableVolumeEvaluation,value:" + intervalMs + ",player:" + hashCode());
        return delegate.enableVolumeEvaluation(intervalMs);
    }

    @Override
    public void setNetStatusHolder(NetStatusDispatcher netStatusHolder) {
        TUIPlayerLog.v(TAG, "target setNetStatusHolder:" + netStatusHolder + ", player:" + hashCode());
        delegate.setNetStatusHolder(netStatusHolder);
    }

    /**
     * Forwarded without a log line.
     */
    @Override
    public void clearShadowState() {
        delegate.clearShadowState();
    }

    @Override
    public void setLiveSource(TUILiveSource model) {
        TUIPlayerLog.v(TAG, "target checkPrePlay, player:" + hashCode());
        delegate.setLiveSource(model);
    }

    /**
     * Reached through TUIAutoPlayable; TUILiveBinderHandler.start passes false here just before
     * prePlay.
     */
    @Override
    public void setPlayOnReady(boolean isAutoPlay) {
        TUIPlayerLog.v(TAG, "called setAutoPlayOnce isAutoPlay:" + isAutoPlay + ", player:" + hashCode());
        delegate.setPlayOnReady(isAutoPlay);
    }

    @Override
    public TUIPlayerLiveConfig getConfig() {
        return delegate.getConfig();
    }

    @Override
    public void setConfig(TUIPlayerLiveConfig config) {
        TUIPlayerLog.v(TAG, "target setConfig:" + config + ", player:" + hashCode());
        delegate.setConfig(config);
    }

    /**
     * Forwarded without a log line; this wrapper receives config changes once it is registered as
     * a TUILiveConfigListener, for example with a TUILiveConfigDispatcher.
     */
    @Override
    public void onLiveConfigChanged(PreloadContext config) {
        delegate.onLiveConfigChanged(config);
    }
}
