package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_record_watch_list.xml that its screen reads; ItemRecordWatchListBindingImpl fills them.
 */
public abstract class ItemRecordWatchListBinding extends ViewDataBinding {

    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout;

    public final com.google.android.material.imageview.ShapeableImageView coverImage;

    public final android.widget.ImageView novelTag;

    public final android.widget.TextView newFlagView;

    public final android.widget.ImageView selectView;

    public final android.widget.TextView nameText;

    public final android.widget.TextView tagFirstText;

    public final android.widget.TextView tagSecondText;

    public final android.widget.TextView currentEpisodeText;

    public final android.widget.TextView totalEpisodeText;

    public final android.widget.TextView watchTimeText;

    public final android.widget.ImageView likeButton;

    protected ItemRecordWatchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout
        , com.google.android.material.imageview.ShapeableImageView coverImage
        , android.widget.ImageView novelTag
        , android.widget.TextView newFlagView
        , android.widget.ImageView selectView
        , android.widget.TextView nameText
        , android.widget.TextView tagFirstText
        , android.widget.TextView tagSecondText
        , android.widget.TextView currentEpisodeText
        , android.widget.TextView totalEpisodeText
        , android.widget.TextView watchTimeText
        , android.widget.ImageView likeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exposureLayout = exposureLayout;
        this.coverImage = coverImage;
        this.novelTag = novelTag;
        this.newFlagView = newFlagView;
        this.selectView = selectView;
        this.nameText = nameText;
        this.tagFirstText = tagFirstText;
        this.tagSecondText = tagSecondText;
        this.currentEpisodeText = currentEpisodeText;
        this.totalEpisodeText = totalEpisodeText;
        this.watchTimeText = watchTimeText;
        this.likeButton = likeButton;
    }

}
