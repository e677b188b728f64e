package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_my_wallet.xml that have an id, in the order of the arguments ActivityMyWalletBindingImpl passes.
 */
public abstract class ActivityMyWalletBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout bonusRecordLayout;

    public final android.widget.RelativeLayout purchaseRecordLayout;

    /**
     * This is the app's own CustomerServiceView, so the layout element must be that class or a
     * subclass.
     */
    public final tv.alneto.alneto.view.CustomerServiceView customerServiceView;

    public final android.widget.RelativeLayout titleLayout;

    public final android.widget.RelativeLayout coinsLayout;

    public final android.widget.RelativeLayout topUpRecordLayout;

    public final android.widget.RelativeLayout vipRecordLayout;

    public final android.widget.RelativeLayout bonusLayout;

    public final android.widget.RelativeLayout countdownLayout;

    /**
     * This field is a plain View, so any widget type satisfies it and no cast can fail here.
     */
    public final android.view.View dividerView;

    public final android.widget.ImageView backIcon;

    public final android.widget.ImageView serviceIcon;

    public final android.widget.ImageView coinsIcon;

    public final android.widget.ImageView bonusIcon;

    public final android.widget.RelativeLayout headerLayout;

    public final android.widget.TextView bonusTitle;

    public final android.widget.TextView topUpButton;

    public final android.widget.TextView textCountdown;

    public final android.widget.TextView pageTitleText;

    public final android.widget.TextView textCoins;

    public final android.widget.TextView textBonus;

    /**
     * This field is declared as AppCompatTextView rather than TextView. The inflated view must
     * therefore be an AppCompatTextView, or the cast that supplies it fails.
     */
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final android.widget.TextView topUpRecordText;

    public final android.widget.TextView vipRecordText;

    public final android.widget.TextView bonusRecordText;

    public final android.widget.TextView purchaseRecordText;

    /**
     * Twenty-six views, assigned by position. Apart from customerServiceView, dividerView and
     * titleText, every type repeats: 9 RelativeLayout, 4 ImageView and 10 TextView. Argument order
     * alone decides which field gets which view.
     */
    protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bonusRecordLayout
        , android.widget.RelativeLayout purchaseRecordLayout
        , tv.alneto.alneto.view.CustomerServiceView customerServiceView
        , android.widget.RelativeLayout titleLayout
        , android.widget.RelativeLayout coinsLayout
        , android.widget.RelativeLayout topUpRecordLayout
        , android.widget.RelativeLayout vipRecordLayout
        , android.widget.RelativeLayout bonusLayout
        , android.widget.RelativeLayout countdownLayout
        , android.view.View dividerView
        , android.widget.ImageView backIcon
        , android.widget.ImageView serviceIcon
        , android.widget.ImageView coinsIcon
        , android.widget.ImageView bonusIcon
        , android.widget.RelativeLayout headerLayout
        , android.widget.TextView bonusTitle
        , android.widget.TextView topUpButton
        , android.widget.TextView textCountdown
        , android.widget.TextView pageTitleText
        , android.widget.TextView textCoins
        , android.widget.TextView textBonus
        , androidx.appcompat.widget.AppCompatTextView titleText
        , android.widget.TextView topUpRecordText
        , android.widget.TextView vipRecordText
        , android.widget.TextView bonusRecordText
        , android.widget.TextView purchaseRecordText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusRecordLayout = bonusRecordLayout;
        this.purchaseRecordLayout = purchaseRecordLayout;
        this.customerServiceView = customerServiceView;
        this.titleLayout = titleLayout;
        this.coinsLayout = coinsLayout;
        this.topUpRecordLayout = topUpRecordLayout;
        this.vipRecordLayout = vipRecordLayout;
        this.bonusLayout = bonusLayout;
        this.countdownLayout = countdownLayout;
        this.dividerView = dividerView;
        this.backIcon = backIcon;
        this.serviceIcon = serviceIcon;
        this.coinsIcon = coinsIcon;
        this.bonusIcon = bonusIcon;
        this.headerLayout = headerLayout;
        this.bonusTitle = bonusTitle;
        this.topUpButton = topUpButton;
        this.textCountdown = textCountdown;
        this.pageTitleText = pageTitleText;
        this.textCoins = textCoins;
        this.textBonus = textBonus;
        this.titleText = titleText;
        this.topUpRecordText = topUpRecordText;
        this.vipRecordText = vipRecordText;
        this.bonusRecordText = bonusRecordText;
        this.purchaseRecordText = purchaseRecordText;
    }

}
