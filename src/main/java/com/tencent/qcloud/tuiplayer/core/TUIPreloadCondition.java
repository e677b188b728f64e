/*
 * Describes a preload trigger that is tested against the playing index, may be one-shot, and is
 * handled with a preload count.
 */
package com.tencent.qcloud.tuiplayer.core;

/**
 * @desc 预加载的触发条件
 */
public interface TUIPreloadCondition {

    boolean match(int playingIndex);

    boolean isOneShot();

    void handle(int preloadCount);
}
