/*
 * Renders one download entry as a list row: cover, name, episode, quality with size, and progress.
 * setVideoInfo reads a JSON VideoModel stored in MMKV under the entry's user name and fills the
 * views. Progress updates arrive as EventDownload bus events matched by user name. A finished
 * state posts EventDownCompleteBean. The row stays on the EventBus from construction until detach
 * and re-registers on attach. Events are only matched once setVideoInfo has set the entry; before
 * that the comparison throws and the catch drops the event.
 */
package tv.alneto.alneto.activity.cache.downloading.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.liteav.demo.superplayer.model.download.EventDownload;
import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadCenter;
import com.tencent.liteav.demo.superplayer.model.download.VideoDownloadListener;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.rtmp.downloader.TXVodDownloadDataSource;
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.event.EventDownCompleteBean;

public class DownloadingItemView extends RelativeLayout implements VideoDownloadListener {
    private VideoModel videoModel;
    private TXVodDownloadMediaInfo mediaInfo;
    private TextView nameView;
    private TextView episodeText;
    private ImageView coverImage;
    private ImageView checkBox;
    private TextView progressText;
    private TextView qualityText;
    private ProgressBar progressBar;

    public DownloadingItemView(Context context) {
        this(context, null);
    }

    public DownloadingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // EventBus throws when an object registers twice, so each registration is guarded by
        // isRegistered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.downloading_list_item_layout,this);
        nameView = findViewById(R.id.tvName);
        episodeText = findViewById(R.id.localEpisodeText);
        coverImage = findViewById(R.id.localCoverImage);
        checkBox = findViewById(R.id.localCheckBox);
        progressText = findViewById(R.id.localProgressText);
        progressBar = findViewById(R.id.localProgressBar);
        // Matches the 0–100 percentage that updateProgress computes.
        progressBar.setMax(100);
        qualityText = findViewById(R.id.localQualityText);
    }

    private void updateProgress(TXVodDownloadMediaInfo mediaInfo){
        if(mediaInfo == null) {
            return;
        }
        try {
            int state = mediaInfo.getDownloadState();
            // The fraction is scaled and truncated, e.g. 0.567 gives 56.
            int progress = (int) (mediaInfo.getProgress()*100);
            UtilsLog.e("zhc","downloadState:"+state+",downloadProgress:"+mediaInfo.getProgress());

            // 4: 下载完成，1: 下载中，其余显示为暂停
            if(TXVodDownloadMediaInfo.STATE_FINISH == state){
                progressText.setText(String.format(getContext().getString(R.string.vod_video_download_progress),100));
                // Forces a full bar on finish, whatever fraction was reported.
                progress = 100;
                // Posted on every call that sees a finished state, including each rebind of a
                // finished entry.
                EventDownCompleteBean bean = new EventDownCompleteBean();
                bean.userName = mediaInfo.getUserName();
                EventBus.getDefault().post(bean);
            }else if(TXVodDownloadMediaInfo.STATE_START == state){
                progressText.setText(String.format(getContext().getString(R.string.vod_video_download_progress),progress));
                progressText.setTextColor(getResources().getColor(R.color.zb_c1));
            }else{
                progressText.setText(getResources().getString(R.string.vod_video_download_pause));
                progressText.setTextColor(getResources().getColor(R.color.zb_c10));
            }

            progressBar.setProgress(progress);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String formatSize(long size) {
        // Bytes are divided by 1024 twice and shown with two decimals, rounding half-up; 1,572,864
        // bytes gives "1.50" plus the megabyte suffix.
        final DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return  df.format((double) size / 1024 / 1024)+getContext().getString(R.string.vod_Megabyte);
    }


    public void registerListener(){
        // Uses the current mediaInfo, which is null until setVideoInfo has run.
        VideoDownloadCenter.getInstance().registerDownloadListener(mediaInfo,this);
    }

    public void unregisterListener(){
        VideoDownloadCenter.getInstance().unRegisterDownloadListener(this);
    }



    /**
     * 设置视频信息
     *
     * @param isEdit 是否处于编辑模式
     * @param info   视频信息
     */
    public void setVideoInfo( boolean isEdit, TXVodDownloadMediaInfo info) {
        try {
            mediaInfo = info;
            UtilsLog.e("zhc","setVideoInfo mMediaInfo :"+mediaInfo);
            // Drops the registration tied to a previous entry before registering for the new one,
            // since recycled rows are rebound.
            unregisterListener();
            registerListener();
            TXVodDownloadDataSource dataSource = info.getDataSource();
            // The entry's user name is the key for its JSON VideoModel; a missing or unparsable
            // value leads to the null-model path below.
            String video = MmkvUtils.decodeString(info.getUserName());
            VideoModel videoModel =  UtilsGson.fromJson(video, VideoModel.class);

            if (isEdit) {
                checkBox.setVisibility(View.VISIBLE);
                qualityText.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.GONE);
                qualityText.setVisibility(View.VISIBLE);
                // Leaving edit mode clears any saved selection and writes it back, so selections
                // do not carry over into the next edit session.
                if(videoModel!=null&&videoModel.isSelectAPPLocal){
                    videoModel.isSelectAPPLocal = false;
                    String strJson = UtilsGson.toJson(videoModel);
                    MmkvUtils.encode(info.getUserName(), strJson);
                }
            }

            // Outside edit mode the flag was just cleared, so the box only shows selected while
            // editing.
            checkBox.setSelected(null != videoModel && videoModel.isSelectAPPLocal);
            qualityText.setText(dataSource.getQuality() + "P" + " · " + formatSize(info.getSize()));
            // Without a stored model, the name, cover, episode and progress are left unchanged,
            // and click listeners receive a null model.
            if (null == videoModel) {
                this.videoModel = null;
                return;
            }
            episodeText.setText("EP" + videoModel.episodes);
            nameView.setText(UtilsApp.getStrShowText(videoModel.nameWw));
            UtilsGlide.load(getContext(),videoModel.coverLink,coverImage);
            updateProgress(info);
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
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach unregisters from the bus, so a reattached row must register again to receive
        // progress.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        unregisterListener();
    }

    /**
     * Delivered on the main thread, so view updates here need no extra posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownload mEventDownload) {
        try {
            int event = mEventDownload.event;
            String errorMsg = mEventDownload.errorMsg;
            int errorCode = mEventDownload.errorCode;
            TXVodDownloadMediaInfo mediaInfo = mEventDownload.mediaInfo;
            UtilsLog.d("zhc", "onEvent : " + event + " errorMsg : " + errorMsg + " errorCode : " + errorCode);

            // Only events for this row's user name update it, and events with code 5 are skipped.
            if(event != 5 && TextUtils.equals(this.mediaInfo.getUserName(),mediaInfo.getUserName())) {
                updateProgress(mediaInfo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * This class does not handle progress from the download center here; its updates come through
     * onEvent.
     */
    @Override
    public void onDownloadEvent(int event, TXVodDownloadMediaInfo mediaInfo) {

    }

    @Override
    public void onDownloadError(TXVodDownloadMediaInfo mediaInfo, int errorCode, String errorMsg) {

    }
}
