/*
 * Background task that points each episode of a short series at its local file when a finished
 * download exists for it, then hands the updated bean back to the UI thread. For every episode it
 * scans the download list and reads the VideoModel JSON stored in MMKV under each finished item's
 * user name. When the series id and episode number match, it swaps in the local play path. It then
 * posts a UiRefreshTask, which reads this task's fragment and bean.
 */
package tv.alneto.alneto.activity.video;

import android.text.TextUtils;

import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.util.List;

import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.bean.ShortListBean;

class DownloadUrlSyncTask implements Runnable {

    final VideoListFragment fragment;
    final ShortListBean shortListBean;

    DownloadUrlSyncTask(VideoListFragment activityRef, ShortListBean shortListBean) {
        this.fragment = activityRef;
        this.shortListBean = shortListBean;
    }

    @Override
    public void run() {
        // Any exception, such as one from a null episode list, is only printed, and then no UI
        // refresh is posted.
        try {
            // 准备数据（后台线程）
            List<TXVodDownloadMediaInfo> downloadList = VideoDownloadCenter.getInstance().getDownloadList();
            List<VideoModel> videoList = shortListBean.episodeList;
            // lastVideoUrl is cleared first and then overwritten by every match, so it ends as the
            // path of the last matched episode in list order. With finished downloads for episodes
            // 1 and 2 of three, it holds episode 2's path; with no matches it stays empty.
            String z = "";
            fragment.lastVideoUrl = z;
            for (VideoModel model : videoList) {
                if(downloadList!=null){
                    for (TXVodDownloadMediaInfo item : downloadList) {
                        // 4：下载完成
                        if (TXVodDownloadMediaInfo.STATE_FINISH == item.getDownloadState()) {
                            String realTitle = item.getUserName();
                            String json = MmkvUtils.decodeString(realTitle);
                            VideoModel videoModel = UtilsGson.fromJson(json, VideoModel.class);
                            if (videoModel!=null&&TextUtils.equals(fragment.seriesId,videoModel.seriesId)&&model.episodes == videoModel.episodes) {
                                model.videoUrl=item.getPlayPath();
                                z = model.videoUrl;
                                fragment.lastVideoUrl = z;
                                // Stops scanning downloads for this episode only; the outer loop
                                // moves on to the next episode.
                                break;
                            }
                        }
                    }
                }

            }
            // 切回主线程更新 UI
            UtilsThread.runOnUiThread(new UiRefreshTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
