/*
 * A PlaySource placeholder that wraps a TUIPlaySource model but carries no playable data. Every
 * URL, sign and file id getter returns an empty string, the app id and start position are zero,
 * and the setters do nothing. Only getModel hands back something the caller supplied.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public class EmptyPreloadSource implements PlaySource {

    /**
     * The only state the placeholder has; it is returned as given by getModel.
     */
    private final TUIPlaySource model;

    public EmptyPreloadSource(TUIPlaySource model) {
        this.model = model;
    }

    @Override
    public int getAppId() {
        return 0;
    }

    @Override
    public String getPlayUrl() {
        // Placeholder has no play URL.
        return "";
    }

    @Override
    public String getPSign() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public TUIPlaySource getModel() {
        return model;
    }

    @Override
    public String getFileId() {
        return "";
    }

    /**
     * Ignores the size and video info, so a placeholder never picks up file details.
     */
    @Override
    public void applyVideoInfo(long size, TUIFileVideoInfo videoInfo) {

    }

    @Override
    public void setPlayUrlIfEmpty(long startTime, String path) {

    }

    @Override
    public void setCoverUrl(String path) {

    }

    @Override
    public float getPreDownloadSize() {
        // Returns -1 rather than a size, so no positive pre-download amount is ever reported.
        return -1f;
    }

    @Override
    public int getModelType() {
        // A fixed model type constant, the same for every instance.
        return 3;
    }

    @Override
    public long getStartPosition() {
        return 0;
    }

    @Override
    public void clearVideoUrl() {

    }
}
