/*
 * Receives the outcome of a preload task: ready with its key, data path and video info, an error
 * with code and message, or done.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;

public interface TUIPreloadCallback {

    void onPreloadReady(TUIPreloadTask TUIPreloadTask, String key, String dataPath, TUIFileVideoInfo videoInfo);

    void onPreloadError(TUIPreloadTask TUIPreloadTask, int errorCode, String errorMsg);

    void onPreloadDone(TUIPreloadTask TUIPreloadTask);
}
