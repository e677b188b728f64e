// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy (TUIPlayerKit not served): the VOD playing strategy and its builder.
package com.tencent.qcloud.tuiplayer.core.api;

import com.tencent.qcloud.tuiplayer.core.api.common.TUIConstants;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;

public class TUIPlayerVodStrategy {
    private boolean retainPreVod;
    private int mediaType;
    private int renderMode;
    private long preferredResolution = -1;
    private int resumeMode;
    private int retryCount;
    private int preloadConcurrentCount = 1;
    private long preDownloadSize = 1024 * 1024;
    private TUIConstants.TUIPrePlayStrategy prePlayStrategy;
    private DisplayViewFactory displayViewFactory;

    public interface DisplayViewFactory {
        TUIVideoRenderView createDisplayView();
    }

    public boolean isRetainPreVod() { return retainPreVod; }
    public int getMediaType() { return mediaType; }
    public int getRenderMode() { return renderMode; }
    public long getPreferredResolution() { return preferredResolution; }
    public int getPreloadConcurrentCount() { return preloadConcurrentCount; }
    public long getPreDownloadSize() { return preDownloadSize; }
    public TUIConstants.TUIPrePlayStrategy getPrePlayStrategy() { return prePlayStrategy; }
    public DisplayViewFactory getDisplayViewFactory() { return displayViewFactory; }

    public static class Builder {
        private final TUIPlayerVodStrategy s = new TUIPlayerVodStrategy();

        public Builder setIsRetainPreVod(boolean retain) { s.retainPreVod = retain; return this; }
        public Builder setMediaType(int mediaType) { s.mediaType = mediaType; return this; }
        public Builder setRenderMode(int renderMode) { s.renderMode = renderMode; return this; }
        public Builder setPreferredResolution(long resolution) { s.preferredResolution = resolution; return this; }
        public Builder setResumeMode(int resumeMode) { s.resumeMode = resumeMode; return this; }
        public Builder setRetryCount(int retryCount) { s.retryCount = retryCount; return this; }

        public TUIPlayerVodStrategy build() {
            return s;
        }
    }
}
