/*
 * Holds final references to five wallet record list views: a FrameLayout, a header RelativeLayout,
 * a back icon, an empty-state RelativeLayout and a title. These references are fixed once the
 * subclass's constructor call returns.
 */
package tv.alneto.alneto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyWalletRecordListBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    public final RelativeLayout headerLayout;

    public final ImageView backIcon;

    public final RelativeLayout emptyLayout;

    public final AppCompatTextView titleText;

    /**
     * Subclasses must pass views in this order. The two RelativeLayout parameters share a type, so
     * swapping them compiles but binds each field to the other view.
     */
    protected ActivityMyWalletRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
        , RelativeLayout headerLayout
        , ImageView backIcon
        , RelativeLayout emptyLayout
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.backIcon = backIcon;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
    }

}
