package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_mine: userLayout, headImage, nameText, idText, settingImage, walletLayout, coinsText, bonusText, topUpButton, vipLayout, vipText, vipStatusText, recordLayout, recordTitleText, recordRecyclerView, menuRecyclerView.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Subclasses pass the views strictly by position. Several neighbours share a type, such as
     * coinsText and bonusText. Swapping two of them still compiles, and each field then points at
     * the other view.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout userLayout
            , com.google.android.material.imageview.ShapeableImageView headImage
            , android.widget.TextView nameText
            , android.widget.TextView idText
            , android.widget.ImageView settingImage
            , android.widget.LinearLayout walletLayout
            , android.widget.TextView coinsText
            , android.widget.TextView bonusText
            , android.widget.TextView topUpButton
            , android.widget.LinearLayout vipLayout
            , android.widget.TextView vipText
            , android.widget.TextView vipStatusText
            , android.widget.LinearLayout recordLayout
            , android.widget.TextView recordTitleText
            , androidx.recyclerview.widget.RecyclerView recordRecyclerView
            , androidx.recyclerview.widget.RecyclerView menuRecyclerView
    ) {
        // _localFieldCount tells the base class how many observable fields to watch. The base
        // class takes it from the subclass unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.userLayout = userLayout;
        this.headImage = headImage;
        this.nameText = nameText;
        this.idText = idText;
        this.settingImage = settingImage;
        this.walletLayout = walletLayout;
        this.coinsText = coinsText;
        this.bonusText = bonusText;
        this.topUpButton = topUpButton;
        this.vipLayout = vipLayout;
        this.vipText = vipText;
        this.vipStatusText = vipStatusText;
        this.recordLayout = recordLayout;
        this.recordTitleText = recordTitleText;
        this.recordRecyclerView = recordRecyclerView;
        this.menuRecyclerView = menuRecyclerView;
    }

    /**
     * Each field is set once in the constructor and never changes. A field is null when the
     * inflated layout has no view with its id.
     */
    public final android.widget.LinearLayout userLayout;
    public final com.google.android.material.imageview.ShapeableImageView headImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView idText;
    public final android.widget.ImageView settingImage;
    public final android.widget.LinearLayout walletLayout;
    public final android.widget.TextView coinsText;
    public final android.widget.TextView bonusText;
    public final android.widget.TextView topUpButton;
    public final android.widget.LinearLayout vipLayout;
    public final android.widget.TextView vipText;
    public final android.widget.TextView vipStatusText;
    public final android.widget.LinearLayout recordLayout;
    public final android.widget.TextView recordTitleText;
    public final androidx.recyclerview.widget.RecyclerView recordRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView menuRecyclerView;
}
