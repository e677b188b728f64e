// Stand-in for the SuperPlayer demo module's com.tencent.liteav.demo.superplayer.model.download.EventDownload (demo source, not a served artifact): a download event posted on EventBus.
package com.tencent.liteav.demo.superplayer.model.download;

import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

public class EventDownload {
    public int event;
    public int errorCode;
    public String errorMsg;
    public TXVodDownloadMediaInfo mediaInfo;

    public EventDownload(int event, TXVodDownloadMediaInfo mediaInfo, int errorCode, String errorMsg) {
        this.event = event;
        this.mediaInfo = mediaInfo;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
