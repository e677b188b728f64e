package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_video_list.xml that its screen reads; FragmentVideoListBindingImpl fills them.
 */
public abstract class FragmentVideoListBinding extends ViewDataBinding {

    /**
     * Filled from video_view, slot 1; the layout view must be a TUIShortVideoView.
     */
    public final com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView videoView;

    /**
     * Filled from video_exposure_layout, slot 2.
     */
    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout;

    public final android.widget.ImageView loadingImage;

    /**
     * Filled from backImageView, slot 4.
     */
    public final android.widget.ImageView backButton;

    public final android.widget.TextView tvCountdown;

    public final android.widget.ImageView rewardButton;

    /**
     * Filled from btn_follow, slot 7, and typed as a LinearLayout.
     */
    public final android.widget.LinearLayout followButton;

    public final android.widget.ImageView likeView;

    public final android.widget.ImageView aiButton;

    public final android.widget.ImageView shareButton;

    public final android.widget.ImageView settingButton;

    public final android.widget.ImageView downloadButton;

    public final android.widget.LinearLayout bottomLayout;

    /**
     * Filled from layout_episode_title, slot 14.
     */
    public final android.widget.RelativeLayout titleLayout;

    public final android.widget.TextView tvTitle;

    public final android.widget.TextView tvEpisode;

    public final android.widget.TextView tvTotalEpisodes;

    public final android.widget.LinearLayout emptyLayout;

    public final android.widget.LinearLayout noNetworkLayout;

    /**
     * Filled from btn_reload, slot 20, and typed as a TextView.
     */
    public final android.widget.TextView retryButton;

    /**
     * Filled from video_float_view, slot 21; the layout view must be a CustomerServiceView.
     */
    public final tv.alneto.alneto.view.CustomerServiceView floatView;

    /**
     * Takes 21 views in slot order 1 to 21. A new view needs a field, a parameter and an
     * assignment, all in matching positions.
     */
    protected FragmentVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView videoView
        , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout
        , android.widget.ImageView loadingImage
        , android.widget.ImageView backButton
        , android.widget.TextView tvCountdown
        , android.widget.ImageView rewardButton
        , android.widget.LinearLayout followButton
        , android.widget.ImageView likeView
        , android.widget.ImageView aiButton
        , android.widget.ImageView shareButton
        , android.widget.ImageView settingButton
        , android.widget.ImageView downloadButton
        , android.widget.LinearLayout bottomLayout
        , android.widget.RelativeLayout titleLayout
        , android.widget.TextView tvTitle
        , android.widget.TextView tvEpisode
        , android.widget.TextView tvTotalEpisodes
        , android.widget.LinearLayout emptyLayout
        , android.widget.LinearLayout noNetworkLayout
        , android.widget.TextView retryButton
        , tv.alneto.alneto.view.CustomerServiceView floatView
    ) {
        // The only subclass shown passes 0 here, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.exposureLayout = exposureLayout;
        this.loadingImage = loadingImage;
        this.backButton = backButton;
        this.tvCountdown = tvCountdown;
        this.rewardButton = rewardButton;
        this.followButton = followButton;
        this.likeView = likeView;
        this.aiButton = aiButton;
        this.shareButton = shareButton;
        this.settingButton = settingButton;
        this.downloadButton = downloadButton;
        this.bottomLayout = bottomLayout;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
        this.tvEpisode = tvEpisode;
        this.tvTotalEpisodes = tvTotalEpisodes;
        this.emptyLayout = emptyLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.retryButton = retryButton;
        this.floatView = floatView;
    }

}
