package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_ai_receive_loading: avatarImage, loadingImage.
 */
public abstract class ItemAiReceiveLoadingBinding extends ViewDataBinding {

    /**
     * Only subclasses call this; both views are ImageViews, so swapping the avatarImage and
     * loadingImage arguments would still compile.
     */
    protected ItemAiReceiveLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView avatarImage
            , android.widget.ImageView loadingImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.loadingImage = loadingImage;
    }

    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView loadingImage;
}
