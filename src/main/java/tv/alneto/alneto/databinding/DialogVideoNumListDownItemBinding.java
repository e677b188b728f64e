package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_video_num_list_down_item.xml that its screen reads; DialogVideoNumListDownItemBindingImpl fills them.
 */
public abstract class DialogVideoNumListDownItemBinding extends ViewDataBinding {

    /**
     * itemRoot is the layout root itself, not a child view.
     */
    public final android.widget.RelativeLayout itemRoot;

    public final android.widget.RelativeLayout selectedBackground;

    public final android.widget.TextView episodeText;

    public final android.widget.ImageView subscribeIcon;

    public final android.widget.ImageView subscribeLockIcon;

    public final android.widget.ImageView downloadBadge;

    /**
     * The root arrives as itemRoot, followed by slots 1 to 5. subscribeIcon, subscribeLockIcon and
     * downloadBadge are all ImageViews, so mixing up their order compiles but binds the wrong
     * view.
     */
    protected DialogVideoNumListDownItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout itemRoot
        , android.widget.RelativeLayout selectedBackground
        , android.widget.TextView episodeText
        , android.widget.ImageView subscribeIcon
        , android.widget.ImageView subscribeLockIcon
        , android.widget.ImageView downloadBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.selectedBackground = selectedBackground;
        this.episodeText = episodeText;
        this.subscribeIcon = subscribeIcon;
        this.subscribeLockIcon = subscribeLockIcon;
        this.downloadBadge = downloadBadge;
    }

}
