/*
 * Connects one live player to one video view and forwards playback controls to that player. bind
 * or preBind stores the view, player and key, registers the shared observer dispatcher on the
 * player and points the player at the view's display surface. Only bind also starts network-status
 * monitoring and hands this handler to the view through bindController; preBind uses attachBinder
 * instead. unbind and release both drop the three references. unbind may leave the player running
 * muted, depending on retainPreLive, while release always stops it with stop(true).
 */
package com.tencent.qcloud.tuiplayer.core;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUILiveObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class TUILiveBinderHandler implements PlayerCore {

    private static final String TAG = "TUILiveBinderHandler";

    /**
     * Owned by the caller: bind starts monitoring the bound player through it, and unbind and
     * release stop that monitoring. bind casts the player to NetStatusHolderOwner for this, so the
     * player must implement that type.
     */
    private final NetStatusDispatcher netStatusHolder;
    /**
     * Created once for the handler's lifetime and registered on each bound player as its live
     * observer; it also holds the observers added through addPlayerObserver.
     */
    private final LiveObserverDispatcher liveObservers = new LiveObserverDispatcher();

    private ITUIVideoView videoView;
    private ITUILivePlayer livePlayer;
    /**
     * Used here only in log lines; unbind and release set it back to null.
     */
    private String cacheKey;
    /**
     * When true, unbind leaves the player running, muted, instead of stopping it. onConfigChanged can
     * change this.
     */
    private boolean retainPreLive;

    /**
     * strategyConfig must not be null, since the initial retain setting is read from it at once.
     */
    public TUILiveBinderHandler(NetStatusDispatcher statusHolder, TUIPlayerLiveStrategy strategyConfig) {
        this.netStatusHolder = statusHolder;
        this.retainPreLive = strategyConfig.isRetainPreLive();
    }

    /**
     * Does nothing when no player is bound; pause, resume and stop return 0 whatever the player
     * does.
     */
    @Override
    public int pause() {
        if (livePlayer != null) {
            TUIPlayerLog.v(TAG, "pause");
            livePlayer.pause();
        }
        return 0;
    }

    @Override
    public int resume() {
        if (livePlayer != null) {
            TUIPlayerLog.v(TAG, "resume");
            livePlayer.resumePlay();
        }
        return 0;
    }

    /**
     * The player must be an ITUILivePlayer, or the first cast throws ClassCastException.
     * Monitoring starts before the display view is set, and the view receives this handler as its
     * controller only at the end, after the player is wired to it.
     */
    @Override
    public void bind(ITUIVideoView renderView, ITUIBasePlayer player, String key) {
        TUIPlayerLog.v(TAG, "bind live player:" + key);
        ITUILivePlayer livePlayer = (ITUILivePlayer) player;
        videoView = renderView;
        this.livePlayer = livePlayer;
        this.cacheKey = key;
        this.livePlayer.addLiveObserver(liveObservers);
        netStatusHolder.bindMonitor((NetStatusHolderOwner) livePlayer);
        livePlayer.setDisplayView(renderView.getDisplayView());
        renderView.bindController(this);
    }

    /**
     * Same wiring as bind, except that network-status monitoring is not started and the view gets
     * this handler through attachBinder instead of bindController.
     */
    @Override
    public void preBind(ITUIVideoView renderView, ITUIBasePlayer player, String key) {
        TUIPlayerLog.v(TAG, "bind live player:" + key);
        ITUILivePlayer livePlayer = (ITUILivePlayer) player;
        videoView = renderView;
        this.livePlayer = livePlayer;
        this.cacheKey = key;
        this.livePlayer.addLiveObserver(liveObservers);
        livePlayer.setDisplayView(renderView.getDisplayView());
        renderView.attachBinder(this);
    }

    @Nullable
    @Override
    public TUIPlaySource getModel() {
        // The source is read from the bound view and not stored here, so this returns null after
        // unbind or release.
        return videoView != null ? videoView.getVideoModel() : null;
    }

    @Nullable
    @Override
    public ITUIBasePlayer getPlayer() {
        return livePlayer;
    }

    /**
     * Only TUILiveObserver instances are kept. Other observer types are ignored without notice,
     * and containObserver reports false for them.
     */
    @Override
    public void addPlayerObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUILiveObserver) {
            liveObservers.addObserver((TUILiveObserver) observer);
        }
    }

    @Override
    public void removePlayerObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUILiveObserver) {
            liveObservers.removeObserver((TUILiveObserver) observer);
        }
    }

    @Override
    public boolean containObserver(ITUIBasePlayerObserver observer) {
        if (observer instanceof TUILiveObserver) {
            return liveObservers.hasObserver((TUILiveObserver) observer);
        }
        return false;
    }

    /**
     * Chooses by the player's current state: a playing player is paused, any other state leads to
     * resumePlay. Without a bound player it does nothing.
     */
    @Override
    public void togglePlay() {
        if (livePlayer != null) {
            if (livePlayer.isPlaying()) {
                TUIPlayerLog.v(TAG, "togglePlay pause");
                livePlayer.pause();
            } else {
                TUIPlayerLog.v(TAG, "togglePlay resumePlay");
                livePlayer.resumePlay();
            }
        }
    }

    @Override
    public int start() {
        return start(false);
    }

    /**
     * When a player is bound, videoView must be set too, and its source must be a TUILiveSource.
     * Example: autoPlay true with isNeedToPause false calls startPlay; autoPlay false, or
     * isNeedToPause true, takes the prePlay branch. A null source does nothing, and the result is
     * 0 in every case.
     */
    @Override
    public int start(boolean isNeedToPause) {
        if (livePlayer != null) {
            TUIPlayerLog.v(TAG, "called controller start");
            TUILiveSource model = (TUILiveSource) videoView.getVideoModel();
            if (model != null) {
                boolean isAutoPlay = model.isAutoPlay();
                if (!isAutoPlay || isNeedToPause) {
                    // In this branch the player is cast to TUIAutoPlayable and given
                    // setPlayOnReady(false) before prePlay runs.
                    TUIPlayerLog.i(TAG, "needPause or autoPlay is true, start to prePlay"
                            + ", isAutoPlay:"
                            + isAutoPlay + ",isNeedToPause:" + isNeedToPause);
                    ((TUIAutoPlayable) livePlayer).setPlayOnReady(false);
                    livePlayer.prePlay(model);
                } else {
                    livePlayer.startPlay(model);
                }
            }
        }
        return 0;
    }

    @Override
    public int stop() {
        if (livePlayer != null) {
            TUIPlayerLog.v(TAG, "stop");
            livePlayer.stop();
        }
        return 0;
    }

    /**
     * Clears observers and stops monitoring even when no player is bound, so a second call does no
     * harm. Unlike unbind, it does not call unBindController on the view.
     */
    @Override
    public void release() {
        liveObservers.clearObservers();
        netStatusHolder.unbindMonitor();

        if (livePlayer != null) {
            livePlayer.removeLiveObserver(liveObservers);
            livePlayer.stop(true);
        }
        videoView = null;
        livePlayer = null;
        cacheKey = null;
    }

    /**
     * Needs both a view and a player; if either is missing it only logs and leaves every field as
     * it is.
     */
    @Override
    public void unbind() {
        if (videoView != null && livePlayer != null) {
            TUIPlayerLog.v(TAG, "unBind live player:" + cacheKey);
            videoView.unBindController();
            netStatusHolder.unbindMonitor();
            livePlayer.removeLiveObserver(liveObservers);
            // Muting comes first, so a retained player keeps running silently; with retainPreLive
            // false it is then stopped with stop(false).
            livePlayer.setMute(true);
            if (!retainPreLive) {
                livePlayer.stop(false);
            }
            // The dispatcher has already been removed from the player at this point, so clearing
            // it here leaves a later bind with an empty observer set.
            liveObservers.clearObservers();

            videoView = null;
            livePlayer = null;
            cacheKey = null;
        } else {
            TUIPlayerLog.v(TAG, "unBind live player failed, old is null:"
                    + ",mCurrentVideoView:" + videoView + ",mCurrentPlayer:" + livePlayer
                    + ",mCurrentCacheKey:" + cacheKey);

        }
    }

    /**
     * Only the flag changes here; a player that is already bound is affected at its next unbind.
     */
    @Override
    public void onConfigChanged(PreloadContext config) {
        this.retainPreLive = config.getLiveStrategy().isRetainPreLive();
    }

    @Override
    public boolean isPlaying() {
        if (livePlayer != null) {
            return livePlayer.isPlaying();
        }
        return false;
    }

    /**
     * setLoop and seekTo only log a warning and never reach the player.
     */
    @Override
    public void setLoop(boolean isLoop) {
        TUIPlayerLog.w(TAG, "live player can not apply loop");
    }

    @Override
    public void seekTo(float time) {
        TUIPlayerLog.w(TAG, "live player can not apply seekTo");
    }
}
