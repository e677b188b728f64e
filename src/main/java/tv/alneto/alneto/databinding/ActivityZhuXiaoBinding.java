package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_zhu_xiao.xml that its screen reads; ActivityZhuXiaoBindingImpl fills them.
 */
public abstract class ActivityZhuXiaoBinding extends ViewDataBinding {

    public final android.widget.ImageView x;

    public final android.widget.TextView y;

    protected ActivityZhuXiaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView x
        , android.widget.TextView y
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.x = x;
        this.y = y;
    }

}
