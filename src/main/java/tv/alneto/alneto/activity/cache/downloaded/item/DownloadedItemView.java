/*
 * Shows one finished download as a list row: cover, title, episode, quality and size, a selection
 * tick and how much has been watched. setVideoInfo reads the row's VideoModel from MMKV as JSON
 * keyed by the download's user name, and the saved play position keyed by episode and user, then
 * fills the views. getVideoModel hands that model to the adapter's click handler. The row
 * registers itself with VideoDownloadCenter as a download listener for its current media info and
 * unregisters when it leaves the window.
 */
package tv.alneto.alneto.activity.cache.downloaded.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter;
import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadListener;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadDataSource;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsUser;

public class DownloadedItemView extends RelativeLayout implements VideoDownloadListener {
    private TextView titleView;
    private TextView episodeView;
    private ImageView coverView;
    private ImageView selectIcon;
    private TextView progressView;
    private TextView sizeView;
    private TXVodDownloadMediaInfo mediaInfo;
    private VideoModel videoModel;

    public DownloadedItemView(Context context) {
        this(context, null);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.downloaded_list_item_layout, this);
        titleView = findViewById(R.id.tv_video_title_v);
        episodeView = findViewById(R.id.tv_episode_v);
        coverView = findViewById(R.id.iv_cover_v);
        selectIcon = findViewById(R.id.iv_select_icon_v);
        progressView = findViewById(R.id.tv_value_v);
        sizeView = findViewById(R.id.tv_rate_size_v);
    }

    /**
     * Converts bytes to mebibytes with two decimals, rounding half up, and appends the unit
     * string; for example 1572864 bytes is 1.5 and prints as 1.50 followed by the unit.
     */
    public String formatSize(long totalBytes) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(totalBytes / 1024.0 / 1024.0) + getContext().getString(R.string.sp_storage_unit);
    }

    /**
     * Registers against whatever mediaInfo is stored, so it is only meaningful after setVideoInfo
     * has set one.
     */
    public void registerListener() {
        VideoDownloadCenter.getInstance().registerDownloadListener(mediaInfo, this);
    }

    public void unregisterListener() {
        VideoDownloadCenter.getInstance().unRegisterDownloadListener(this);
    }

    @Override
    public void onDownloadEvent(int event, TXVodDownloadMediaInfo mediaInfo) {

    }

    @Override
    public void onDownloadError(TXVodDownloadMediaInfo mediaInfo, int errorCode, String errorMsg) {

    }

    public void setVideoInfo(boolean selectMode, TXVodDownloadMediaInfo mediaInfo) {
        try {
            this.mediaInfo = mediaInfo;
            UtilsLog.e("dev","setVideoInfo mMediaInfo :" + this.mediaInfo);
            // Re-registers so the registration is made with the newly stored mediaInfo rather than
            // one from an earlier bind.
            unregisterListener();
            registerListener();
            TXVodDownloadDataSource source = mediaInfo.getDataSource();
            // The row's VideoModel is kept in MMKV as JSON under the download's user name; when
            // this yields null, only the select icon and size line are updated below.
            VideoModel cachedModel = UtilsGson.fromJson(MmkvUtils.decodeString(mediaInfo.getUserName()), VideoModel.class);
            if (selectMode) {
                selectIcon.setVisibility(VISIBLE);
            } else {
                selectIcon.setVisibility(GONE);
                // Outside select mode any saved selection flag is cleared and written back, so
                // leaving select mode resets the stored selection of each row as it is rebound.
                if (null != cachedModel && cachedModel.isSelectAPPLocal) {
                    cachedModel.isSelectAPPLocal = false;
                    MmkvUtils.encode(mediaInfo.getUserName(), UtilsGson.toJson(cachedModel));
                }
            }
            selectIcon.setSelected(null != cachedModel && cachedModel.isSelectAPPLocal);
            // Quality comes from the data source and size from the media info, giving for example
            // 720P · 1.50 followed by the unit.
            sizeView.setText(source.getQuality() + "P · " + formatSize(mediaInfo.getSize()));
            if (null == cachedModel) {
                // The click handler then receives a null model, and title, episode, cover and
                // progress are not touched on this bind.
                videoModel = null;
                return;
            }
            episodeView.setText("EP" + cachedModel.episodes);
            titleView.setText(UtilsApp.getStrShowText(cachedModel.nameWw));
            UtilsGlide.load(getContext(), cachedModel.coverLink, coverView);

            // Saved play position for this episode and user; -1 when none is stored
            String key = "VIDEO_PLAY_PROGRESS2" + cachedModel.seriesEpisodesId + UtilsUser.getUserInfo().uid;
            long progressPosition = MmkvUtils.decodeLong(key, -1);
            long duration = mediaInfo.getDuration();
            // A zero duration gives 0 instead of dividing by it; otherwise, for example, 45000 of
            // 120000 gives 37.5.
            double percentage = duration != 0 ? (double) progressPosition / duration * 100 : 0;
            String valueText = "";
            // Case order matters: a negative value means no saved position, then a position of
            // exactly zero or at or past the end counts as watched, and anything else is shown as
            // a partial percentage.
            if (progressPosition < 0) {
                progressView.setTextColor(getResources().getColor(R.color.color_play_progress_1));
                valueText = getResources().getString(R.string.sp_not_watched) + " / ";
            } else if (progressPosition == 0 || percentage >= 100) {
                progressView.setTextColor(getResources().getColor(R.color.color_white_50));
                valueText = getResources().getString(R.string.sp_watched) + " / ";
            } else {
                progressView.setTextColor(getResources().getColor(R.color.color_play_progress_2));
                // Tiny ratios are shown as 0.01%; this also catches a positive position with a
                // zero duration, where percentage was set to 0.
                if (percentage <= 0.01) {
                    valueText = 0.01 + "% " + getResources().getString(R.string.sp_watched) + " / ";
                } else {
                    // Rounds the decimal string of the double to two places half up; doubleValue
                    // drops trailing zeros, so 37.5 is shown as 37.5% rather than 37.50%.
                    BigDecimal bg = new BigDecimal(Double.toString(percentage));
                    double setScalePercent = bg.setScale(2, RoundingMode.HALF_UP).doubleValue();
                    valueText = setScalePercent + "% " + getResources().getString(R.string.sp_watched) + " / ";
                }
            }
            progressView.setText(valueText);
            videoModel = cachedModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    public VideoModel getVideoModel() {
        // Null until a bind finds a cached model, and set back to null by a bind that finds none.
        return videoModel;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the download center registration whenever the view leaves its window.
        unregisterListener();
    }

    public DownloadedItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the layout is inflated and the child views looked up before
     * any setter runs.
     */
    public DownloadedItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
