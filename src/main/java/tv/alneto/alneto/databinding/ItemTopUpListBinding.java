package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_top_up_list.xml that its screen reads; ItemTopUpListBindingImpl fills them.
 */
public abstract class ItemTopUpListBinding extends ViewDataBinding {

    /**
     * This is the layout root itself, index 0 of the bindings array, not a child view.
     */
    public final android.widget.RelativeLayout itemLayout;

    public final android.widget.TextView coinsText;

    public final android.widget.ImageView bonusIcon;

    public final android.widget.TextView bonusText;

    public final android.widget.TextView priceText;

    public final android.widget.TextView markText;

    /**
     * Arguments follow the bindings array order 0 to 5. Each final field is assigned once here.
     */
    protected ItemTopUpListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout itemLayout
        , android.widget.TextView coinsText
        , android.widget.ImageView bonusIcon
        , android.widget.TextView bonusText
        , android.widget.TextView priceText
        , android.widget.TextView markText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.coinsText = coinsText;
        this.bonusIcon = bonusIcon;
        this.bonusText = bonusText;
        this.priceText = priceText;
        this.markText = markText;
    }

}
