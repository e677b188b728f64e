// Stand-in for the LiteAV SDK's com.tencent.rtmp.downloader.TXVodDownloadMediaInfo: one download task's state.
package com.tencent.rtmp.downloader;

public class TXVodDownloadMediaInfo {
    public static final int STATE_INIT = 0;
    public static final int STATE_START = 1;
    public static final int STATE_STOP = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_FINISH = 4;

    TXVodDownloadDataSource dataSource;
    String url;
    String userName;
    String playPath;
    int downloadState = STATE_INIT;
    float progress;
    long size;
    int duration;

    public TXVodDownloadDataSource getDataSource() {
        return dataSource;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public String getPlayPath() {
        return playPath;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public float getProgress() {
        return progress;
    }

    public long getSize() {
        return size;
    }

    public int getDuration() {
        return duration;
    }
}
