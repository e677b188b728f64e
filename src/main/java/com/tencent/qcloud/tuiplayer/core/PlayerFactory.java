package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;

/**
 * createPlayer supplies a player for a cache key. rebind records it under a tag such as
 * "vod" or "live".
 */
public interface PlayerFactory<T extends ITUIBasePlayer>  {
    T createPlayer(String cacheKey);

    void rebind(T player, String cacheKey, String tag);
}
