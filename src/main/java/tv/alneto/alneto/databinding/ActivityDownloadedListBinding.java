package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_downloaded_list.xml that have an id, in the order of the arguments ActivityDownloadedListBindingImpl passes.
 */
public abstract class ActivityDownloadedListBinding extends ViewDataBinding {

    public final android.widget.TextView btnCancel;

    public final android.widget.TextView btnEdite;

    public final android.widget.RelativeLayout selectAllLayout;

    public final android.widget.FrameLayout containerLayout;

    public final android.widget.RelativeLayout titleLayout;

    public final android.widget.ImageView backIv;

    public final android.widget.ImageView ivSelectAll;

    public final android.widget.TextView tvTitle;

    /**
     * Views arrive by position and are stored in the same order as the fields. btnCancel and
     * btnEdite are both TextView, so swapping those two arguments still compiles and silently
     * wires each field to the other view.
     */
    protected ActivityDownloadedListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCancel
        , android.widget.TextView btnEdite
        , android.widget.RelativeLayout selectAllLayout
        , android.widget.FrameLayout containerLayout
        , android.widget.RelativeLayout titleLayout
        , android.widget.ImageView backIv
        , android.widget.ImageView ivSelectAll
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount sizes ViewDataBinding's table of watched observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnEdite = btnEdite;
        this.selectAllLayout = selectAllLayout;
        this.containerLayout = containerLayout;
        this.titleLayout = titleLayout;
        this.backIv = backIv;
        this.ivSelectAll = ivSelectAll;
        this.tvTitle = tvTitle;
    }

}
