package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_score_dialog.xml that its screen reads; ItemScoreDialogBindingImpl fills them.
 */
public abstract class ItemScoreDialogBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImage;

    protected ItemScoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }

}
