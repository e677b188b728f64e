/*
 * Decides whether the manager should pre-render a video view, using the view's list index relative
 * to the index the bridge reports as playing and the pre-play strategy for the view's source kind.
 * VOD sources read the VOD strategy and live sources the live strategy; either strategy can be
 * swapped through its setter, and sources of any other kind are never pre-rendered.
 */
package com.tencent.qcloud.tuiplayer.shortvideo;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerManager;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.common.TUIConstants;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class PreRenderProcessor {
    private final TUIPlayerBridge bridge;
    private final TUIPlayerManager manager;
    private TUIPlayerVodStrategy vodStrategy;
    private TUIPlayerLiveStrategy liveStrategy;

    /**
     * preRender dereferences the strategy that matches a view's source kind, so that strategy must
     * be non-null by the time it is called.
     */
    public PreRenderProcessor(TUIPlayerBridge bridge, TUIPlayerManager manager,
                              TUIPlayerVodStrategy vodStrategy, TUIPlayerLiveStrategy liveStrategy) {
        this.bridge = bridge;
        this.manager = manager;
        this.vodStrategy = vodStrategy;
        this.liveStrategy = liveStrategy;
    }

    // 根据预播放策略和与当前播放位置的关系，决定是否在该视图上预渲染
    public void preRender(TUIBaseVideoView videoView, int currentIndex) {
        if (videoView == null) {
            TUIPlayerLog.w("TUIPreRenderProcessor", "jump preRender, videoView is null");
            return;
        }
        TUIPlaySource dataSource = videoView.getVideoModel();
        if (dataSource == null) {
            TUIPlayerLog.e("TUIPreRenderProcessor", "jump preRender, dataSource is null");
            return;
        }
        // The playing index is read on every call, so the same view can be pre-rendered or skipped
        // as playback moves.
        int playingIndex = bridge.getCurrentPlayingIndex();
        if (dataSource instanceof TUIVideoSource) {
            TUIConstants.TUIPrePlayStrategy preStrategy = vodStrategy.getPrePlayStrategy();
            // A view before the playing one is pre-rendered when no strategy is set but earlier
            // VOD is retained, or when the strategy is Previous or Adjacent.
            if (currentIndex < playingIndex) {
                if (preStrategy == null && vodStrategy.isRetainPreVod()) {
                    manager.preRenderOnView(videoView);
                } else if (preStrategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyPrevious
                        || preStrategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyAdjacent) {
                    manager.preRenderOnView(videoView);
                }
            } else if (currentIndex > playingIndex) {
                // A view after the playing one needs Next or Adjacent, and with no strategy it is
                // skipped. Example: with 5 playing, index 6 is pre-rendered under Adjacent but not
                // under Previous.
                if (preStrategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyNext
                        || preStrategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyAdjacent) {
                    manager.preRenderOnView(videoView);
                }
            } else {
                // The view at the playing index is pre-rendered whatever the strategy.
                manager.preRenderOnView(videoView);
            }
        } else if (dataSource instanceof TUILiveSource) {
            // Same rules as the VOD branch, with the live retain flag in place of the VOD one.
            TUIConstants.TUIPrePlayStrategy preStrategy = liveStrategy.getPrePlayStrategy();
            if (currentIndex < playingIndex) {
                if (preStrategy == null && liveStrategy.isRetainPreLive()) {
                    manager.preRenderOnView(videoView);
                } else if (preStrategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyPrevious
                        || preStrategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyAdjacent) {
                    manager.preRenderOnView(videoView);
                }
            } else if (currentIndex > playingIndex) {
                if (preStrategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyNext
                        || preStrategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyAdjacent) {
                    manager.preRenderOnView(videoView);
                }
            } else {
                manager.preRenderOnView(videoView);
            }
        }
    }

    public void setVodStrategy(TUIPlayerVodStrategy vodStrategy) {
        this.vodStrategy = vodStrategy;
    }

    public void setLiveStrategy(TUIPlayerLiveStrategy liveStrategy) {
        this.liveStrategy = liveStrategy;
    }
}
