package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

/**
 * Placeholder source holding only the model: status 0, empty strings, speed -1, data type 3 and
 * zero duration. Setters and reset do nothing.
 */
public class EmptyPreloadSource implements PlaySource {

    private final TUIPlaySource model;

    public EmptyPreloadSource(TUIPlaySource model) {
        this.model = model;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public String getUrl() {
        // String form of the model; String.valueOf gives "null" for a null model.
        return String.valueOf(model);
    }

    @Override
    public String getCacheKey() {
        return "";
    }

    @Override
    public String getDataPath() {
        return "";
    }

    @Override
    public TUIPlaySource getModel() {
        return model;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void setFileInfo(long size, TUIFileVideoInfo videoInfo) {

    }

    @Override
    public void setCacheInfo(long startTime, String path) {

    }

    @Override
    public void setDataSource(String path) {

    }

    @Override
    public float getSpeed() {
        return -1f;
    }

    @Override
    public int getDataType() {
        return 3;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void reset() {

    }
}
