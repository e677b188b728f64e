package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_ai_receive_not_support: avatarImage, contentText.
 */
public abstract class ItemAiReceiveNotSupportBinding extends ViewDataBinding {

    /**
     * Only subclasses call this, with views already cast to these types; both fields are final and
     * set only here.
     */
    protected ItemAiReceiveNotSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView avatarImage
            , android.widget.TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
    }

    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView contentText;
}
