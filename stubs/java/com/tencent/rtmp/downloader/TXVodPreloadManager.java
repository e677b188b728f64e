// Stand-in for the LiteAV SDK's com.tencent.rtmp.downloader.TXVodPreloadManager: fetches nothing;
// each task reports onStart then onComplete on the main looper unless stopped first.
package com.tencent.rtmp.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.TXPlayInfoParams;

public class TXVodPreloadManager {
    private static final TXVodPreloadManager INSTANCE = new TXVodPreloadManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int nextTaskId = 1;

    public static TXVodPreloadManager getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Size and resolution are ignored here; the SDK caches that many megabytes of the source.
     */
    public int startPreload(TXPlayInfoParams params, float preloadSizeMB, long preferredResolution,
                            ITXVodFilePreloadListener listener) {
        final int taskId = nextTaskId++;
        handler.postAtTime(() -> {
            listener.onStart(taskId, params.getFileId(), params.getUrl(), null);
            listener.onComplete(taskId, params.getUrl());
        }, token(taskId), android.os.SystemClock.uptimeMillis());
        return taskId;
    }

    public void stopPreload(int taskId) {
        handler.removeCallbacksAndMessages(token(taskId));
    }

    private static String token(int taskId) {
        return ("preload-" + taskId).intern();
    }
}
