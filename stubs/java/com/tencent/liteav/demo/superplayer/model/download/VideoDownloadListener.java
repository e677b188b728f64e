// Stand-in for the SuperPlayer demo module's com.tencent.liteav.demo.superplayer.model.download.VideoDownloadListener (demo source, not a served artifact): per-task download callbacks.
package com.tencent.liteav.demo.superplayer.model.download;

import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

public interface VideoDownloadListener {
    void onDownloadEvent(int event, TXVodDownloadMediaInfo mediaInfo);

    void onDownloadError(TXVodDownloadMediaInfo mediaInfo, int errorCode, String errorMsg);
}
