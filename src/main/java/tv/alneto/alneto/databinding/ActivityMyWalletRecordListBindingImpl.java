/*
 * Builds the wallet record list binding. mapBindings fills five slots; the root RelativeLayout in
 * slot 0 becomes emptyLayout, and four id-mapped views fill the rest. Because no variables are
 * bound, invalidateAll, hasPendingBindings and executeBindings only set, test and clear a one-bit
 * dirty mask.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ActivityMyWalletRecordListBindingImpl extends ActivityMyWalletRecordListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.backImageView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    private long mDirtyFlags = -1L;

    public ActivityMyWalletRecordListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots is the highest table index, 4, plus one; slot 0 is taken by the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.container maps to slot 4, which is cast to FrameLayout and passed as rootLayout,
        // while the actual root from slot 0 becomes emptyLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            );
        // emptyLayout is the root view, so this clears the root's tag before setRootTag attaches
        // the binding to it.
        this.emptyLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
