package com.tencent.qcloud.tuiplayer.core;

/**
 * @desc 预加载的触发条件
 */
public interface TUIPreloadCondition {

    boolean preloadAfterPlay(int playingIndex);

    boolean isPreloadNext();

    /**
     * Sets the preload count the condition works against.
     */
    void setLimit(int preloadCount);
}
