/*
 * Receives global resolution changes and VOD preload config updates.
 */
package com.tencent.qcloud.tuiplayer.core;

public interface ConfigListener {

    void onGlobalResolutionChanged(long resolution);

    void onVodConfigChanged(PreloadContext config);
}
