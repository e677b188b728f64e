/*
 * Holds the single TextView of a tag item layout as a public final field, set once by the
 * protected constructor.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemReadDetailTagBinding extends ViewDataBinding {

    protected ItemReadDetailTagBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tagText
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.tagText = tagText;
    }

    public final android.widget.TextView tagText;
}
