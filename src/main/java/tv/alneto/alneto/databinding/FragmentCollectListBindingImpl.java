package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_collect_list.xml without variables; it only hands the views with an id to FragmentCollectListBinding.
 */
public class FragmentCollectListBindingImpl extends FragmentCollectListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Index 0 is kept for the root view, so ids start at 1. The highest index, 8, fixes the array
     * size of 9 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.collect_refresh_layout, 1);
        sViewsWithIds.put(R.id.collect_recycler_view, 2);
        sViewsWithIds.put(R.id.collect_layout_empty, 3);
        sViewsWithIds.put(R.id.btn_explore, 4);
        sViewsWithIds.put(R.id.collect_layout_no_network, 5);
        sViewsWithIds.put(R.id.btn_retry, 6);
        sViewsWithIds.put(R.id.layout_delete, 7);
        sViewsWithIds.put(R.id.collect_selected_count, 8);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1L sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentCollectListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the root plus the eight ids in sViewsWithIds. Adding an id there means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCollectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Each cast here and above must match the view type at that id in the layout, or
        // construction throws ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view after its plain tag is cleared, so the binding can
        // be found from the view later.
        setRootTag(root);
        // Starts with the dirty bit set. executeBindings has no values to write and only clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this, so a write made from another thread is seen by hasPendingBindings and
        // executeBindings.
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
