package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_downloaded_list: containerLayout, recyclerView, emptyLayout, emptyTextView, btnDelete.
 */
public abstract class FragmentDownloadedListBinding extends ViewDataBinding {

    /**
     * Order must match the casts of bindings[1] to bindings[5] in
     * FragmentDownloadedListBindingImpl. emptyTextView and btnDelete are both TextViews, so
     * swapping them still compiles.
     */
    protected FragmentDownloadedListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout containerLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.LinearLayout emptyLayout
            , android.widget.TextView emptyTextView
            , android.widget.TextView btnDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyTextView = emptyTextView;
        this.btnDelete = btnDelete;
    }

    /**
     * Final, assigned once in the constructor above; each refers to one view for the life of the
     * binding.
     */
    public final android.widget.LinearLayout containerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout emptyLayout;
    public final android.widget.TextView emptyTextView;
    public final android.widget.TextView btnDelete;
}
