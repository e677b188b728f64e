package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_ai_receive_click: avatarImage, contentText, recyclerView.
 */
public abstract class ItemAiReceiveClickBinding extends ViewDataBinding {

    /**
     * Only subclasses call this, passing views already cast to these types; each public field is
     * final and assigned once, so callers read views directly.
     */
    protected ItemAiReceiveClickBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView avatarImage
            , android.widget.TextView contentText
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.recyclerView = recyclerView;
    }

    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView contentText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
