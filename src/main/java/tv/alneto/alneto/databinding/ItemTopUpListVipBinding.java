package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_top_up_list_vip.xml that its screen reads; ItemTopUpListVipBindingImpl fills them.
 */
public abstract class ItemTopUpListVipBinding extends ViewDataBinding {

    /**
     * This is the layout root itself, index 0 of the bindings array. The other five views are
     * found beneath it.
     */
    public final android.widget.RelativeLayout itemLayout;

    public final android.widget.ImageView animImage;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subTitleText;

    public final android.widget.TextView priceText;

    public final android.widget.TextView markText;

    /**
     * Parameter order matches the bindings array, 0 to 5. Every field is final and set only here.
     */
    protected ItemTopUpListVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout itemLayout
        , android.widget.ImageView animImage
        , android.widget.TextView titleText
        , android.widget.TextView subTitleText
        , android.widget.TextView priceText
        , android.widget.TextView markText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.animImage = animImage;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.priceText = priceText;
        this.markText = markText;
    }

}
