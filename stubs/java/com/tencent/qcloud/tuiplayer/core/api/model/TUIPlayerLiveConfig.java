// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerLiveConfig (TUIPlayerKit not served): a live player's cache settings.
package com.tencent.qcloud.tuiplayer.core.api.model;

public class TUIPlayerLiveConfig {
    private float cacheMinTime = 1f;
    private float cacheMaxTime = 5f;

    public float getCacheMinTime() { return cacheMinTime; }
    public float getCacheMaxTime() { return cacheMaxTime; }
}
