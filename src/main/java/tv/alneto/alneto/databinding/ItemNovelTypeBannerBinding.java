package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_novel_type_banner: banner.
 */
public abstract class ItemNovelTypeBannerBinding extends ViewDataBinding {

    protected ItemNovelTypeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.youth.banner.Banner banner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    public final com.youth.banner.Banner banner;
}
