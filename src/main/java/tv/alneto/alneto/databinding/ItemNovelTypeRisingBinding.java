/*
 * Exposes the RecyclerView and title text of a section layout as public final fields, assigned
 * once in the protected constructor from views the subclass has mapped.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNovelTypeRisingBinding extends ViewDataBinding {

    protected ItemNovelTypeRisingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView list, androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.list = list;
        this.titleText = titleText;
    }

    public final androidx.recyclerview.widget.RecyclerView list;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
}
