// Stand-in for the SuperPlayer demo module's com.tencent.liteav.demo.superplayer.model.utils.VideoQualityUtils (demo source, not a served artifact): maps a resolution to its download quality id (the short side, e.g. 720).
package com.tencent.liteav.demo.superplayer.model.utils;

import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

public class VideoQualityUtils {
    public static int getCacheVideoQualityIndex(VideoQuality quality) {
        return Math.min(quality.width, quality.height);
    }
}
