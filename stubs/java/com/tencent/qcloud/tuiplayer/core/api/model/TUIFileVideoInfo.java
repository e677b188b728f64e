// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo (TUIPlayerKit not served): the play info of a VOD file.
package com.tencent.qcloud.tuiplayer.core.api.model;

import java.util.List;

public class TUIFileVideoInfo {
    private String url;
    private String coverUrl;
    private int duration;
    private String drmType;
    private String playName;
    private String playDescription;
    private TUIImageSpriteInfo spriteInfo;
    private List<TUIKeyFrameInfo> keyFrameInfoList;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setDrmType(String drmType) { this.drmType = drmType; }
    public void setPlayName(String playName) { this.playName = playName; }
    public void setPlayDescription(String playDescription) { this.playDescription = playDescription; }
    public void setSpriteInfo(TUIImageSpriteInfo spriteInfo) { this.spriteInfo = spriteInfo; }
    public void setTuiKeyFrameInfoList(List<TUIKeyFrameInfo> list) { this.keyFrameInfoList = list; }
}
