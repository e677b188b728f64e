/*
 * Declares player lookup and caching: vod players are fetched by key, live players by type, and
 * cachePlayer stores any base player under a type and a key.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;

public interface TUIPlayerManager {

    ITUIVodPlayer getVodPlayer(String key);

    void cachePlayer(ITUIBasePlayer player, String type, String key);

    ITUILivePlayer getLivePlayer(String type);

}
