/*
 * Chooses a concrete PlaySource from the runtime type of the given TUIPlaySource, once, at
 * construction. It then forwards every PlaySource call to that object unchanged. Video sources go
 * to TUIVideoSourceWrapper, live sources to LiveSourceAdapter, and any other type to
 * GenericPlaySource. Callers can therefore handle every source through one type, while the
 * behavior of each call, such as whether setters have any effect, depends on the delegate chosen.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.common.anno.TUISourceDataType;

public class PlaySourceWrapper implements PlaySource {
    /**
     * Fixed for this wrapper's lifetime; a different source needs a new wrapper.
     */
    private final PlaySource delegate;

    public PlaySourceWrapper(final TUIPlaySource source) {
        if (source instanceof TUIVideoSource) {
            this.delegate = new TUIVideoSourceWrapper((TUIVideoSource) source);
        } else if (source instanceof TUILiveSource) {
            this.delegate = new LiveSourceAdapter((TUILiveSource) source);
        } else {
            // instanceof is false for null, so a null source also lands here.
            this.delegate = new GenericPlaySource(source);
        }
    }

    @Override
    public void applyVideoInfo(long appId, TUIFileVideoInfo videoInfo) {
        delegate.applyVideoInfo(appId, videoInfo);
    }

    @Override
    public String getPlayUrl() {
        return delegate.getPlayUrl();
    }

    @Override
    public String getPSign() {
        return delegate.getPSign();
    }

    @Override
    public String getVideoUrl() {
        return delegate.getVideoUrl();
    }

    @Override
    public float getPreDownloadSize() {
        return delegate.getPreDownloadSize();
    }

    @Override
    @TUISourceDataType
    public int getModelType() {
        // For a live source this is the fixed 2 from LiveSourceAdapter.
        return delegate.getModelType();
    }

    @Override
    public long getStartPosition() {
        return delegate.getStartPosition();
    }

    @Override
    public TUIPlaySource getModel() {
        return delegate.getModel();
    }

    @Override
    public String getFileId() {
        return delegate.getFileId();
    }

    @Override
    public void clearVideoUrl() {
        delegate.clearVideoUrl();
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        delegate.setCoverUrl(coverUrl);
    }

    @Override
    public void setPlayUrlIfEmpty(long appId, String playUrl) {
        // With a live source this is a no-op, because LiveSourceAdapter ignores it.
        delegate.setPlayUrlIfEmpty(appId, playUrl);
    }

    @Override
    public int getAppId() {
        return delegate.getAppId();
    }
}
