package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_record_list.xml without variables; it only hands the views with an id to FragmentRecordListBinding.
 */
public class FragmentRecordListBindingImpl extends FragmentRecordListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.record_magic_indicator, 2);
        sViewsWithIds.put(R.id.all_select, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_right, 5);
        // The view with this id must be a MainScrollViewPager2, or the cast at index 6 throws.
        sViewsWithIds.put(R.id.record_view_pager, 6);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Nonzero until executeBindings clears it, so the binding reports pending work until the first
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecordListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A length of 7 holds the root at index 0 and six mapped views at indices 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (tv.alneto.alneto.view.MainScrollViewPager2) bindings[6]
            );
        // The layout root must be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag so setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // With no expressions, executing only resets the pending flag.
            mDirtyFlags = 0;
        }
    }
}
