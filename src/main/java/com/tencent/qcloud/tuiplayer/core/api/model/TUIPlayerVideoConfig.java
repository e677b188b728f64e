/*
 * Extends the SDK vod play config with two preload sizes that stay -1 until set. The constructor
 * turns on smooth bitrate switching, so every new config starts with it enabled.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

import com.tencent.rtmp.TXVodPlayConfig;

public class TUIPlayerVideoConfig extends TXVodPlayConfig {
    /**
     * These are plain stored values with no range check, so any float or long is accepted,
     * including -1.
     */
    private float mPreloadBufferSizeInMB = -1;
    private long mPreDownloadSize       = -1;

    public TUIPlayerVideoConfig() {
        // 设置默认动态码率切换
        setSmoothSwitchBitrate(true);
    }

    public long getPreDownloadSize() {
        return mPreDownloadSize;
    }

    public float getPreloadBufferSizeInMB() {
        return mPreloadBufferSizeInMB;
    }

    /**
     * 设置预下载大小，单位：字节，默认值：-1
     */
    public void setPreDownloadSize(long preDownloadSizeInByte) {
        this.mPreDownloadSize = preDownloadSizeInByte;
    }

    /**
     * 设置预加载缓存大小，单位：MB，默认值：-1
     */
    public void setPreloadBufferSizeInMB(float preloadBufferSizeInMB) {
        this.mPreloadBufferSizeInMB = preloadBufferSizeInMB;
    }
}
