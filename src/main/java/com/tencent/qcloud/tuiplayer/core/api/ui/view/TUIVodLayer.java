/*
 * Base class for layers drawn over a player that reach the player through a lookup chain: layer
 * manager, then video view, then controller, then player, where any missing link yields null. The
 * final bind, unbind and attach methods register or remove this layer as a player observer on the
 * controller they are given, then hand off to overridable hooks. Every player and view callback
 * has an empty default body, so subclasses override only the events they use.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.anno.TUIRenderModeParam;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodViewListener;
import com.tencent.qcloud.tuiplayer.core.delegate.player.ITUIPlayerControllerApi;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;

/**
 * TUIVodLayer describes base class for an object capable of displaying auxiliary content of a player
 */
public abstract class TUIVodLayer extends ITUILayer implements
        TUIVodViewListener, TUIVodObserver {

    // log
    private static final String TAG = "TUIVodLayer";

    /**
     * Empty view-listener defaults that subclasses may override.
     */
    @Override
    public void onExtInfoChanged(TUIVideoSource videoSource) {}

    @Override
    public void onBindData(TUIVideoSource source) {
    }

    @Override
    public void onRetryConnect(int failTime, Bundle errorBundle) {

    }

    /**
     * Casts the controller's player to ITUIVodPlayer; a player of any other type makes the cast
     * throw ClassCastException.
     */
    protected ITUIVodPlayer getPlayer() {
        ITUIPlayerControllerApi controller = getPlayerController();
        if (controller != null) {
            return (ITUIVodPlayer) controller.getPlayer();
        }
        return null;
    }

    public @Nullable
    TUIPlayerController getPlayerController() {
        TUIBaseVideoView videoView = getVideoView();
        if (videoView != null) {
            return videoView.getController();
        }
        return null;
    }

    @TUIRenderModeParam
    public int getRenderMode() {
        // Uses the live player's mode when there is one, then the layer manager's strategy, and
        // falls back to 1 when there is no manager; each getPlayer call walks the whole lookup
        // chain again.
        if (getPlayer() != null) {
            return getPlayer().getRenderMode();
        } else {
            return mLayerManger != null ? mLayerManger.getStrategy().getRenderMode() : 1;
        }
    }

    /**
     * Null until a layer manager is set, which also makes getPlayerController and getPlayer return
     * null.
     */
    public @Nullable
    TUIBaseVideoView getVideoView() {
        if (mLayerManger != null) {
            return mLayerManger.getVideoView();
        }
        return null;
    }

    /**
     * Only registers the observer; unlike onPlayerControllerBind, it does not call
     * onControllerBind.
     */
    @Override
    public final void onPlayerAttached(TUIPlayerController controller) {
        TUIPlayerLog.v(TAG, "onPlayerStartPrePlay,tag:" + tag());
        controller.addPlayerObserver(this);
    }

    @Override
    public final void onPlayerControllerBind(TUIPlayerController controller) {
        // Registration happens before the subclass hook, so onControllerBind can rely on receiving
        // this controller's callbacks.
        TUIPlayerLog.v(TAG, "onPlayerControllerBind,tag:" + tag());
        controller.addPlayerObserver(this);
        onControllerBind(controller);
    }

    @Override
    public final void onPlayerControllerUnBind(TUIPlayerController controller) {
        TUIPlayerLog.v(TAG, "onPlayerControllerUnBind,tag:" + tag());
        // The observer is removed before onControllerUnBind runs, so no callbacks from this
        // controller arrive during or after the hook.
        controller.removePlayerObserver(this);
        onControllerUnBind(controller);
    }

    /**
     * Subclass hooks with empty bodies; the final methods above have already handled observer
     * registration when these run.
     */
    public void onControllerBind(TUIPlayerController controller) {
    }

    public void onControllerUnBind(TUIPlayerController controller) {
    }

    /**
     * Player observer callbacks from here down are empty defaults.
     */
    @Override
    public void onError(int errId, String errMsg, Bundle extInfo) {}

    @Override
    public void onFirstFrameRendered() {}

    @Override
    public void onRcvAudioTrackInformation(List<TXTrackInfo> trackInfoList) {

    }

    @Override
    public void onRcvFirstIframe() {}

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> trackInfoList) {

    }

    @Override
    @Deprecated
    public void onRcvTrackInformation(List<TXTrackInfo> trackInfoList) {

    }

    @Override
    public void onRecFileVideoInfo(TUIFileVideoInfo videoInfo) {

    }

    @Override
    public void onResolutionChanged(long width, long height) {}

    @Override
    public void onPlayBegin() {}

    @Override
    public void onPlayEnd() {}

    /**
     * Receives the raw event id and its parameter bundle for events that have no dedicated
     * callback here.
     */
    @Override
    public void onPlayEvent(ITUIVodPlayer player, int evtId, Bundle param) {}

    @Override
    public void onPlayLoading() {}

    @Override
    public void onPlayLoadingEnd() {}

    @Override
    public void onPlayPause() {}

    @Override
    public void onPlayPrepare() {}

    @Override
    public void onPlayProgress(long totalDuration, long progress, long playable) {}

    @Override
    public void onPlayStop() {}

    @Override
    public void onSeek(float percent) {}

}
