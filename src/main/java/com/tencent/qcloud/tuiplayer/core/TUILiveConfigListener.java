/*
 * Callback that receives the preload context whenever the live configuration changes.
 */
package com.tencent.qcloud.tuiplayer.core;

public interface TUILiveConfigListener {
    void onLiveConfigChanged(PreloadContext config);
}
