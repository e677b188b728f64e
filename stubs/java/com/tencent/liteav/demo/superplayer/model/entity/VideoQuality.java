// Stand-in for the SuperPlayer demo module's com.tencent.liteav.demo.superplayer.model.entity.VideoQuality (demo source, not a served artifact): one resolution of a video.
package com.tencent.liteav.demo.superplayer.model.entity;

public class VideoQuality {
    public int index;
    public int width;
    public int height;
    public String title;
    public String url;

    public VideoQuality(int index, int width, int height, String title) {
        this.index = index;
        this.width = width;
        this.height = height;
        this.title = title;
    }
}
