// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.model.TUIKeyFrameInfo (TUIPlayerKit not served): one key frame description.
package com.tencent.qcloud.tuiplayer.core.api.model;

public class TUIKeyFrameInfo {
    private final float time;
    private final String content;

    public TUIKeyFrameInfo(float time, String content) {
        this.time = time;
        this.content = content;
    }
}
