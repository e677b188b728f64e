// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.PlayerController (TUIPlayerKit not served): binds the current player to its view and source through a VOD or live binder, and drives it.
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;

import java.util.Map;
import java.util.WeakHashMap;

public class PlayerController implements TUIPlayerObservable, ConfigListener, TUILiveConfigListener {
    private final TUIPlayerBridge bridge;
    private final NetStatusDispatcher netStatus;
    private final PreloadContext context;
    private PlayerCore current;
    private final Map<ITUIVideoView, PlayerCore> preBound = new WeakHashMap<>();
    private String cacheKey;

    public PlayerController(TUIPlayerBridge bridge, NetStatusDispatcher netStatus, PreloadContext context) {
        this.bridge = bridge;
        this.netStatus = netStatus;
        this.context = context;
        context.addConfigListener(this);
        context.addLiveConfigListener(this);
    }

    private PlayerCore binderFor(ITUIBasePlayer player) {
        return player instanceof ITUILivePlayer
                ? new TUILiveBinderHandler(netStatus, context.getLiveConfig())
                : new VodBinderHandler(netStatus, context.getVodConfig(), bridge);
    }

    /** Reuses the binder that pre-rendered this view with this player, so its observers are not added twice. */
    public void bindVideoView(ITUIVideoView videoView, ITUIBasePlayer player, String key) {
        PlayerCore pre = preBound.remove(videoView);
        if (videoView.getController() instanceof PlayerCore && videoView.getController().getPlayer() == player) {
            current = (PlayerCore) videoView.getController();
        } else if (pre != null && pre.getPlayer() == player) {
            unbind();
            current = pre;
        } else {
            unbind();
            current = binderFor(player);
        }
        cacheKey = key;
        current.bind(videoView, player, key);
    }

    public void preRenderOnView(ITUIVideoView videoView, ITUIBasePlayer player, String key) {
        if (player != null && current != null && current.getPlayer() == player) return;
        PlayerCore binder = binderFor(player);
        binder.preBind(videoView, player, key);
        preBound.put(videoView, binder);
    }

    /** Starts the bound player, pre-playing its source first when asked and not already done. */
    public int startPlay(boolean prePlayFirst) {
        if (current == null) return -1;
        ITUIBasePlayer player = current.getPlayer();
        TUIPlaySource model = current.getModel();
        if (prePlayFirst && player instanceof VodPlayerApi && model instanceof TUIVideoSource) {
            ((VodPlayerApi) player).checkPrePlay((TUIVideoSource) model);
        }
        return current.start(false);
    }

    public void onPlayerCreate(String key) {
    }

    public String getCacheKey() { return cacheKey; }
    public TUIPlaySource getModel() { return current != null ? current.getModel() : null; }
    public boolean isPlaying() { return current != null && current.isPlaying(); }
    public int pause() { return current != null ? current.pause() : -1; }
    public int resume() { return current != null ? current.resume() : -1; }
    public int stop() { return current != null ? current.stop() : -1; }

    public void togglePlay() {
        if (current != null) current.togglePlay();
    }

    public void unbind() {
        if (current != null) current.unbind();
        current = null;
        cacheKey = null;
    }

    public void release() {
        preBound.clear();
        if (current != null) current.release();
        current = null;
        cacheKey = null;
    }

    @Override
    public void addPlayerObserver(TUIVodObserver observer) {
        if (current != null) current.addPlayerObserver(observer);
    }

    @Override
    public void removePlayerObserver(TUIVodObserver observer) {
        if (current != null) current.removePlayerObserver(observer);
    }

    @Override
    public void onGlobalResolutionChanged(long resolution) {
    }

    @Override
    public void onVodConfigChanged(PreloadContext config) {
        if (current instanceof VodBinderHandler) current.onConfigChanged(config);
    }

    @Override
    public void onLiveConfigChanged(PreloadContext config) {
        if (current instanceof TUILiveBinderHandler) current.onConfigChanged(config);
    }
}
