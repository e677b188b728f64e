// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver (TUIPlayerKit not served): marker for player observers.
package com.tencent.qcloud.tuiplayer.core.player;

public interface ITUIBasePlayerObserver {
}
