package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_zhu_xiao.xml that its screen reads; ActivityZhuXiaoBindingImpl fills them.
 */
public abstract class ActivityZhuXiaoBinding extends ViewDataBinding {

    /**
     * Typed as an ImageView, not a CheckBox, so it has no checked state of its own.
     */
    public final android.widget.ImageView checkBox;

    public final android.widget.TextView btnSubmit;

    /**
     * Parameter order must match indices 1 and 2 in ActivityZhuXiaoBindingImpl.
     */
    protected ActivityZhuXiaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkBox
        , android.widget.TextView btnSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.btnSubmit = btnSubmit;
    }

}
