/*
 * Describes one playable item for the player core: its model type, app id, URLs, file id, start
 * position and pre-download size. It also has setters that apply video info, fill an empty play
 * URL, set a cover or clear the video URL.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.common.anno.TUISourceDataType;

public interface PlaySource {

    @TUISourceDataType int getModelType();

    int getAppId();

    String getVideoUrl();

    String getFileId();

    String getPlayUrl();

    TUIPlaySource getModel();

    long getStartPosition();

    void applyVideoInfo(long duration, TUIFileVideoInfo fileInfo);

    void setPlayUrlIfEmpty(long size, String cacheKey);

    float getPreDownloadSize();

    void clearVideoUrl();

    void setCoverUrl(String src);

    String getPSign();

}
