package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_my_wallet_record_list.xml that its screen reads; ItemMyWalletRecordListBindingImpl fills them.
 */
public abstract class ItemMyWalletRecordListBinding extends ViewDataBinding {

    public final android.widget.TextView typeText;

    public final android.widget.TextView dateText;

    public final android.widget.TextView amountText;

    public final android.widget.TextView statusText;

    protected ItemMyWalletRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView typeText
        , android.widget.TextView dateText
        , android.widget.TextView amountText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeText = typeText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

}
