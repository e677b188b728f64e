/*
 * Ties one VOD player to one video view and exposes play controls for that pair. bind or preBind
 * records the view, player and cache key, adds the shared observer broadcaster to the player and
 * points the player at the view's display. unbind and release undo this and clear all three fields
 * together. The handler also registers itself with the broadcaster so that play end reaches the
 * bridge. The retain flag, taken from the VOD strategy at construction and refreshed by
 * onConfigChanged, decides whether unbind keeps the player or stops it.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;

public class VodBinderHandler implements PlayerCore, TUIVodObserver {

    /**
     * videoView, vodPlayer and cacheKey are set together by bind or preBind and nulled together by
     * unbind or release. A non-null player therefore implies a non-null view.
     */
    private ITUIVideoView                     videoView;
    private ITUIVodPlayer                     vodPlayer;
    private String                            cacheKey;
    /**
     * Single observer added to the bound player. It forwards events to outside observers and to
     * this handler.
     */
    private final VodObserverBroadcaster      observers = new VodObserverBroadcaster();
    private final TUIPlayerBridge             bridge;
    private final NetStatusDispatcher         owner;
    /**
     * Read at unbind: true retains the player, false stops it.
     */
    private boolean                           retainPreVod;

    public VodBinderHandler(NetStatusDispatcher owner, TUIPlayerVodStrategy config, TUIPlayerBridge bridge) {
        this.owner        = owner;
        this.bridge       = bridge;
        this.retainPreVod = config.isRetainPreVod();
    }

    /**
     * If the view is already controlled by this handler, the fields and observers are left alone,
     * so binding the same view again does not add the broadcaster twice. The monitor, display view
     * and controller are applied on every call. The player must be an ITUIVodPlayer or the cast
     * throws.
     */
    @Override
    public void bind(ITUIVideoView videoView, ITUIBasePlayer player, String cacheKey) {
        TUIPlayerLog.v("TUIVodBinderHandler", "bind vod player:" + cacheKey);
        ITUIVodPlayer target = (ITUIVodPlayer) player;
        if (videoView.getController() != this) {
            this.videoView = videoView;
            this.vodPlayer = target;
            this.cacheKey  = cacheKey;
            addPlayerObserver(this);
            target.addPlayerObserver(observers);
        }
        // Binding the monitor requires the player to also be a NetStatusHolderOwner.
        owner.bindMonitor((NetStatusHolderOwner) target);
        target.setDisplayView(videoView.getDisplayView());
        videoView.bindController(this);
    }

    @Override
    public void addPlayerObserver(ITUIBasePlayerObserver observer) {
        // Observers that are not TUIVodObserver are ignored without notice, and containObserver
        // reports false for them.
        if (observer instanceof TUIVodObserver) {
            observers.addObserver((TUIVodObserver) observer);
        }
    }

    /**
     * Unlike bind, this always records the pair, attaches the view as a binder rather than a
     * controller, and does not bind the net status monitor.
     */
    @Override
    public void preBind(ITUIVideoView videoView, ITUIBasePlayer player, String cacheKey) {
        TUIPlayerLog.v("TUIVodBinderHandler", "preBind vod player:" + cacheKey);
        addPlayerObserver(this);
        ITUIVodPlayer target = (ITUIVodPlayer) player;
        this.videoView = videoView;
        this.vodPlayer = target;
        this.cacheKey  = cacheKey;
        target.addPlayerObserver(observers);
        target.setDisplayView(videoView.getDisplayView());
        videoView.attachBinder(this);
    }

    @Override
    public void removePlayerObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUIVodObserver) {
            observers.removeObserver((TUIVodObserver) observer);
        }
    }

    @Override
    public boolean containObserver(ITUIBasePlayerObserver observer) {
        return (observer instanceof TUIVodObserver) && observers.hasObserver((TUIVodObserver) observer);
    }

    @Override
    public TUIPlaySource getModel() {
        // The model comes from the view and is not held here, so it is null once unbound.
        return videoView != null ? videoView.getVideoModel() : null;
    }

    @Override
    public ITUIBasePlayer getPlayer() {
        return vodPlayer;
    }

    @Override
    public boolean isPlaying() {
        return vodPlayer != null && vodPlayer.isPlaying();
    }

    /**
     * Reached through the broadcaster, because the handler registers itself as one of its
     * observers.
     */
    @Override
    public void onPlayEnd() {
        if (bridge != null) {
            bridge.onCurrentPlayEnd();
        }
    }

    @Override
    public int pause() {
        if (vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "pause");
            vodPlayer.pause();
        }
        // Returns 0 whether or not a player is bound; resume and stop do the same.
        return 0;
    }

    @Override
    public int resume() {
        if (vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "resume");
            vodPlayer.resumePlay();
        }
        return 0;
    }

    @Override
    public void seekTo(float position) {
        if (vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "seekTo:" + position);
            vodPlayer.seekTo(position);
        }
    }

    @Override
    public void setLoop(boolean z) {
        if (vodPlayer != null) {
            vodPlayer.setLoop(z);
        }
    }

    @Override
    public int start() {
        // Same as start(false), so no pause is forced.
        return start(false);
    }

    @Override
    public int stop() {
        if (vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "stop");
            vodPlayer.stop();
        }
        return 0;
    }

    @Override
    public void togglePlay() {
        if (vodPlayer != null) {
            if (vodPlayer.isPlaying()) {
                TUIPlayerLog.v("TUIVodBinderHandler", "togglePlay pause");
                vodPlayer.pause();
            } else {
                TUIPlayerLog.v("TUIVodBinderHandler", "togglePlay resumePlay");
                vodPlayer.resumePlay();
            }
        }
    }

    /**
     * Always stops the player, without checking the retain flag, and does not unbind the view's
     * controller, unlike unbind.
     */
    @Override
    public void release() {
        observers.clearObservers();
        owner.unbindMonitor();
        if (vodPlayer != null) {
            vodPlayer.removePlayerObserver(observers);
            vodPlayer.stop(true);
        }
        videoView  = null;
        vodPlayer = null;
        cacheKey   = null;
    }

    // 解绑
    @Override
    public void unbind() {
        // Returns early when nothing is bound, for example on a second unbind, so the view's
        // controller is not unbound twice.
        if (videoView == null || vodPlayer == null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "unBind vod player failed, old is null:," +
                    "mCurrentVideoView:" + videoView + ",mCurrentPlayer:" + vodPlayer + ",mCurrentCacheKey:" + cacheKey);
            return;
        }
        TUIPlayerLog.v("TUIVodBinderHandler", "unBind vod player:" + cacheKey);
        // The controller, monitor and broadcaster are detached before the player is retained or
        // stopped, so events raised by stopping no longer reach this handler's observers.
        videoView.unBindController();
        owner.unbindMonitor();
        vodPlayer.removePlayerObserver(observers);
        if (retainPreVod) {
            ((VodPlayerApi) vodPlayer).retainPlayer();
        } else {
            vodPlayer.stop(true);
        }
        // Observers are cleared, and the next bind or preBind registers this handler again.
        observers.clearObservers();
        videoView  = null;
        vodPlayer = null;
        cacheKey   = null;
    }

    @Override
    public void onConfigChanged(PreloadContext config) {
        // Takes effect at the next unbind. The player bound now is not touched.
        retainPreVod = config.getVodConfig().isRetainPreVod();
    }

    @Override
    public int start(boolean coldPause) {
        // Example: a model with autoPlay true and coldPause false calls clearState, while autoPlay
        // false or coldPause true calls release on the player instead. With no player or no model
        // nothing happens, and the result is 0 in every case.
        if (vodPlayer != null) {
            TUIPlayerLog.v("TUIVodBinderHandler", "called controller start");
            TUIVideoSource model = (TUIVideoSource) videoView.getVideoModel();
            if (model != null) {
                boolean autoPlay = model.isAutoPlay();
                if (!autoPlay || coldPause) {
                    TUIPlayerLog.i("TUIVodBinderHandler", "needPause or autoPlay is true, start to prePlay, isAutoPlay:" + autoPlay + ",isNeedToPause:" + coldPause);
                    ((VodPlayerApi) vodPlayer).release();
                } else {
                    TUIPlayerLog.i("TUIVodBinderHandler", "target vod binder startPlay");
                    ((VodPlayerApi)vodPlayer).clearState();
                }
            }
        }
        return 0;
    }

    /**
     * This callback and the ones below do nothing. Of the observer events, only onPlayEnd has an
     * effect in this handler.
     */
    @Override
    public void onPlayPrepare() {

    }

    @Override
    public void onPlayBegin() {

    }

    @Override
    public void onPlayLoading() {

    }

    @Override
    public void onPlayLoadingEnd() {

    }

    @Override
    public void onPlayProgress(long currentTime, long total, long playable) {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onFirstFrameRendered() {

    }

    @Override
    public void onError(int code, String msg, Bundle extras) {

    }

    @Override
    public void onRetryConnect(int code, Bundle extras) {

    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle bundle) {

    }

    @Override
    public void onSeek(float position) {

    }

    @Override
    public void onResolutionChanged(long width, long height) {

    }

    @Override
    public void onRcvFirstIframe() {

    }

    @Override
    public void onRcvTrackInformation(List<TXTrackInfo> arrayList) {

    }

    @Override
    public void onRcvAudioTrackInformation(List<TXTrackInfo> arrayList) {

    }

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> arrayList) {

    }

    @Override
    public void onRecFileVideoInfo(TUIFileVideoInfo fileInfo) {

    }
}
