package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of item_home_type_up_coming: titleText, banner.
 */
public abstract class ItemHomeTypeUpComingBinding extends ViewDataBinding {

    /**
     * ItemHomeTypeUpComingBindingImpl passes titleText from index 1 and banner from index 2; the
     * order must match that call.
     */
    protected ItemHomeTypeUpComingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , com.youth.banner.Banner banner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.banner = banner;
    }

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final com.youth.banner.Banner banner;
}
