/*
 * Runs one video preload through TXVodPreloadManager and reports the outcome to a single callback.
 * createPreloadRunnable builds the work that starts the preload, and the manager then calls
 * onStart, onComplete or onError on this object, which records the state on the shared PreloadInfo
 * and notifies the callback. onComplete, onError and cancel each clear the callback after using
 * it, so only the first of them reaches the callback. A cancel can arrive before or after the
 * preload id is known, and the cancelled flag covers the earlier case.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.tools.StrategyHelper;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXPlayInfoParams;
import com.tencent.rtmp.downloader.ITXVodFilePreloadListener;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

public class TUIPreloadTask extends ITXVodFilePreloadListener {
    private static final String TAG = "TUIPreloadTask";

    private final PreloadInfo source;
    private final TXVodPreloadManager preloadManager;
    /**
     * The task's own id, given at construction. Preload state on source is keyed by it, not by the
     * taskId argument that the manager callbacks receive.
     */
    private final long taskId;
    private final int mediaType;
    /**
     * Stays -1 until startPreload returns an id or onStart reports one; cancel uses it to decide
     * whether stopPreload can be called yet.
     */
    private int preloadId = -1;
    /**
     * Set only when cancel runs before any id is known; stopIfCancelled then stops the preload as
     * soon as onStart supplies the id.
     */
    private boolean cancelled = false;
    private TUIPreloadCallback callback;

    public TUIPreloadTask(PreloadInfo source, TXVodPreloadManager preloadManager, long taskId, int mediaType) {
        this.source = source;
        this.preloadManager = preloadManager;
        this.taskId = taskId;
        this.mediaType = mediaType;
    }

    public PreloadInfo getSource() {
        return source;
    }

    public long getTaskId() {
        return taskId;
    }

    /**
     * Returns the source path, not the cache key that the runnable passes to TXPlayInfoParams.
     */
    public String getCacheKey() {
        return source.getPath();
    }

    /**
     * The error callback with code -1 fires at once, whether or not a preload was actually
     * stopped. The callback is then dropped, so a later onComplete or onError notifies no one.
     */
    public void cancel() {
        TUIPlayerLog.v("TUIPreloadCore", TAG, "start preload " + source.getPath());
        if (preloadId >= 0) {
            preloadManager.stopPreload(preloadId);
        } else {
            cancelled = true;
        }
        if (callback != null) {
            callback.onPreloadError(this, -1, "task interrupted");
            callback = null;
        }
    }

    @Override
    public void onComplete(int taskId, String path) {
        TUIPlayerLog.v("TUIPreloadCore", TAG, "preload onComplete " + source.getPath());
        // state 3: preload finished
        getSource().updatePreloadState(this.taskId, 3);
        if (callback != null) {
            callback.onPreloadDone(this);
            callback = null;
        }
    }

    @Override
    public void onError(int taskId, String path, int errorCode, String reason) {
        TUIPlayerLog.w("TUIPreloadCore", TAG, "preload onError " + source.getPath());
        // state 4: preload failed
        getSource().updatePreloadState(this.taskId, 4);
        if (callback != null) {
            callback.onPreloadError(this, errorCode, reason);
            callback = null;
        }
    }

    /**
     * The manager's id is stored before stopIfCancelled runs, so a cancel made before the id
     * existed takes effect here. The callback is not cleared, because a done or error report can
     * still follow.
     */
    @Override
    public void onStart(int taskId, String path, String playPath, Bundle param) {
        super.onStart(taskId, path, playPath, param);
        preloadId = taskId;
        stopIfCancelled();
        // When parseVideoInfo returns null, the source keeps its earlier info, but the callback
        // still receives null.
        TUIFileVideoInfo videoInfo = StrategyHelper.parseVideoInfo(param);
        if (videoInfo != null) {
            getSource().setVideoInfo(this.taskId, videoInfo);
        }
        TUIPlayerLog.v("TUIPreloadCore", TAG, "fileId " + path + " picked videoInfo:" + param);
        if (callback != null) {
            callback.onPreloadReady(this, path, playPath, videoInfo);
        }
    }

    private void stopIfCancelled() {
        if (cancelled && preloadId >= 0) {
            preloadManager.stopPreload(preloadId);
        }
    }

    /**
     * If the state for this task is already 3, it reports completion at once through onComplete,
     * which notifies and clears the callback. The callback therefore has to be set before this
     * call for the report to reach it.
     */
    public boolean isAlreadyPreloaded() {
        if (source.getPreloadState(taskId) == 3) {
            onComplete(-1, source.getSourceId());
            return true;
        }
        return false;
    }

    public String getPlayKey() {
        return source.getVideoKey();
    }

    public void setCallback(TUIPreloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Only sources with data type 1 are preloaded; any other type is reported complete at once
     * through onComplete. Example: a source id with an empty cache key preloads by id. A source id
     * with a cache key falls to the URL branch, and if the URL is empty as well, the state becomes
     * 4.
     */
    public Runnable createPreloadRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                if (source.getSourceDataType() == 1) {
                    TXPlayInfoParams playInfo = null;
                    if (!TextUtils.isEmpty(source.getSourceId()) && TextUtils.isEmpty(source.getCacheKey())) {
                        TUIPlayerLog.v("TUIPreloadCore", TAG, "start preload " + source.getSourceId());
                        playInfo = new TXPlayInfoParams(source.getSourceId());
                    } else if (!TextUtils.isEmpty(source.getUrl())) {
                        TUIPlayerLog.v("TUIPreloadCore", TAG, "start preload " + source.getUrl());
                        playInfo = new TXPlayInfoParams(source.getDataMode(), source.getUrl(), source.getCacheKey());
                    }
                    if (playInfo != null) {
                        playInfo.setMediaType(mediaType);
                        // The returned id is stored at once; onStart later overwrites it with the
                        // id the manager reports.
                        preloadId = preloadManager.startPreload(playInfo, source.getSpeed(), taskId, TUIPreloadTask.this);
                        source.setPreloadState(2);
                    } else {
                        TUIPlayerLog.e("TUIPreloadCore", TAG, "video preload error, because video source is empty:" + source.getPath());
                        source.setPreloadState(4);
                    }
                } else {
                    onComplete(-1, source.getSourceId());
                }
            }
        };
    }
}
