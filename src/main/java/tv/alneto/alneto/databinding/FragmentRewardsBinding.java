package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_rewards.xml that its screen reads; FragmentRewardsBindingImpl fills them.
 */
public abstract class FragmentRewardsBinding extends ViewDataBinding {

    public final android.widget.ImageView backView;

    public final android.widget.ImageView infoView;

    public final android.widget.TextView bonusText;

    public final android.widget.TextView signDaysText;

    public final androidx.recyclerview.widget.RecyclerView signRecyclerView;

    public final android.widget.TextView claimButton;

    public final android.widget.ImageView gameButton;

    public final android.widget.LinearLayout taskLayout;

    public final androidx.recyclerview.widget.RecyclerView taskRecyclerView;

    /**
     * Arguments arrive by position. backView, infoView and gameButton are ImageViews, bonusText,
     * signDaysText and claimButton are TextViews, and there are two RecyclerViews. A swap within
     * any of these groups compiles but binds the wrong view.
     */
    protected FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backView
        , android.widget.ImageView infoView
        , android.widget.TextView bonusText
        , android.widget.TextView signDaysText
        , androidx.recyclerview.widget.RecyclerView signRecyclerView
        , android.widget.TextView claimButton
        , android.widget.ImageView gameButton
        , android.widget.LinearLayout taskLayout
        , androidx.recyclerview.widget.RecyclerView taskRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.infoView = infoView;
        this.bonusText = bonusText;
        this.signDaysText = signDaysText;
        this.signRecyclerView = signRecyclerView;
        this.claimButton = claimButton;
        this.gameButton = gameButton;
        this.taskLayout = taskLayout;
        this.taskRecyclerView = taskRecyclerView;
    }

}
