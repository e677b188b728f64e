package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_download_list.xml without variables; it only hands the views with an id to FragmentDownloadListBinding.
 */
public class FragmentDownloadListBindingImpl extends FragmentDownloadListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root view, so ids start at 1. The top index, 3, gives the array size of
        // 4.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.download_list_view, 1);
        sViewsWithIds.put(R.id.download_empty_text, 2);
        sViewsWithIds.put(R.id.btn_delete, 3);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1L sets every bit, so a rebind counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    public FragmentDownloadListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus the three ids in sViewsWithIds. Raise it with every id added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (tv.alneto.alneto.activity.cache.download.DownloadListView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view once the plain tag is cleared, so the binding can
        // be found from the view.
        setRootTag(root);
        // Marks the binding dirty. executeBindings has nothing to set and only clears the flag.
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
