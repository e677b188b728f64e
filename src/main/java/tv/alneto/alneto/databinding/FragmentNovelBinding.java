package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_novel.xml that its screen reads; FragmentNovelBindingImpl fills them.
 */
public abstract class FragmentNovelBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout insideRootLayout;

    public final android.widget.ImageView rewardImg;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.LinearLayout emptyLayout;

    public final android.widget.LinearLayout noNetworkLayout;

    public final android.widget.ImageView reloadImg;

    /**
     * Arguments arrive by position. rewardImg and reloadImg are both ImageViews, and emptyLayout
     * and noNetworkLayout are both LinearLayouts. A swap within either pair compiles but binds the
     * wrong view.
     */
    protected FragmentNovelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout insideRootLayout
        , android.widget.ImageView rewardImg
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout emptyLayout
        , android.widget.LinearLayout noNetworkLayout
        , android.widget.ImageView reloadImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.insideRootLayout = insideRootLayout;
        this.rewardImg = rewardImg;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.reloadImg = reloadImg;
    }

}
