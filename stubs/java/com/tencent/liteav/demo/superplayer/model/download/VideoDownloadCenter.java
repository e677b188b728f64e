// Stand-in for the SuperPlayer demo module's com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter (demo source, not a served artifact):
// starts, stops, finds and deletes downloads through TXVodDownloadManager and passes its events to the
// listener registered for each task and, as EventDownload, to EventBus. Event codes: 1 start, 2 progress,
// 3 stop, 4 finish, 5 error.
package com.tencent.liteav.demo.superplayer.model.download;

import android.text.TextUtils;

import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.entity.VideoQuality;
import com.tencent.rtmp.downloader.ITXVodDownloadListener;
import com.tencent.rtmp.downloader.TXVodDownloadDataSource;
import com.tencent.rtmp.downloader.TXVodDownloadManager;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoDownloadCenter implements ITXVodDownloadListener {
    private static final VideoDownloadCenter INSTANCE = new VideoDownloadCenter();
    private final TXVodDownloadManager manager = TXVodDownloadManager.getInstance();
    private final Map<VideoDownloadListener, TXVodDownloadMediaInfo> listeners = new ConcurrentHashMap<>();

    public interface OnMediaInfoFetchListener {
        void onReady(TXVodDownloadMediaInfo mediaInfo);
    }

    private VideoDownloadCenter() {
        manager.setListener(this);
    }

    public static VideoDownloadCenter getInstance() {
        return INSTANCE;
    }

    public void startDownload(VideoDownloadModel model) {
        SuperPlayerModel p = model.playerModel;
        manager.startDownload(new TXVodDownloadDataSource(p.appId, p.videoId.fileId, model.qualityId, p.videoId.pSign, model.userName));
    }

    public void resumeDownload(TXVodDownloadMediaInfo info) {
        if (info.getDataSource() != null) {
            manager.startDownload(info.getDataSource());
        } else {
            manager.startDownloadUrl(info.getUrl(), info.getUserName());
        }
    }

    public void stopDownload(TXVodDownloadMediaInfo info) {
        manager.stopDownload(info);
    }

    public boolean deleteDownloadMediaInfo(TXVodDownloadMediaInfo info) {
        return manager.deleteDownloadMediaInfo(info);
    }

    public List<TXVodDownloadMediaInfo> getDownloadList() {
        return manager.getDownloadMediaInfoList();
    }

    public void getDownloadMediaInfo(int appId, String fileId, int quality, OnMediaInfoFetchListener listener) {
        for (TXVodDownloadMediaInfo info : manager.getDownloadMediaInfoList()) {
            TXVodDownloadDataSource s = info.getDataSource();
            if (s != null && s.getAppId() == appId && TextUtils.equals(s.getFileId(), fileId) && s.getQuality() == quality) {
                listener.onReady(info);
                return;
            }
        }
        listener.onReady(null);
    }

    public void getDownloadMediaInfo(String url, OnMediaInfoFetchListener listener) {
        listener.onReady(manager.getDownloadMediaInfo(url));
    }

    /**
     * Looks up the task for this model and quality. With no play-info service to ask, a model whose
     * quality list is empty is given the requested quality.
     */
    public void getDownloadMediaInfo2(SuperPlayerModel model, int quality, OnMediaInfoFetchListener listener) {
        if (model.videoQualityList.isEmpty()) {
            model.videoQualityList.add(new VideoQuality(0, quality, quality, quality + "P"));
        }
        getDownloadMediaInfo(model.appId, model.videoId.fileId, quality, listener);
    }

    public void registerDownloadListener(TXVodDownloadMediaInfo info, VideoDownloadListener listener) {
        if (info != null && listener != null) listeners.put(listener, info);
    }

    public void unRegisterDownloadListener(VideoDownloadListener listener) {
        listeners.remove(listener);
    }

    private void dispatch(int event, TXVodDownloadMediaInfo info, int errorCode, String errorMsg) {
        for (Map.Entry<VideoDownloadListener, TXVodDownloadMediaInfo> e : new ArrayList<>(listeners.entrySet())) {
            if (e.getValue() == info || TextUtils.equals(e.getValue().getUserName(), info.getUserName())) {
                if (event == 5) {
                    e.getKey().onDownloadError(info, errorCode, errorMsg);
                } else {
                    e.getKey().onDownloadEvent(event, info);
                }
            }
        }
        EventBus.getDefault().post(new EventDownload(event, info, errorCode, errorMsg));
    }

    @Override
    public void onDownloadStart(TXVodDownloadMediaInfo info) { dispatch(1, info, 0, null); }

    @Override
    public void onDownloadProgress(TXVodDownloadMediaInfo info) { dispatch(2, info, 0, null); }

    @Override
    public void onDownloadStop(TXVodDownloadMediaInfo info) { dispatch(3, info, 0, null); }

    @Override
    public void onDownloadFinish(TXVodDownloadMediaInfo info) { dispatch(4, info, 0, null); }

    @Override
    public void onDownloadError(TXVodDownloadMediaInfo info, int errorCode, String errorMsg) { dispatch(5, info, errorCode, errorMsg); }
}
