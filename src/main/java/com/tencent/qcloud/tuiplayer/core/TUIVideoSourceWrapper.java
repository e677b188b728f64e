/*
 * Adapts a TUIVideoSource to the PlaySource interface, reporting model type 1 and deriving the
 * play address, preload size and start position from the wrapped source. getPlayUrl prefers the
 * file ID whenever one is set, and falls back to the source's URL otherwise. applyVideoInfo and
 * setPlayUrlIfEmpty write a resolved URL and record the start offset only for sources with a file
 * ID. The setters write through to the wrapped source rather than keeping copies.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerVideoConfig;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

/**
 * 点播播放Model的包装类
 */
public class TUIVideoSourceWrapper implements PlaySource {

    /**
     * -1 means no offset recorded; it changes only when a URL is applied to a source that has a
     * file ID.
     */
    private long startPosition = -1;
    private final TUIVideoSource videoSource;

    public TUIVideoSourceWrapper(TUIVideoSource source) {
        this.videoSource = source;
    }

    private boolean hasFileId() {
        return !TextUtils.isEmpty(videoSource.getFileId());
    }

    @Override
    public void applyVideoInfo(long startOffset, TUIFileVideoInfo model) {
        if (model == null) {
            return;
        }
        if (this.hasFileId()) {
            this.startPosition = startOffset;
            videoSource.setVideoURL(model.getUrl());
        }
        if (videoSource.getCoverPictureUrl() == null) {
            videoSource.setCoverPictureUrl(model.getCoverUrl());
        }
    }

    @Override
    public String getPlayUrl() {
        return TextUtils.isEmpty(videoSource.getFileId()) ? videoSource.getVideoURL() : videoSource.getFileId();
    }

    @Override
    public String getPSign() {
        return videoSource.getPSign();
    }

    @Override
    public String getVideoUrl() {
        return videoSource.getVideoURL();
    }

    @Override
    public float getPreDownloadSize() {
        // Non-positive configured sizes map to -1, for example 0 gives -1 and 2.5 stays 2.5.
        TUIPlayerVideoConfig videoModelConfig = videoSource.getVideoConfig();
        if (videoModelConfig.getPreDownloadSize() > 0) {
            return videoModelConfig.getPreDownloadSize();
        }
        return -1;
    }

    @Override
    public long getStartPosition() {
        return startPosition;
    }

    @Override
    public int getModelType() {
        return 1; // 点播类型
    }

    @Override
    public TUIPlaySource getModel() {
        return videoSource;
    }

    @Override
    public int getAppId() {
        return videoSource.getAppId();
    }

    @Override
    public String getFileId() {
        return videoSource.getFileId();
    }

    @Override
    public void clearVideoUrl() {
        this.videoSource.setVideoURL("");
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        if (!TextUtils.isEmpty(coverUrl)) {
            videoSource.setCoverPictureUrl(coverUrl);
        }
    }

    @Override
    public void setPlayUrlIfEmpty(long startOffset, String playUrl) {
        if (this.hasFileId() && TextUtils.isEmpty(videoSource.getVideoURL())) {
            this.startPosition = startOffset;
            videoSource.setVideoURL(playUrl);
        }
    }
}
