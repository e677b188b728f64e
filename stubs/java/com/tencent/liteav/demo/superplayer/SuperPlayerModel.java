// Stand-in for the SuperPlayer demo module's com.tencent.liteav.demo.superplayer.SuperPlayerModel (demo source, not a served artifact): what to play or download.
package com.tencent.liteav.demo.superplayer;

import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;

import java.util.ArrayList;
import java.util.List;

public class SuperPlayerModel {
    public int appId;
    public SuperPlayerVideoId videoId;
    public List<VideoQuality> videoQualityList = new ArrayList<>();
}
