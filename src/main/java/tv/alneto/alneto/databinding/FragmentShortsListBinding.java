package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_shorts_list: videoView, loadingImage, emptyLayout, noNetworkLayout, retryButton.
 */
public abstract class FragmentShortsListBinding extends ViewDataBinding {

    /**
     * Arguments arrive by position. emptyLayout and noNetworkLayout are both LinearLayouts, so
     * swapping them compiles and silently binds the wrong one. videoView must be a
     * TUIShortVideoView.
     */
    protected FragmentShortsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView videoView
            , android.widget.ImageView loadingImage
            , android.widget.LinearLayout emptyLayout
            , android.widget.LinearLayout noNetworkLayout
            , android.widget.TextView retryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.loadingImage = loadingImage;
        this.emptyLayout = emptyLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.retryButton = retryButton;
    }

    public final com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView videoView;
    public final android.widget.ImageView loadingImage;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.LinearLayout noNetworkLayout;
    public final android.widget.TextView retryButton;
}
