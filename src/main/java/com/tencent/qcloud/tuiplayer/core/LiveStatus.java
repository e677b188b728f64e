package com.tencent.qcloud.tuiplayer.core;

/**
 * Live playback states; compare names, since no ordering rules use them here.
 */
public enum LiveStatus {

    // 初始化状态
    TUI_LIVE_STATUS_IDLE,
    // 已开始加载
    TUI_LIVE_STATUS_START,
    // 已建立连接
    TUI_LIVE_STATUS_CONNECT,
    // 缓冲中状态
    TUI_LIVE_STATUS_LOADING,
    // 已播放状态
    TUI_LIVE_STATUS_PLAYING,
    // 暂停状态
    TUI_LIVE_STATUS_PAUSED,
    // 播放错误
    TUI_LIVE_STATUS_ERROR,
    // 播放结束
    TUI_LIVE_STATUS_STOPPED;
}
