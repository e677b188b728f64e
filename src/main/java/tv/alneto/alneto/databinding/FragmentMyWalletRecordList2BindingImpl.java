package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_my_wallet_record_list2.xml without variables; it only hands the views with an id to FragmentMyWalletRecordList2Binding.
 */
public class FragmentMyWalletRecordList2BindingImpl extends FragmentMyWalletRecordList2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.record2_refresh_layout, 1);
        sViewsWithIds.put(R.id.record2_recycler_view, 2);
        sViewsWithIds.put(R.id.record2_empty_layout, 3);
        // retryLayout is filled from the view with id btn_retry_1. That view must be a
        // LinearLayout, or the cast below fails.
        sViewsWithIds.put(R.id.btn_retry_1, 4);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Stays nonzero until executeBindings runs, so hasPendingBindings reports true until then.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyWalletRecordList2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // A length of 5 covers the root at index 0 plus indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyWalletRecordList2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The layout root must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the plain tag from the root so setRootTag can register this binding on it
        // instead.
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
            // Nothing is bound, so running the bindings just marks them done.
            mDirtyFlags = 0;
        }
    }
}
