package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_downloading_list.xml that its screen reads; FragmentDownloadingListBindingImpl fills them.
 */
public abstract class FragmentDownloadingListBinding extends ViewDataBinding {

    /**
     * Final fields, set once in the constructor, so each refers to one view for the life of the
     * binding.
     */
    public final android.widget.RelativeLayout headerLayout;

    public final android.widget.TextView statusTextView;

    public final android.widget.TextView countTextView;

    public final tv.alneto.alneto.activity.cache.downloading.DownloadingListView downloadingListView;

    public final android.widget.RelativeLayout containerLayout;

    /**
     * Order must match the casts of bindings[1] to bindings[5] in
     * FragmentDownloadingListBindingImpl. statusTextView and countTextView share a type, so
     * swapping them still compiles.
     */
    protected FragmentDownloadingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout headerLayout
        , android.widget.TextView statusTextView
        , android.widget.TextView countTextView
        , tv.alneto.alneto.activity.cache.downloading.DownloadingListView downloadingListView
        , android.widget.RelativeLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.statusTextView = statusTextView;
        this.countTextView = countTextView;
        this.downloadingListView = downloadingListView;
        this.containerLayout = containerLayout;
    }

}
