/*
 * Binds a layout with a RelativeLayout root, a loading view and a ViewPager2, and passes the last
 * two to the superclass as fields. The static viewIdMap tells mapBindings which array slot each
 * view id fills. The constructor casts those slots and then marks the binding dirty so that a
 * rebind is requested. There are no variables or observed fields, so the dirty flag only moves
 * from all ones to 0x1 and then to zero.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBaseActivityMainOldBindingImpl extends AppBaseActivityMainOldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot 0 belongs to the root, so mapped ids start at 1. The array size given to
        // mapBindings (3) must be one more than the largest slot listed here.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(tv.alneto.alneto.R.id.loading_view, 1);
        viewIdMap.put(tv.alneto.alneto.R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public AppBaseActivityMainOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private AppBaseActivityMainOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.alneto.alneto.view.MainScrollViewPager2) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // The layout root comes from slot 0 and is held only in this class, not in the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Setting 0x1 before requestRebind makes hasPendingBindings report true until
        // executeBindings runs and clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end
    */
}
