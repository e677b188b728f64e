package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of activity_search_start.xml without variables; it only hands the views with an id to ActivitySearchStartBinding.
 */
public class ActivitySearchStartBindingImpl extends ActivitySearchStartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match the cast position in the private constructor; index 0 is
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.search_layout, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        // Ids and field names differ: search_text becomes hintText, and search_empty_text becomes
        // emptyText.
        sViewsWithIds.put(R.id.search_text, 3);
        sViewsWithIds.put(R.id.search_empty_text, 4);
        sViewsWithIds.put(R.id.search_history_list, 5);
        sViewsWithIds.put(R.id.search_suggestion_list, 6);
        sViewsWithIds.put(R.id.search_result_list, 7);
    }
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings is true until the first executeBindings clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 is the root at index 0 plus the seven mapped views at indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view's type in the layout no longer matches its cast here, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind; executeBindings only clears it, because
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
