/*
 * Groups videos under a title and icon with a download switch; addVideoModel appends to a list
 * that starts empty, in call order.
 */
package com.tencent.liteav.demo.vodcommon.entity;

import java.util.ArrayList;
import java.util.List;

public class VideoListModel {
    public String icon;
    public boolean isEnableDownload;
    public String title;
    public List<VideoModel> videoModelList = new ArrayList<>();

    public void addVideoModel(VideoModel videoModel) {
        this.videoModelList.add(videoModel);
    }
}
