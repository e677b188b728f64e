/*
 * Holds the preload record for one video. It wraps the play source, stores a preload state for
 * each byte amount, and queues tasks keyed by byte amount. A task is posted to the handler once
 * its amount reaches state 3 or 4. updatePreloadState stores the state, notifies the global
 * preload API, and then checks for a pending task, in that order. Until setHandler is called,
 * tasks stay queued and run only on a later ready update.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.Handler;

import com.tencent.qcloud.tuiplayer.core.api.anno.TUIPreLoadState;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.preload.TUIPreloadApi;
import com.tencent.qcloud.tuiplayer.core.common.anno.PreloadType;
import com.tencent.qcloud.tuiplayer.core.common.anno.TUISourceDataType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreloadInfo {

    private final String             videoKey;
    private final PlaySourceWrapper  dataSource;
    private       Handler            handler;
    private       TUIFileVideoInfo   fileVideoInfo;
    @PreloadType private int              preloadType     = 1;
    /**
     * This map is public and filled by callers directly, with at most one task per byte amount. A
     * task is removed once it has been posted.
     */
    public Map<Long, Runnable> pendingTasks    = new ConcurrentHashMap<>();
    private float              defaultSpeed    = 1.0f;
    /**
     * The default is 900 × 1024 = 921600 bytes.
     */
    private long               preloadBytes    = 900 * 1024L;
    /**
     * This stays -1 until setStartOffset is called.
     */
    private long               startOffset     = -1;
    /**
     * States are kept per byte amount, so the same video can be in different states for different
     * amounts.
     */
    private final Map<Long, Integer> preloadStates = new ConcurrentHashMap<>();

    public PreloadInfo(String videoKey, TUIPlaySource source) {
        this.videoKey = videoKey;
        this.dataSource = new PlaySourceWrapper(source);
    }


    public void setHandler(Handler handler) {
        this.handler = handler;
    }


    public void setPreloadType(@PreloadType int preloadType) {
        this.preloadType = preloadType;
    }


    /**
     * An amount with no recorded state reads as -1 and counts as preloadable. Only states 2 and 3
     * block preloading.
     */
    public boolean isPreloadable(long preloadBytes) {
        @TUIPreLoadState int preloadState = getPreloadState(preloadBytes);
        return preloadState != 3 && preloadState != 2;
    }

    public String getUrl() {
        return dataSource.getPlayUrl();
    }

    public TUIFileVideoInfo getFileVideoInfo() {
        return fileVideoInfo;
    }

    @TUISourceDataType
    public int getSourceDataType() {
        return dataSource.getModelType();
    }

    /**
     * 预播放倍率
     */
    public float getSpeed() {
        // A positive value from getPreDownloadSize is returned as the speed. Zero or a negative
        // value falls back to defaultSpeed, which is 1.0 unless setDefaultSpeed changed it.
        float source_speed = dataSource.getPreDownloadSize();
        if (source_speed > 0) {
            return source_speed;
        }
        return this.defaultSpeed;
    }

    public long getPreloadBytes() {
        return preloadBytes;
    }

    public String getCacheKey() {
        return dataSource.getPSign();
    }

    public String getPath() {
        return this.dataSource.getVideoUrl();
    }

    public long getStartOffset() {
        return startOffset;
    }

    public String getSourceId() {
        return this.dataSource.getFileId();
    }

    public TUIPlaySource getSource() {
        return this.dataSource.getModel();
    }

    public void resetSource() {
        this.dataSource.clearVideoUrl();
    }

    /**
     * Without a handler the task stays in the map, and a later runPendingIfReady call for the same
     * amount posts it.
     */
    private void runPendingTask(long preloadBytes) {
        if (handler == null) {
            return;
        }
        Runnable task = pendingTasks.get(preloadBytes);
        if (task != null) {
            handler.post(task);
            pendingTasks.remove(preloadBytes);
        }
    }


    public void setVideoInfo(long key, TUIFileVideoInfo fileInfo) {
        this.fileVideoInfo = fileInfo;
        this.dataSource.applyVideoInfo(key, fileInfo);

    }

    public String getVideoKey() {
        return videoKey;
    }

    public long getFileSize() {
        return this.dataSource.getStartPosition();
    }


    public void setPreloadBytes(long bytes) {
        this.preloadBytes = bytes;
    }


    /**
     * This also overwrites preloadBytes, so a following setPreloadState records under the offset.
     * For example, setStartOffset(2048) followed by setPreloadState(3) stores 3 under the amount
     * 2048.
     */
    public void setStartOffset(long offset) {
        this.startOffset = offset;
        this.preloadBytes = offset;
    }


    @TUIPreLoadState
    public int getPreloadState(long preloadBytes) {
        Integer preloadState = preloadStates.get(preloadBytes);
        if (preloadState == null) {
            return -1;
        }
        return preloadState;
    }

    public void setPath(long key, String path) {
        this.dataSource.setPlayUrlIfEmpty(key, path);
    }


    public void setUrl(String url) {
        this.dataSource.setCoverUrl(url);
    }


    public void setDefaultSpeed(float speed) {
        this.defaultSpeed = speed;
    }

    public int getDataMode() {
        return this.dataSource.getAppId();
    }

    /**
     * The state is recorded under the current preloadBytes value, not under any explicit amount.
     */
    public void setPreloadState(@TUIPreLoadState int state) {
        updatePreloadState(this.preloadBytes, state);
    }

    public void updatePreloadState(long preloadBytes, @TUIPreLoadState int state) {
        preloadStates.put(preloadBytes, state);
        // getSource must be a TUIVideoSource here, or the cast throws ClassCastException.
        // Listeners of the API are notified before any pending task is posted.
        TUIPreloadApi.getInstance()
                     .notifyPreloadStateChanged((TUIVideoSource) getSource(), state, preloadBytes);
        runPendingIfReady(preloadBytes);
    }

    /**
     * The parameter is the byte-amount key for both maps. Only states 3 and 4 release a pending
     * task.
     */
    public void runPendingIfReady(long startOffset) {
        Integer state = preloadStates.get(startOffset);
        if (state != null && (state == 3 || state == 4)) {
            runPendingTask(startOffset);
        }
    }
}
