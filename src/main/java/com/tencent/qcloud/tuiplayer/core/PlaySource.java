package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.common.anno.TUISourceDataType;

/**
 * One playable item: type, status, path, title, cache key and file info. reset and setDataSource
 * change it in place.
 */
public interface PlaySource {

    @TUISourceDataType int getDataType();

    int getStatus();

    String getDataPath();

    String getTitle();

    String getUrl();

    TUIPlaySource getModel();

    long getDuration();

    void setFileInfo(long duration, TUIFileVideoInfo fileInfo);

    void setCacheInfo(long size, String cacheKey);

    float getSpeed();

    void reset();

    void setDataSource(String src);

    String getCacheKey();

}
