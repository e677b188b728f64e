/*
 * Binds a section layout whose RelativeLayout root holds a title text and a Banner view. The views
 * are mapped into a three-slot array. The private constructor passes slot 2 as the Banner and slot
 * 1 as the title to the base class, keeps the root, clears its tag and registers the binding on
 * it. The dirty flag only marks whether the first, empty rebind is still pending.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ItemNovelTypeUpComingBindingImpl extends ItemNovelTypeUpComingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        // R.id.banner fills slot 2, cast to Banner in the private constructor.
        sViewsWithIds.put(R.id.banner, 2);
    }

    /**
     * Slot 0, the root, kept only so its tag can be reset.
     */
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemNovelTypeUpComingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, tv_title at 1 and banner at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ItemNovelTypeUpComingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the Banner first, so slot 2 is passed before slot 1; a
        // mismatched view class throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.youth.banner.Banner) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and posts the first rebind after the fields and tags are ready.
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
        // Every variable is accepted and discarded, with true returned.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
