/*
 * Renders one download group as a list row. The unfinished group shows a progress bar, an episode
 * label and an item count; a finished series shows a total cached size. bind takes the first
 * entry's media info, decodes a string stored under that entry's user name via MmkvUtils and
 * parses it into a VideoModel, then fills the views. When that entry is finished, bind posts an
 * EventDownCompleteBean carrying the user name. The row registers and unregisters itself as a
 * download listener with VideoDownloadCenter, driven by the adapter's attach and detach callbacks
 * and again on its own window detach.
 */
package tv.alneto.alneto.activity.cache.download.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter;
import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadListener;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.DownloadGroups2Bean;
import tv.alneto.alneto.bean.DownloadGroupsBean;
import tv.alneto.alneto.bean.event.EventDownCompleteBean;

public class DownloadItemView extends RelativeLayout implements VideoDownloadListener {
    private TextView titleView;
    private TextView countView;
    private TextView episodeView;
    private ImageView coverView;
    private ImageView downloadingIcon;
    private ImageView seriesIcon;
    private ImageView checkView;
    private TextView infoView;
    private ProgressBar progressBar;

    private VideoModel videoModel;
    private TXVodDownloadMediaInfo mediaInfo;

    public DownloadItemView(@NonNull Context context) {
        this(context, null);
    }

    public DownloadItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.download_list_item_layout, this);
        titleView = (TextView) findViewById(R.id.tv_item_title);
        countView = (TextView) findViewById(R.id.item_cover_num_tv);
        downloadingIcon = (ImageView) findViewById(R.id.icon_downloading);
        seriesIcon = (ImageView) findViewById(R.id.icon_series);
        episodeView = (TextView) findViewById(R.id.item_episode_tv);
        coverView = (ImageView) findViewById(R.id.item_cover_iv);
        checkView = (ImageView) findViewById(R.id.iv_check);
        infoView = (TextView) findViewById(R.id.tv_item_content);
        progressBar = (ProgressBar) findViewById(R.id.item_progress_bar);
        // The bar works in percent, which is why bind multiplies the media progress by 100.
        progressBar.setMax(100);
    }


    /**
     * Converts bytes to megabytes with 1024-based units, switching to the G unit once the value
     * reaches 1024 MB. Output always has two decimals, rounded half up. For example, 1,572,864
     * bytes gives 1.50 with the MB unit, and 2,147,483,648 bytes is 2048 MB, giving 2.00 with the
     * G unit.
     */
    public String formatSize(long fileS) {
        int UNIT_GAP = 1024;
        // UNIT_GAP * UNIT_GAP is an int product of 1,048,576, well within range. The cast to
        // double before dividing keeps the fraction.
        double fMbValue = (double) fileS / (UNIT_GAP * UNIT_GAP);
        int unitRes = R.string.app_unit_mb;
        if (fMbValue >= UNIT_GAP) {
            fMbValue = fMbValue / UNIT_GAP;
            unitRes = R.string.app_unit_g;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(fMbValue) + getContext().getString(unitRes);
    }

    public void registerListener() {
        VideoDownloadCenter.getInstance().registerDownloadListener(mediaInfo, this);
    }

    public void unregisterListener() {
        VideoDownloadCenter.getInstance().unRegisterDownloadListener(this);
    }

    public void bind(boolean isEdite, DownloadGroupsBean groupsBean) {
        try {
            // Resets the views that only one branch below sets, so a recycled row shows nothing
            // left over from its previous group.
            downloadingIcon.setVisibility(GONE);
            seriesIcon.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            episodeView.setText("");
            countView.setText("");
            unregisterListener();
            registerListener();
            // Only the first entry drives the title, cover, state and progress. groupsBeans must
            // not be empty, or get(0) throws and the catch leaves the row partly reset.
            mediaInfo = groupsBean.groupsBeans.get(0).mediaInfo;
            mediaInfo.getDataSource();
            // If this yields null, reading nameWw throws, and the catch skips the rest of binding.
            VideoModel videoModel = UtilsGson.fromJson(
                    MmkvUtils.decodeString
                            (mediaInfo.getUserName()), VideoModel.class);
            if (isEdite) {
                checkView.setVisibility(View.VISIBLE);
            } else {
                checkView.setVisibility(View.GONE);
                // Leaving edit mode clears the selection flag on the bean itself, so a selection
                // does not carry over into the next edit session.
                if (groupsBean.isSelectAPPLocal) {
                    groupsBean.isSelectAPPLocal = false;
                }
            }
            checkView.setSelected(groupsBean.isSelectAPPLocal);
            titleView.setText(UtilsApp.getStrShowText(videoModel.nameWw));
            String content;
            if ("KEY_DOWN_LOAD_UN_FINISH".equalsIgnoreCase(groupsBean.seriesId)) {
                UtilsGlide.loadLocalRes(getContext(), R.drawable.iv_download_list_bg, coverView);
                downloadingIcon.setVisibility(VISIBLE);
                content = "EP" + videoModel.episodes;
                episodeView.setText(content);
                // content first holds the episode label for episodeView. It is then replaced by
                // the not-cached text that goes to the info line.
                content = this.getResources().getString(R.string.download_current_not_cache);
                progressBar.setVisibility(VISIBLE);
                int downState = mediaInfo.getDownloadState();
                // Truncates to an int matching the bar's maximum of 100. For example, a progress
                // of 0.456 becomes 45.
                int downloadProgress = (int) (100 * mediaInfo.getProgress());
                UtilsLog.e("DownloadLog", "downloadState:" + downState + ",downloadProgress:" + mediaInfo.getProgress());
                // state 4: download finished
                if (TXVodDownloadMediaInfo.STATE_FINISH == downState) {
                    EventDownCompleteBean bean = new EventDownCompleteBean();
                    bean.userName = mediaInfo.getUserName();
                    EventBus.getDefault().post(bean);
                }
                progressBar.setProgress(downloadProgress);
                // The badge counts the group's entries. Below 10 it uses text size 13; from 10 up
                // it uses size 10, and above 99 it shows 99+, so 120 entries shows 99+.
                int count = groupsBean.groupsBeans.size();
                String countStr = count + "";
                if (count >= 10) {
                    countView.setTextSize(10);
                    if (count > 99) {
                        countStr = "99+";
                    }
                } else {
                    countView.setTextSize(13);
                }
                countView.setText(countStr);
            } else {
                UtilsGlide.load(getContext(), videoModel.coverLink, coverView);
                seriesIcon.setVisibility(VISIBLE);
                long totalSize = 0;
                // Sums every entry in the group, not just the first. For example, three entries of
                // 524,288,000 bytes total 1500 MB, shown as 1.46 with the G unit.
                for (DownloadGroups2Bean groupsBean2 : groupsBean.groupsBeans) {
                    totalSize += groupsBean2.mediaInfo.getSize();
                }
                String formatSize = formatSize(totalSize);
                content = this.getResources().getString(R.string.total_cache_list) + " (" + groupsBean.groupsBeans.size() + ") / " + formatSize;
            }
            infoView.setText(content);
            // The field is updated only after all views are filled, so if binding fails partway,
            // getVideoModel still returns the previous model or null.
            this.videoModel = videoModel;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    public VideoModel getVideoModel() {
        return videoModel;
    }

    @Override
    public void onDownloadEvent(int event, TXVodDownloadMediaInfo info) {
    }

    @Override
    public void onDownloadError(TXVodDownloadMediaInfo info, int errorCode, String errorMsg) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters on every detach from the window, in addition to the adapter's
        // onViewDetachedFromWindow call.
        unregisterListener();
    }
}
