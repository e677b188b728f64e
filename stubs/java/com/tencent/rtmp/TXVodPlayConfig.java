// Stand-in for the LiteAV SDK's com.tencent.rtmp.TXVodPlayConfig: keeps the settings the code sets.
package com.tencent.rtmp;

import java.util.HashMap;
import java.util.Map;

/**
 * Only progressInterval is read by this stub's player; the SDK applies the other settings too.
 */
public class TXVodPlayConfig {
    int progressInterval = 500;
    private boolean smoothSwitchBitrate;
    private int mediaType;
    private float maxBufferSize;
    private long preferredResolution;
    private Map<String, Object> extInfoMap = new HashMap<>();

    public void setProgressInterval(int intervalMs) {
        progressInterval = intervalMs;
    }

    public void setSmoothSwitchBitrate(boolean smooth) {
        smoothSwitchBitrate = smooth;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMaxBufferSize(float size) {
        maxBufferSize = size;
    }

    public void setPreferredResolution(long resolution) {
        preferredResolution = resolution;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }
}
