/*
 * Holds final references to six views of the language screen: a RelativeLayout, an icon, a
 * LinearLayout container, a RecyclerView list, and two text views. A subclass locates these views
 * and fixes them at construction.
 */
package tv.alneto.alneto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLngBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final ImageView iconView;

    public final LinearLayout listContainer;

    public final RecyclerView languageList;

    public final TextView titleText;

    public final AppCompatTextView confirmText;

    /**
     * AppCompatTextView extends TextView, so passing the two text views in swapped order still
     * compiles for titleText. The parameter order has to be kept by hand.
     */
    protected ActivityLngBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , ImageView iconView
        , LinearLayout listContainer
        , RecyclerView languageList
        , TextView titleText
        , AppCompatTextView confirmText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.listContainer = listContainer;
        this.languageList = languageList;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

}
