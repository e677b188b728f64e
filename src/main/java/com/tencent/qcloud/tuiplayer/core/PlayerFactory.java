package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;

/**
 * createPlayer supplies a player for a cache key. registerPlayer records it under a tag such as
 * "vod" or "live".
 */
public interface PlayerFactory<T extends ITUIBasePlayer>  {
    T createPlayer(String cacheKey);

    void registerPlayer(T player, String cacheKey, String tag);
}
