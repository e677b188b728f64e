package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_record_collect_list.xml that its screen reads; ItemRecordCollectListBindingImpl fills them.
 */
public abstract class ItemRecordCollectListBinding extends ViewDataBinding {

    public final tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout;

    public final com.google.android.material.imageview.ShapeableImageView ivCover;

    public final android.widget.ImageView ivNovelTag;

    public final android.widget.TextView tvNewFlag;

    public final android.widget.ImageView ivSelect;

    public final android.widget.TextView tvName;

    public final android.widget.TextView tvTag1;

    public final android.widget.TextView tvTag2;

    public final android.widget.TextView tvCurrentEpisodes;

    public final android.widget.TextView tvTotalEpisodes;

    protected ItemRecordCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout exposureLayout
        , com.google.android.material.imageview.ShapeableImageView ivCover
        , android.widget.ImageView ivNovelTag
        , android.widget.TextView tvNewFlag
        , android.widget.ImageView ivSelect
        , android.widget.TextView tvName
        , android.widget.TextView tvTag1
        , android.widget.TextView tvTag2
        , android.widget.TextView tvCurrentEpisodes
        , android.widget.TextView tvTotalEpisodes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exposureLayout = exposureLayout;
        this.ivCover = ivCover;
        this.ivNovelTag = ivNovelTag;
        this.tvNewFlag = tvNewFlag;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvCurrentEpisodes = tvCurrentEpisodes;
        this.tvTotalEpisodes = tvTotalEpisodes;
    }

}
