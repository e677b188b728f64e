// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.PreloadContext (TUIPlayerKit not served): holds the current VOD and live strategies, tells listeners when they change and applies them to players.
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerVideoConfig;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;

import java.util.ArrayList;
import java.util.List;

public class PreloadContext {
    private TUIPlayerVodStrategy vodStrategy;
    private TUIPlayerLiveStrategy liveStrategy;
    private final List<ConfigListener> listeners = new ArrayList<>();
    private final List<TUILiveConfigListener> liveListeners = new ArrayList<>();

    public PreloadContext(TUIPlayerVodStrategy vodStrategy, TUIPlayerLiveStrategy liveStrategy) {
        this.vodStrategy = vodStrategy;
        this.liveStrategy = liveStrategy;
    }

    public void addConfigListener(ConfigListener listener) { listeners.add(listener); }
    public void addLiveConfigListener(TUILiveConfigListener listener) { liveListeners.add(listener); }
    public TUIPlayerVodStrategy getConfig() { return vodStrategy; }
    public TUIPlayerVodStrategy getVodConfig() { return vodStrategy; }
    public TUIPlayerLiveStrategy getLiveConfig() { return liveStrategy; }
    public TUIPlayerLiveStrategy getLiveStrategy() { return liveStrategy; }
    public boolean isRetainPreVod() { return vodStrategy.isRetainPreVod(); }

    public void setVodStrategy(TUIPlayerVodStrategy strategy) {
        vodStrategy = strategy;
        for (ConfigListener l : new ArrayList<>(listeners)) l.onVodConfigChanged(this);
    }

    public void setLiveStrategy(TUIPlayerLiveStrategy strategy) {
        liveStrategy = strategy;
        for (TUILiveConfigListener l : new ArrayList<>(liveListeners)) l.onLiveConfigChanged(this);
    }

    /** -1 switches every player; other types are handled by the caller. */
    public boolean switchResolution(long resolution, int switchType) {
        for (ConfigListener l : new ArrayList<>(listeners)) l.onGlobalResolutionChanged(resolution);
        return true;
    }

    /** Bytes to preload for an item: its own pre-download size when set, else the strategy's. */
    public long computePreloadBytes(PreloadInfo info) {
        if (info.getSource() instanceof TUIVideoSource) {
            long own = ((TUIVideoSource) info.getSource()).getVideoConfig().getPreDownloadSize();
            if (own > 0) return own;
        }
        return vodStrategy.getPreDownloadSize();
    }

    public long getPreloadBytes(PreloadInfo info) {
        return computePreloadBytes(info);
    }

    public void bindVodStrategy(ITUIVodPlayer player, PreloadInfo info) {
        TUIPlayerVideoConfig config = info.getSource() instanceof TUIVideoSource
                ? ((TUIVideoSource) info.getSource()).getVideoConfig() : new TUIPlayerVideoConfig();
        config.setMediaType(vodStrategy.getMediaType());
        if (vodStrategy.getPreferredResolution() > 0) config.setPreferredResolution(vodStrategy.getPreferredResolution());
        player.setConfig(config);
        player.setRenderMode(vodStrategy.getRenderMode());
        player.onVodConfigChanged(this);
    }

    public void bindLiveStrategy(ITUILivePlayer player, PreloadInfo info) {
        player.setRenderMode(liveStrategy.getRenderMode());
        player.onLiveConfigChanged(this);
    }

    public void reset() {
        vodStrategy = new TUIPlayerVodStrategy.Builder().build();
        liveStrategy = new TUIPlayerLiveStrategy.Builder().build();
    }

    public void release() {
        listeners.clear();
        liveListeners.clear();
    }
}
