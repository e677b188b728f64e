package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_read_detail.xml that its screen reads; ActivityReadDetailBindingImpl fills them.
 */
public abstract class ActivityReadDetailBinding extends ViewDataBinding {

    /**
     * This is the root of activity_read_detail.xml. Its plain tag is cleared once the binding is
     * built.
     */
    public final android.widget.RelativeLayout readDetailRoot;

    public final androidx.core.widget.NestedScrollView readDetailScroll;

    public final android.widget.RelativeLayout readDetailHeader;

    /**
     * readDetailCover is one of four ImageView fields. Only its position in the constructor
     * separates it from readDetailExpandIcon, titleBarLeftBack and readDetailLike.
     */
    public final android.widget.ImageView readDetailCover;

    public final android.widget.TextView readDetailName;

    public final android.widget.TextView readDetailAuthor;

    public final android.widget.TextView readDetailSub;

    public final android.widget.TextView readDetailWords;

    public final android.widget.TextView readDetailViewers;

    public final android.widget.TextView readDetailFavorites;

    public final androidx.recyclerview.widget.RecyclerView readDetailTags;

    public final android.widget.TextView readDetailSynopsis;

    public final android.widget.LinearLayout btnExpand;

    public final android.widget.ImageView readDetailExpandIcon;

    public final android.widget.LinearLayout readDetailAuthorLayout;

    /**
     * This field is a ShapeableImageView, not an ImageView. The view in the layout must be of that
     * type for the cast that fills this field to succeed.
     */
    public final com.google.android.material.imageview.ShapeableImageView readDetailAuthorPhoto;

    public final android.widget.TextView readDetailAuthorName;

    public final androidx.recyclerview.widget.RecyclerView readDetailNovels;

    public final android.widget.RelativeLayout readDetailTitleBar;

    public final android.widget.ImageView titleBarLeftBack;

    public final android.widget.TextView readDetailTitle;

    public final android.widget.ImageView readDetailLike;

    /**
     * Twenty-two views, stored by position. readDetailRoot comes first and is the layout root.
     * readDetailTags and readDetailNovels are both RecyclerView, nine arguments are TextView and
     * four are ImageView. A swapped pair of the same type compiles and binds the wrong view.
     */
    protected ActivityReadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout readDetailRoot
        , androidx.core.widget.NestedScrollView readDetailScroll
        , android.widget.RelativeLayout readDetailHeader
        , android.widget.ImageView readDetailCover
        , android.widget.TextView readDetailName
        , android.widget.TextView readDetailAuthor
        , android.widget.TextView readDetailSub
        , android.widget.TextView readDetailWords
        , android.widget.TextView readDetailViewers
        , android.widget.TextView readDetailFavorites
        , androidx.recyclerview.widget.RecyclerView readDetailTags
        , android.widget.TextView readDetailSynopsis
        , android.widget.LinearLayout btnExpand
        , android.widget.ImageView readDetailExpandIcon
        , android.widget.LinearLayout readDetailAuthorLayout
        , com.google.android.material.imageview.ShapeableImageView readDetailAuthorPhoto
        , android.widget.TextView readDetailAuthorName
        , androidx.recyclerview.widget.RecyclerView readDetailNovels
        , android.widget.RelativeLayout readDetailTitleBar
        , android.widget.ImageView titleBarLeftBack
        , android.widget.TextView readDetailTitle
        , android.widget.ImageView readDetailLike
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readDetailRoot = readDetailRoot;
        this.readDetailScroll = readDetailScroll;
        this.readDetailHeader = readDetailHeader;
        this.readDetailCover = readDetailCover;
        this.readDetailName = readDetailName;
        this.readDetailAuthor = readDetailAuthor;
        this.readDetailSub = readDetailSub;
        this.readDetailWords = readDetailWords;
        this.readDetailViewers = readDetailViewers;
        this.readDetailFavorites = readDetailFavorites;
        this.readDetailTags = readDetailTags;
        this.readDetailSynopsis = readDetailSynopsis;
        this.btnExpand = btnExpand;
        this.readDetailExpandIcon = readDetailExpandIcon;
        this.readDetailAuthorLayout = readDetailAuthorLayout;
        this.readDetailAuthorPhoto = readDetailAuthorPhoto;
        this.readDetailAuthorName = readDetailAuthorName;
        this.readDetailNovels = readDetailNovels;
        this.readDetailTitleBar = readDetailTitleBar;
        this.titleBarLeftBack = titleBarLeftBack;
        this.readDetailTitle = readDetailTitle;
        this.readDetailLike = readDetailLike;
    }

}
