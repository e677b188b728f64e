// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.GenericPlaySource (TUIPlayerKit not served): a custom page's source, which has nothing to play.
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public class GenericPlaySource implements PlaySource {
    private final TUIPlaySource source;

    public GenericPlaySource(TUIPlaySource source) {
        this.source = source;
    }

    public int getModelType() { return 0; }
    public int getAppId() { return 0; }
    public String getVideoUrl() { return null; }
    public String getFileId() { return null; }
    public String getPlayUrl() { return null; }
    public String getPSign() { return null; }
    public TUIPlaySource getModel() { return source; }
    public long getStartPosition() { return -1; }
    public float getPreDownloadSize() { return -1; }
    public void applyVideoInfo(long startOffset, TUIFileVideoInfo info) { }
    public void setPlayUrlIfEmpty(long startOffset, String url) { }
    public void clearVideoUrl() { }
    public void setCoverUrl(String url) { }
}
