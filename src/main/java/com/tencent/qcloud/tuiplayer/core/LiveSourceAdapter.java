/*
 * Adapts a live-stream source to PlaySource. Only the play URL and the wrapped model come from the
 * source. Every other getter returns a fixed value, and every setter does nothing, so calls meant
 * for on-demand video metadata have no effect here.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public class LiveSourceAdapter implements PlaySource {
    private final TUILiveSource source;

    public LiveSourceAdapter(TUILiveSource source) {
        this.source = source;
    }

    @Override
    public int getAppId() {
        return 0;
    }

    @Override
    public void applyVideoInfo(long appId, TUIFileVideoInfo videoInfo) {

    }

    @Override
    public String getPlayUrl() {
        // Read from the wrapped source on each call, so the URL is never cached in this adapter.
        return source.getUrl();
    }

    @Override
    public int getModelType() {
        // Fixed type code 2 is what PlaySourceWrapper reports for any live source.
        return 2;
    }

    @Override
    public String getPSign() {
        return null;
    }

    @Override
    public void setPlayUrlIfEmpty(long appId, String playUrl) {

    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public long getStartPosition() {
        return 0;
    }

    @Override
    public TUIPlaySource getModel() {
        // Returns the same TUILiveSource instance that was passed to the constructor.
        return source;
    }

    @Override
    public float getPreDownloadSize() {
        // Fixed at -1 rather than a computed size.
        return -1;
    }

    @Override
    public String getFileId() {
        return "";
    }

    @Override
    public void clearVideoUrl() {

    }

    @Override
    public void setCoverUrl(String coverUrl) {

    }
}
