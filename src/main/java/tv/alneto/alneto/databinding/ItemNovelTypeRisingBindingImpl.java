/*
 * Binds a section layout with a RelativeLayout root, a title text and a RecyclerView. The public
 * constructor maps the views into a three-slot array. The private one passes slots 2 and 1 to the
 * base as list and titleText, keeps slot 0 privately, then tags the root and schedules a first
 * rebind. With no bound expressions, the dirty flag only records whether that rebind is still
 * pending.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ItemNovelTypeRisingBindingImpl extends ItemNovelTypeRisingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        // R.id.list fills slot 2, which the constructor casts to RecyclerView for the list field.
        sViewsWithIds.put(R.id.list, 2);
    }

    /**
     * Root view from slot 0, held here because the base class has no field for it; used only to
     * clear its tag.
     */
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemNovelTypeRisingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: 3 slots, holding the root at 0, tv_title at 1 and list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock makes hasPendingBindings report false from here on.
            mDirtyFlags = 0;
        }
    }

    private ItemNovelTypeRisingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping no longer needs it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, and the call reports true.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before the rebind is posted, so a concurrent
        // hasPendingBindings already sees it as pending.
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist (count 0), so this always answers false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
