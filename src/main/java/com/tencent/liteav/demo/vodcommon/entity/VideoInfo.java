/*
 * Plain data holder for one video's cover, creation time, duration, file ID, name and size.
 */
package com.tencent.liteav.demo.vodcommon.entity;

public class VideoInfo {
    public String coverUrl;
    public long createTime;
    public int duration;
    public String fileId;
    public String name;
    public int size;
}
