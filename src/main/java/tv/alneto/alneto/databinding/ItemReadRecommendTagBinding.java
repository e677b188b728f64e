package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_read_recommend_tag.xml that its screen reads; ItemReadRecommendTagBindingImpl fills them.
 */
public abstract class ItemReadRecommendTagBinding extends ViewDataBinding {

    public final android.widget.TextView tagView;

    protected ItemReadRecommendTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tagView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
    }

}
