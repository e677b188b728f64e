// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIPlayer (TUIPlayerKit not served): marker for the in-tree player delegates.
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

public interface ITUIPlayer {
}
