// Stand-in for the LiteAV SDK's com.tencent.rtmp.downloader.ITXVodFilePreloadListener: the preload task callbacks.
package com.tencent.rtmp.downloader;

import android.os.Bundle;

public abstract class ITXVodFilePreloadListener {
    public void onStart(int taskID, String fileId, String url, Bundle bundle) {
    }

    public abstract void onComplete(int taskID, String url);

    public abstract void onError(int taskID, String url, int code, String msg);
}
