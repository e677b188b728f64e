package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.preload.TUIVideoDataHolder;

/**
 * Callbacks for one preload task through its life, from start to ready, cancel or error; the same
 * holder is passed to each.
 */
public interface PreloadListener {
    /**
     * When the preload task is added, it is called back
     * @param holder Preload tasks
     */
    void onPreloadStart(TUIVideoDataHolder holder);
    /**
     * When the preloading task is ready, the corresponding player data has been obtained
     * @param holder Preload tasks
     */
    void onPreloadReady(TUIVideoDataHolder holder);

    /**
     * When the preload task is cancelled, the player data has not yet been acquired
     * @param holder Preload tasks
     */
    void onPreloadCancel(TUIVideoDataHolder holder);
    /**
     * When the preloading task fails, an exception prevents the player's data from being fetched
     * @param holder Preload tasks
     */
    void onPreloadError(TUIVideoDataHolder holder);
}
