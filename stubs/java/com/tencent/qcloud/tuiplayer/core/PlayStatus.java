// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.PlayStatus (TUIPlayerKit not served): the VOD player's state, in order.
package com.tencent.qcloud.tuiplayer.core;

public enum PlayStatus {
    TUI_VIDEO_STATUS_INIT, TUI_VIDEO_STATUS_START, TUI_VIDEO_STATUS_PREPARED, TUI_VIDEO_STATUS_PLAYING,
    TUI_VIDEO_STATUS_PAUSED, TUI_VIDEO_STATUS_ENDED
}
