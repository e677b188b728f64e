package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_my_wallet_record_list2.xml that its screen reads; ItemMyWalletRecordList2BindingImpl fills them.
 */
public abstract class ItemMyWalletRecordList2Binding extends ViewDataBinding {

    public final android.widget.ImageView iconImage;

    public final android.widget.TextView titleText;

    public final android.widget.TextView episodeText;

    public final android.widget.TextView dateText;

    public final android.widget.TextView amountText;

    public final android.widget.ImageView vipTag;

    protected ItemMyWalletRecordList2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage
        , android.widget.TextView titleText
        , android.widget.TextView episodeText
        , android.widget.TextView dateText
        , android.widget.TextView amountText
        , android.widget.ImageView vipTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.episodeText = episodeText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.vipTag = vipTag;
    }

}
