// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.model.TUIImageSpriteInfo (TUIPlayerKit not served): a sprite sheet for seek previews.
package com.tencent.qcloud.tuiplayer.core.api.model;

import java.util.List;

public class TUIImageSpriteInfo {
    private final String webVttUrl;
    private final List<String> imageUrls;

    public TUIImageSpriteInfo(String webVttUrl, List<String> imageUrls) {
        this.webVttUrl = webVttUrl;
        this.imageUrls = imageUrls;
    }
}
