/*
 * Binds an item layout whose root is an ExposureRelativeLayout holding a cover image and a text
 * view, exposing them through the fields of ItemNovelTypeFallsItemBinding. The root fills slot 0
 * of the mapped array and becomes itemLayout, so no separate root field is kept. Construction maps
 * the views, clears the root's tag, registers the binding on the root and schedules a first rebind
 * that only resets the dirty flag.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ItemNovelTypeFallsItemBindingImpl extends ItemNovelTypeFallsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        // item_name_text lands in slot 2, which the constructor hands over as titleText.
        sViewsWithIds.put(R.id.item_name_text, 2);
    }

    private long mDirtyFlags = -1;

    public ItemNovelTypeFallsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus cover_image and item_name_text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ItemNovelTypeFallsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Resets the root view's plain tag after mapping; the binding itself is attached on the
        // next line through setRootTag.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction until the scheduled rebind has run executeBindings and
                // zeroed the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, stores nothing and reports true.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the rebind instead of running it now, so several invalidations before the next
        // frame lead to one executeBindings pass.
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so every id falls to the default and
        // no rebind follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
