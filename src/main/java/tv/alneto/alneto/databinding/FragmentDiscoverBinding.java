package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_discover: searchLayout, searchImage, searchText, rewardImg, refreshLayout, recyclerView, emptyLayout, noNetworkLayout, reloadImg.
 */
public abstract class FragmentDiscoverBinding extends ViewDataBinding {

    /**
     * Parameter order must match the casts of bindings[1] to bindings[9] in
     * FragmentDiscoverBindingImpl. The three ImageViews and the LinearLayouts can be swapped
     * without a compile error, and the wrong view would then be wired.
     */
    protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout searchLayout
            , android.widget.ImageView searchImage
            , android.widget.TextView searchText
            , android.widget.ImageView rewardImg
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.LinearLayout emptyLayout
            , android.widget.LinearLayout noNetworkLayout
            , android.widget.ImageView reloadImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.searchImage = searchImage;
        this.searchText = searchText;
        this.rewardImg = rewardImg;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.reloadImg = reloadImg;
    }

    /**
     * Final, assigned once in the constructor above; each refers to one view for the life of the
     * binding.
     */
    public final android.widget.LinearLayout searchLayout;
    public final android.widget.ImageView searchImage;
    public final android.widget.TextView searchText;
    public final android.widget.ImageView rewardImg;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.LinearLayout noNetworkLayout;
    public final android.widget.ImageView reloadImg;
}
