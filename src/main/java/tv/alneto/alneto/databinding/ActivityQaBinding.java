/*
 * Holds final references to three views of the QA screen, a RelativeLayout, a back icon and a
 * title, fixed by the subclass's constructor call.
 */
package tv.alneto.alneto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQaBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final ImageView backIcon;

    public final AppCompatTextView titleText;

    protected ActivityQaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , ImageView backIcon
        , AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backIcon = backIcon;
        this.titleText = titleText;
    }

}
