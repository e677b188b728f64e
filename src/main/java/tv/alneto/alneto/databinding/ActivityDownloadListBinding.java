package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_download_list.xml that have an id, in the order of the arguments ActivityDownloadListBindingImpl passes.
 */
public abstract class ActivityDownloadListBinding extends ViewDataBinding {

    public final android.widget.TextView editView;

    public final android.widget.TextView cancelView;

    public final android.widget.RelativeLayout selectAllView;

    public final android.widget.FrameLayout containerLayout;

    public final android.widget.RelativeLayout titleLayout;

    public final android.widget.ImageView backView;

    public final android.widget.ImageView selectIcon;

    public final android.widget.TextView titleView;

    /**
     * The arguments must keep this order. The implementation passes views by position, so
     * reordering them would assign views to the wrong fields.
     */
    protected ActivityDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView editView
        , android.widget.TextView cancelView
        , android.widget.RelativeLayout selectAllView
        , android.widget.FrameLayout containerLayout
        , android.widget.RelativeLayout titleLayout
        , android.widget.ImageView backView
        , android.widget.ImageView selectIcon
        , android.widget.TextView titleView
    ) {
        // The base class takes the root view and the count of observed fields before the view
        // fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.editView = editView;
        this.cancelView = cancelView;
        this.selectAllView = selectAllView;
        this.containerLayout = containerLayout;
        this.titleLayout = titleLayout;
        this.backView = backView;
        this.selectIcon = selectIcon;
        this.titleView = titleView;
    }

}
