// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource (TUIPlayerKit not served): a live stream source.
package com.tencent.qcloud.tuiplayer.core.api.model;

public class TUILiveSource extends TUIPlaySource {
    private String url;
    private boolean isAutoPlay = true;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isAutoPlay() { return isAutoPlay; }
    public void setAutoPlay(boolean autoPlay) { isAutoPlay = autoPlay; }
}
