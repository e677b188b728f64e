/*
 * Internal control surface of a vod player: release, retry and preload settings, resolution and
 * file helpers, super-resolution mode, and access to its PlayStatus, plus the net-status holder
 * methods it inherits.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.anno.TUISRModeParam;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

public interface VodPlayerApi extends NetStatusHolderOwner {
    void release();
    void setMaxRetryCount(int maxRetryCount);
    void setPreloadFileInfo(TUIFileVideoInfo fileVideoInfo);
    void checkPrePlay(TUIVideoSource videoSource);
    void setResolutionSelector(ResolutionSelector resolutionSelector);
    void setFileHandler(PlaySourceHelper playSourceHelper);
    TUIPreloadConfig getNetStatusSource();
    /**
     * srMode must be one of the values allowed by the TUISRModeParam annotation.
     */
    void setSRMode(@TUISRModeParam int srMode);
    void clearState();
    PlayStatus getPlayer();
    void retainPlayer();
}
