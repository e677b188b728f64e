package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_download_list.xml that its screen reads; FragmentDownloadListBindingImpl fills them.
 */
public abstract class FragmentDownloadListBinding extends ViewDataBinding {

    public final tv.alneto.alneto.activity.cache.download.DownloadListView downloadListView;

    public final android.widget.TextView emptyTextView;

    public final android.widget.RelativeLayout containerLayout;

    /**
     * Order must match the casts of bindings[1] to bindings[3] in FragmentDownloadListBindingImpl.
     */
    protected FragmentDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tv.alneto.alneto.activity.cache.download.DownloadListView downloadListView
        , android.widget.TextView emptyTextView
        , android.widget.RelativeLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final fields, set once here, so each refers to the same view for the life of the
        // binding.
        this.downloadListView = downloadListView;
        this.emptyTextView = emptyTextView;
        this.containerLayout = containerLayout;
    }

}
