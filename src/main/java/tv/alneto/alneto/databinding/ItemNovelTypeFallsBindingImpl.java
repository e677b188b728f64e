/*
 * Binds a layout whose RelativeLayout root holds a title text view and a ViewPager2. The public
 * constructor has the data-binding library walk the view tree into a three-slot array. The private
 * constructor then hands those views to the base class and keeps the root for itself. Nothing is
 * bound from data, so the only state is a dirty-flag word that invalidateAll sets and
 * executeBindings clears.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ItemNovelTypeFallsBindingImpl extends ItemNovelTypeFallsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is passed to the base constructor as the AppCompatTextView argument and slot 2 as
        // the ViewPager2 argument; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.view_pager_falls, 2);
    }

    private final android.widget.RelativeLayout mboundView0;
    /**
     * The initializer value -1 (all bits set) is replaced by 1 when the constructor calls
     * invalidateAll; zero means no rebind is pending.
     */
    private long mDirtyFlags = -1;

    public ItemNovelTypeFallsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 3 is the root at index 0 plus the two ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ItemNovelTypeFallsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 2 comes
        // before slot 1. A view of another class under either id would throw ClassCastException
        // here.
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after the fields and root tag are in
        // place.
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
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
