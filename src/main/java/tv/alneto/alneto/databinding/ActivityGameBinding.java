package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_game.xml that have an id, in the order of the arguments ActivityGameBindingImpl passes.
 */
public abstract class ActivityGameBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout bottomView;

    public final android.widget.RelativeLayout titleLayout;

    public final android.widget.RelativeLayout drawInfoView;

    public final android.widget.RelativeLayout drawTipView;

    public final android.widget.RelativeLayout startDrawView;

    public final android.widget.ImageView backView;

    public final android.widget.ImageView storeIcon;

    public final android.widget.ImageView topView;

    public final android.widget.ImageView startIcon;

    public final android.widget.RelativeLayout wheelLayout;

    /**
     * This field is typed as the app's LuckyView, so the view in the layout must be that class or
     * a subclass. Otherwise the cast that fills this field throws ClassCastException.
     */
    public final tv.alneto.alneto.view.LuckyView luckyView;

    public final android.widget.ImageView loadingView;

    public final android.widget.TextView noChanceView;

    public final android.widget.TextView chanceText;

    public final android.widget.TextView startDrawText;

    public final android.widget.TextView titleText;

    public final android.widget.TextView ruleText;

    public final android.widget.TextView tipText;

    /**
     * Eighteen views, stored in field order. Six RelativeLayout, five ImageView and six TextView
     * arguments share a type with others, so only the order keeps each field on its intended view.
     * The compiler does not catch a swap.
     */
    protected ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout bottomView
        , android.widget.RelativeLayout titleLayout
        , android.widget.RelativeLayout drawInfoView
        , android.widget.RelativeLayout drawTipView
        , android.widget.RelativeLayout startDrawView
        , android.widget.ImageView backView
        , android.widget.ImageView storeIcon
        , android.widget.ImageView topView
        , android.widget.ImageView startIcon
        , android.widget.RelativeLayout wheelLayout
        , tv.alneto.alneto.view.LuckyView luckyView
        , android.widget.ImageView loadingView
        , android.widget.TextView noChanceView
        , android.widget.TextView chanceText
        , android.widget.TextView startDrawText
        , android.widget.TextView titleText
        , android.widget.TextView ruleText
        , android.widget.TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.titleLayout = titleLayout;
        this.drawInfoView = drawInfoView;
        this.drawTipView = drawTipView;
        this.startDrawView = startDrawView;
        this.backView = backView;
        this.storeIcon = storeIcon;
        this.topView = topView;
        this.startIcon = startIcon;
        this.wheelLayout = wheelLayout;
        this.luckyView = luckyView;
        this.loadingView = loadingView;
        this.noChanceView = noChanceView;
        this.chanceText = chanceText;
        this.startDrawText = startDrawText;
        this.titleText = titleText;
        this.ruleText = ruleText;
        this.tipText = tipText;
    }

}
