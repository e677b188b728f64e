/*
 * Keeps pre-render players in two pools, one for VOD and one for live, and routes each call by
 * model type: 1 goes to the VOD pool, 2 to the live pool, and anything else gets null or no
 * action. Each pool's factory gets players from TUIPlayerManager by cache key and hands them back
 * to it under the tag "vod" or "live". Pool capacity is derived from the pre-play strategy and
 * retain flag. The pool listens for VOD and live config changes and resizes the matching pool when
 * the derived count changes.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.common.TUIConstants;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class PlayerPool implements TUILiveConfigListener, ConfigListener {

    /**
     * Last capacity given to each pool. A config change compares against it so an unchanged count
     * causes no resize.
     */
    private int                              vodPreCount;
    private int                              livePreCount;
    private final TUIPlayerManager           playerProvider;
    private final PlayerPool2<ITUIVodPlayer> vodPool;
    private final PlayerPool2<ITUILivePlayer> livePool;

    public PlayerPool(TUIPlayerManager core, PreloadContext context) {
        // Registration happens before the counts are read, so any config change after this point
        // resizes the pools.
        context.addLiveConfigListener(this);
        context.addConfigListener(this);
        vodPreCount     = resolvePreCount(context.getVodConfig().getPrePlayStrategy(), context.getVodConfig().isRetainPreVod());
        livePreCount    = resolvePreCount(context.getLiveConfig().getPrePlayStrategy(), context.getLiveConfig().isRetainPreLive());
        playerProvider  = core;
        vodPool = new PlayerPool2<>(new PlayerFactory<ITUIVodPlayer>() {
            @Override
            public ITUIVodPlayer createPlayer(String cacheKey) {
                return playerProvider.getVodPlayer(cacheKey);
            }

            @Override
            public void rebind(ITUIVodPlayer player, String cacheKey, String type) {
                playerProvider.cachePlayer(player, cacheKey, type);
            }
        }, vodPreCount, "vod");
        livePool = new PlayerPool2<>(new PlayerFactory<ITUILivePlayer>() {
            @Override
            public ITUILivePlayer createPlayer(String cacheKey) {
                return playerProvider.getLivePlayer(cacheKey);
            }

            @Override
            public void rebind(ITUILivePlayer player, String cacheKey, String type) {
                playerProvider.cachePlayer(player, cacheKey, type);
            }
        }, livePreCount, "live");
    }

    /**
     * Calls acquire(cacheKey) on the matching pool. Unknown model types are logged and return
     * null.
     */
    public ITUIBasePlayer getPreRenderPlayer(String cacheKey, int modelType) {
        if (modelType == 1) {
            return vodPool.acquire(cacheKey);
        } else if (modelType == 2) {
            return livePool.acquire(cacheKey);
        }
        TUIPlayerLog.w("TUIPlayerEngine", "getPlayer return null, modelType:" + modelType);
        return null;
    }

    /**
     * Same routing as getPreRenderPlayer; the offset is passed through to acquire.
     */
    public ITUIBasePlayer obtainPlayer(String cacheKey, int modelType, int offset) {
        // Unknown model types are logged and return null here as well.
        if (modelType == 1) {
            return vodPool.acquire(cacheKey, offset);
        } else if (modelType == 2) {
            return livePool.acquire(cacheKey, offset);
        }
        TUIPlayerLog.w("TUIPlayerEngine", "getPlayer return null, modelType:" + modelType);
        return null;
    }

    /**
     * Looks up with getPlayer instead of acquire. Unknown model types return null without a log.
     */
    public ITUIBasePlayer findPlayer(String cacheKey, int modelType) {
        if (modelType == 1) {
            return vodPool.getPlayer(cacheKey);
        } else if (modelType == 2) {
            return livePool.getPlayer(cacheKey);
        }
        return null;
    }

    public void releasePlayer(String cacheKey, int modelType) {
        if (modelType == 1) {
            vodPool.release(cacheKey);
        } else if (modelType == 2) {
            livePool.release(cacheKey);
        }
    }

    /**
     * Does not call release. It calls updateIndex with 102 on the matching pool, and ignores other
     * model types.
     */
    public void recycle(String cacheKey, int modelType) {
        if (modelType == 1) {
            vodPool.updateIndex(cacheKey, 102);
        } else if (modelType == 2) {
            livePool.updateIndex(cacheKey, 102);
        }
    }

    /**
     * Calls releaseAll on both pools, unlike recycle, which touches one key in one pool.
     */
    public void recycleAll() {
        vodPool.releaseAll();
        livePool.releaseAll();
    }

    @Override
    public void onLiveConfigChanged(PreloadContext config) {
        int newCount = resolvePreCount(config.getLiveConfig().getPrePlayStrategy(), config.getLiveConfig().isRetainPreLive());
        updateLivePreCount(newCount);
    }

    /**
     * setCapacity runs only when the new count differs from the stored one, for example when 2
     * becomes 3.
     */
    private void updateVodPreCount(int count) {
        if (count != vodPreCount) {
            vodPreCount = count;
            vodPool.setCapacity(count);
        }
    }

    private void updateLivePreCount(int count) {
        if (count != livePreCount) {
            livePreCount = count;
            livePool.setCapacity(count);
        }
    }

    /**
     * Pool sizes do not depend on resolution, so this does nothing.
     */
    @Override
    public void onGlobalResolutionChanged(long resolution) {}

    @Override
    public void onVodConfigChanged(PreloadContext config) {
        int newCount = resolvePreCount(config.getVodConfig().getPrePlayStrategy(), config.getVodConfig().isRetainPreVod());
        updateVodPreCount(newCount);
    }

    /**
     * A non-null strategy ignores isRetain. For example, null with retain gives 3 and null without
     * it gives 2. Previous or Next give 2, Adjacent gives 3, None gives 1, and any other strategy
     * gives 2.
     */
    private int resolvePreCount(TUIConstants.TUIPrePlayStrategy strategy, boolean isRetain) {
        if (strategy == null) {
           if (isRetain) {
               return 3;
           }
           return 2;
        } else if (strategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyPrevious
                || strategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyNext) {
            return 2;
        } else if (strategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyAdjacent) {
            return 3;
        } else if (strategy == TUIConstants.TUIPrePlayStrategy.TUIPrePlayStrategyNone) {
            return 1;
        }
        return 2;
    }
}
