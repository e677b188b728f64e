package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_read_recommend.xml that its screen reads; ActivityReadRecommendBindingImpl fills them.
 */
public abstract class ActivityReadRecommendBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout layoutRoot;

    /**
     * This field is declared as Banner, so the layout element must be that class or a subclass.
     * Otherwise the cast supplying it fails.
     */
    public final com.youth.banner.Banner banner;

    public final android.widget.TextView tvName;

    public final android.widget.TextView tvAuthor;

    public final android.widget.ImageView ivBg;

    public final android.widget.TextView tvViewers;

    public final android.widget.TextView tvViewersLabel;

    public final android.widget.TextView tvFavorites;

    public final android.widget.TextView tvFavoritesLabel;

    public final androidx.recyclerview.widget.RecyclerView rvTags;

    public final android.widget.TextView tvInfo;

    public final android.widget.TextView tvSynopsis;

    public final android.widget.ImageView ivLike;

    /**
     * Thirteen views, stored by position, with layoutRoot taking the root. Eight TextView and two
     * ImageView arguments share types, so order alone keeps the fields on the right views.
     */
    protected ActivityReadRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout layoutRoot
        , com.youth.banner.Banner banner
        , android.widget.TextView tvName
        , android.widget.TextView tvAuthor
        , android.widget.ImageView ivBg
        , android.widget.TextView tvViewers
        , android.widget.TextView tvViewersLabel
        , android.widget.TextView tvFavorites
        , android.widget.TextView tvFavoritesLabel
        , androidx.recyclerview.widget.RecyclerView rvTags
        , android.widget.TextView tvInfo
        , android.widget.TextView tvSynopsis
        , android.widget.ImageView ivLike
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.banner = banner;
        this.tvName = tvName;
        this.tvAuthor = tvAuthor;
        this.ivBg = ivBg;
        this.tvViewers = tvViewers;
        this.tvViewersLabel = tvViewersLabel;
        this.tvFavorites = tvFavorites;
        this.tvFavoritesLabel = tvFavoritesLabel;
        this.rvTags = rvTags;
        this.tvInfo = tvInfo;
        this.tvSynopsis = tvSynopsis;
        this.ivLike = ivLike;
    }

}
