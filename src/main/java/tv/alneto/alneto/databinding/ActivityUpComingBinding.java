package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_up_coming.xml that its screen reads; ActivityUpComingBindingImpl fills them.
 */
public abstract class ActivityUpComingBinding extends ViewDataBinding {

    /**
     * A video view from the Tencent RTMP library, so that library must be on the classpath for
     * this class to load.
     */
    public final com.tencent.rtmp.ui.TXCloudVideoView upComingVideo;

    /**
     * Filled from the view with id preViewImg.
     */
    public final android.widget.ImageView preViewImg;

    public final android.widget.ImageView btnPlayIco;

    public final android.widget.LinearLayout upComingError;

    public final android.widget.LinearLayout upComingPlay;

    public final android.widget.TextView upComingDate;

    public final android.widget.TextView upComingName;

    public final android.widget.TextView upComingTag1;

    public final android.widget.TextView upComingTag2;

    public final android.widget.TextView upComingDesc;

    /**
     * Filled from the view with id tvSeeMore.
     */
    public final android.widget.TextView tvSeeMore;

    /**
     * Typed as a TextView, not a Button, so it offers only TextView methods.
     */
    public final android.widget.TextView btnRemind;

    /**
     * Parameter order must match indices 1 to 12 in ActivityUpComingBindingImpl; every field is
     * assigned once here.
     */
    protected ActivityUpComingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tencent.rtmp.ui.TXCloudVideoView upComingVideo
        , android.widget.ImageView preViewImg
        , android.widget.ImageView btnPlayIco
        , android.widget.LinearLayout upComingError
        , android.widget.LinearLayout upComingPlay
        , android.widget.TextView upComingDate
        , android.widget.TextView upComingName
        , android.widget.TextView upComingTag1
        , android.widget.TextView upComingTag2
        , android.widget.TextView upComingDesc
        , android.widget.TextView tvSeeMore
        , android.widget.TextView btnRemind
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upComingVideo = upComingVideo;
        this.preViewImg = preViewImg;
        this.btnPlayIco = btnPlayIco;
        this.upComingError = upComingError;
        this.upComingPlay = upComingPlay;
        this.upComingDate = upComingDate;
        this.upComingName = upComingName;
        this.upComingTag1 = upComingTag1;
        this.upComingTag2 = upComingTag2;
        this.upComingDesc = upComingDesc;
        this.tvSeeMore = tvSeeMore;
        this.btnRemind = btnRemind;
    }

}
