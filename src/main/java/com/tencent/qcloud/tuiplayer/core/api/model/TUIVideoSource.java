/*
 * Describes one on-demand video through videoURL, appid, fileid and pSign, plus a cover, duration,
 * autoplay flag, external subtitles and a per-source player config. The deprecated public fields
 * are the same storage that the getters and setters use. getVideoConfig builds a default config if
 * none is set, and toString prints every field except the pSign value itself.
 */
package com.tencent.qcloud.tuiplayer.core.api.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 点播视频地址定义类
 */
public class TUIVideoSource extends TUIPlaySource {

    @Deprecated
    public String coverPictureUrl;
    @Deprecated
    public int    duration;
    @Deprecated
    public String videoURL;
    @Deprecated
    public int    appid;
    @Deprecated
    public String fileid;
    @Deprecated
    public String pSign;
    @Deprecated
    public boolean isAutoPlay = true;

    public int getAppId() {
        return appid;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    /**
     * 获取外挂字幕源
     * @return 所有添加的外挂字幕
     */
    public List<TUISubtitleSource> getExternalSubtitle() {
        return mExternalSubtitleList;
    }

    public String getFileId() {
        return fileid;
    }

    public String getPSign() {
        return pSign;
    }

    /**
     * This never returns null: if setVideoConfig stored null, a fresh default config is created
     * here and kept for later calls.
     */
    public final TUIPlayerVideoConfig getVideoConfig() {
        if (mVideoConfig == null) {
            mVideoConfig = new TUIPlayerVideoConfig();
        }
        return mVideoConfig;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAppId(int appId) {
        this.appid = appId;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }

    public void setExternalSubtitle(List<TUISubtitleSource> externalSubtitle) {
        // The entries are copied into the owned list, so later changes to the caller's list don't
        // show here, and passing null just empties it.
        mExternalSubtitleList.clear();
        if (externalSubtitle != null) {
            mExternalSubtitleList.addAll(externalSubtitle);
        }
    }

    public void setFileId(String fileId) {
        this.fileid = fileId;
    }

    public void setPSign(String pSign) {
        this.pSign = pSign;
    }

    public final void setVideoConfig(TUIPlayerVideoConfig config) {
        this.mVideoConfig = config;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    /**
     * The list is final and owned by this source, but getExternalSubtitle hands out this same
     * list, so a caller's edits change the source directly.
     */
    private final List<TUISubtitleSource> mExternalSubtitleList = new ArrayList<>();
    private TUIPlayerVideoConfig mVideoConfig = new TUIPlayerVideoConfig();

    @Override
    @NonNull
    public String toString() {
        // Only whether pSign is empty is printed, which keeps its value out of logs.
        return "videoURL:" + videoURL + ",coverPictureUrl:" + coverPictureUrl + ",duration:" + duration + ",appid:" + appid + ",fileid:"
                + fileid + ",pSign is empty:" + TextUtils.isEmpty(pSign) + ",isAutoPlay:" + isAutoPlay + ",extViewType:" + extViewType
                + ",extInfo:" + extInfo + ",mVideoConfig:" + getVideoConfig();
    }
}
