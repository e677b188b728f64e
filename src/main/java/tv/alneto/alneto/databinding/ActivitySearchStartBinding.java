package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_search_start.xml that its screen reads; ActivitySearchStartBindingImpl fills them.
 */
public abstract class ActivitySearchStartBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout searchLayout;

    public final android.widget.EditText searchInput;

    /**
     * Filled from the view with id search_text, not an id named after this field.
     */
    public final android.widget.TextView hintText;

    /**
     * Filled from the view with id search_empty_text.
     */
    public final android.widget.TextView emptyText;

    public final androidx.recyclerview.widget.RecyclerView historyList;

    public final androidx.recyclerview.widget.RecyclerView suggestionList;

    public final androidx.recyclerview.widget.RecyclerView resultList;

    /**
     * Parameter order must match the bindings indices 1 to 7 used by
     * ActivitySearchStartBindingImpl; each field is set once here and never changes.
     */
    protected ActivitySearchStartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout searchLayout
        , android.widget.EditText searchInput
        , android.widget.TextView hintText
        , android.widget.TextView emptyText
        , androidx.recyclerview.widget.RecyclerView historyList
        , androidx.recyclerview.widget.RecyclerView suggestionList
        , androidx.recyclerview.widget.RecyclerView resultList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.hintText = hintText;
        this.emptyText = emptyText;
        this.historyList = historyList;
        this.suggestionList = suggestionList;
        this.resultList = resultList;
    }

}
