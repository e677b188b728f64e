package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_video_list.xml that its screen reads; ActivityVideoListBindingImpl fills them.
 */
public abstract class ActivityVideoListBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout relativeLayout;

    /**
     * The only view passed here is the root itself, bindings[0], and not a child of it.
     */
    protected ActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout relativeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
    }

}
