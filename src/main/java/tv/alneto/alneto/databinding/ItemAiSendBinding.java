package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_ai_send: failedImage, contentText.
 */
public abstract class ItemAiSendBinding extends ViewDataBinding {

    /**
     * Subclasses pass failedImage then contentText, already cast; the final fields keep these
     * views for the binding's life.
     */
    protected ItemAiSendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView failedImage
            , android.widget.TextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.failedImage = failedImage;
        this.contentText = contentText;
    }

    public final android.widget.ImageView failedImage;
    public final android.widget.TextView contentText;
}
