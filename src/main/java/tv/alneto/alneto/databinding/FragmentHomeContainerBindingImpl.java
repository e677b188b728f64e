package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_home_container.xml without variables; it only hands the views with an id to FragmentHomeContainerBinding.
 */
public class FragmentHomeContainerBindingImpl extends FragmentHomeContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root view, so ids start at 1. The top index, 2, gives the array size of
        // 3.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.home_tab_bar, 1);
        sViewsWithIds.put(R.id.home_rv_tabs, 2);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1L sets every bit, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus two ids. Raise it with each id added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view once the plain tag is cleared.
        setRootTag(root);
        // Marks the binding dirty. executeBindings only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so a write from another thread is seen by the other methods.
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
