/*
 * Serializable record for one episode of a series: play URL, covers, cloud file ID and psign for
 * the player, subtitle link, episode numbering, and flags for following, charging and unlocking.
 * Implementing Serializable lets the whole object go through Java serialization, so every field
 * type here must stay serializable.
 */
package com.tencent.liteav.demo.vodcommon.entity;

import java.io.Serializable;

public class VideoModel implements Serializable {
    public String currentEpisodes;// 当前集数
    public boolean likeFlag;//追剧关系：true 为已追剧
    public String videoUrl;//视频连接
    public String coverLink;//视频封面配置远程图片
    public String coverUrl;//云端封面图片
    public String fileId;//视频的fileID
    public String nameWw;//视频标题
    public String seriesEpisodesId;//每集详情Id
    public String seriesId; //剧集id
    public String videoSign;//视频播放加密串 腾讯云视频 psign。防盗链使用
    public int appId;//账号
    public String subtitleUrl; //字幕地址
    public int episodes;//总集数
    public boolean chargeFlag;// 是否需要付费解锁true，false 不需要付费解锁直看
    public boolean unlockFlag;//是否免费false，true需要解锁
    public boolean bonusUnlockAble;//是否免费解锁 true，已付过费可以免费,false，未付过费
    public int downloadState;
    public boolean isSelectAPPLocal;//App本地差异化数据 用于数据缓存

    @Override
    public String toString() {
        // Builds a debug string in field declaration order as name=value, with the string fields
        // and appId wrapped in single quotes.
        return "VideoModel{" +
                "currentEpisodes='" + currentEpisodes + '\'' +
                ", likeFlag=" + likeFlag +
                ", videoUrl='" + videoUrl + '\'' +
                ", coverLink='" + coverLink + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", fileId='" + fileId + '\'' +
                ", nameWw='" + nameWw + '\'' +
                ", seriesEpisodesId='" + seriesEpisodesId + '\'' +
                ", seriesId='" + seriesId + '\'' +
                ", videoSign='" + videoSign + '\'' +
                ", appId='" + appId + '\'' +
                ", subtitleUrl='" + subtitleUrl + '\'' +
                ", episodes=" + episodes +
                ", chargeFlag=" + chargeFlag +
                ", unlockFlag=" + unlockFlag +
                ", bonusUnlockAble=" + bonusUnlockAble +
                '}';
    }
}
