// Stand-in for the LiteAV SDK's com.tencent.rtmp.downloader.TXVodDownloadManager: keeps its media infos
// in memory and, fetching nothing, moves a started task to finished in ten progress steps on the main looper;
// a finished task's play path is an empty file it writes under the app's files dir (txdownload/).
package com.tencent.rtmp.downloader;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TXVodDownloadManager {
    private static final TXVodDownloadManager INSTANCE = new TXVodDownloadManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TXVodDownloadMediaInfo> infos = new ArrayList<>();
    private ITXVodDownloadListener listener;
    private int files;

    public static TXVodDownloadManager getInstance() {
        return INSTANCE;
    }

    public void setListener(ITXVodDownloadListener listener) {
        this.listener = listener;
    }

    public synchronized TXVodDownloadMediaInfo startDownload(TXVodDownloadDataSource source) {
        TXVodDownloadMediaInfo info = getDownloadMediaInfo(source.getAppId(), source.getFileId(), source.getQuality(), source.getUserName());
        if (info == null) {
            info = new TXVodDownloadMediaInfo();
            info.dataSource = source;
            info.userName = source.getUserName();
            infos.add(info);
        }
        start(info);
        return info;
    }

    public synchronized TXVodDownloadMediaInfo startDownloadUrl(String url, String userName) {
        TXVodDownloadMediaInfo info = getDownloadMediaInfo(url);
        if (info == null) {
            info = new TXVodDownloadMediaInfo();
            info.url = url;
            info.userName = userName;
            infos.add(info);
        }
        start(info);
        return info;
    }

    public void stopDownload(TXVodDownloadMediaInfo info) {
        if (info == null || info.downloadState != TXVodDownloadMediaInfo.STATE_START) return;
        handler.removeCallbacksAndMessages(info);
        info.downloadState = TXVodDownloadMediaInfo.STATE_STOP;
        if (listener != null) listener.onDownloadStop(info);
    }

    public synchronized boolean deleteDownloadMediaInfo(TXVodDownloadMediaInfo info) {
        handler.removeCallbacksAndMessages(info);
        if (info.playPath != null) new File(info.playPath).delete();
        return infos.remove(info);
    }

    public synchronized List<TXVodDownloadMediaInfo> getDownloadMediaInfoList() {
        return new ArrayList<>(infos);
    }

    public synchronized TXVodDownloadMediaInfo getDownloadMediaInfo(int appId, String fileId, int quality, String userName) {
        for (TXVodDownloadMediaInfo info : infos) {
            TXVodDownloadDataSource s = info.dataSource;
            if (s != null && s.getAppId() == appId && TextUtils.equals(s.getFileId(), fileId)
                    && s.getQuality() == quality && TextUtils.equals(info.userName, userName)) {
                return info;
            }
        }
        return null;
    }

    public synchronized TXVodDownloadMediaInfo getDownloadMediaInfo(String url) {
        for (TXVodDownloadMediaInfo info : infos) {
            if (url != null && url.equals(info.url)) return info;
        }
        return null;
    }

    private void start(TXVodDownloadMediaInfo info) {
        if (info.downloadState == TXVodDownloadMediaInfo.STATE_START || info.downloadState == TXVodDownloadMediaInfo.STATE_FINISH) return;
        info.downloadState = TXVodDownloadMediaInfo.STATE_START;
        if (listener != null) listener.onDownloadStart(info);
        step(info);
    }

    private void step(TXVodDownloadMediaInfo info) {
        handler.postAtTime(() -> {
            info.progress = Math.min(1f, info.progress + 0.1f);
            if (info.progress < 1f) {
                if (listener != null) listener.onDownloadProgress(info);
                step(info);
            } else {
                File file = new File(ActivityThread.currentApplication().getFilesDir(), "txdownload/" + (++files) + ".mp4");
                try {
                    file.getParentFile().mkdirs();
                    new FileOutputStream(file).close();
                } catch (IOException e) {
                    info.downloadState = TXVodDownloadMediaInfo.STATE_ERROR;
                    if (listener != null) listener.onDownloadError(info, -1, e.getMessage());
                    return;
                }
                info.playPath = file.getPath();
                info.downloadState = TXVodDownloadMediaInfo.STATE_FINISH;
                if (listener != null) listener.onDownloadFinish(info);
            }
        }, info, android.os.SystemClock.uptimeMillis() + 100);
    }
}
