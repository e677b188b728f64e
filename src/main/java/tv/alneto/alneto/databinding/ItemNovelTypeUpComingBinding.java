/*
 * Holds the com.youth.banner Banner view and the title text of a section layout as public final
 * fields, assigned once in the protected constructor.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNovelTypeUpComingBinding extends ViewDataBinding {

    protected ItemNovelTypeUpComingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.youth.banner.Banner banner, androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);


        this.banner = banner;
        this.titleText = titleText;
    }

    public final com.youth.banner.Banner banner;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
}
