package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_downloading_list.xml without variables; it only hands the views with an id to FragmentDownloadingListBinding.
 */
public class FragmentDownloadingListBindingImpl extends FragmentDownloadingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root view, so ids start at 1. The top index, 5, gives the array size of
        // 6.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.txt_all_start, 1);
        sViewsWithIds.put(R.id.downloading_status_text, 2);
        sViewsWithIds.put(R.id.downloading_count_text, 3);
        sViewsWithIds.put(R.id.downloading_list_view, 4);
        sViewsWithIds.put(R.id.cl_delete, 5);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1L sets every bit, so the binding is pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentDownloadingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the root plus the five ids in sViewsWithIds. Raise it when one is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (tv.alneto.alneto.activity.cache.downloading.DownloadingListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view once the plain tag is cleared, so the binding can
        // be found from the view.
        setRootTag(root);
        // Marks the binding dirty. The first executeBindings only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so a write from another thread is seen by hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
