/*
 * Maps an item layout with an ExposureRelativeLayout root into the four fields of
 * ItemNovelTypeShortItemBinding. mapBindings fills a four-slot array, and the private constructor
 * casts and reorders the slots. It then clears the root's tag, registers the binding on the root
 * and asks for a first rebind; rebinds only reset the dirty flag.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ItemNovelTypeShortItemBindingImpl extends ItemNovelTypeShortItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.item_tag_text, 2);
        // Slot 3 becomes titleText and slot 2 tagText, so the constructor passes them in the order
        // 3 then 2.
        sViewsWithIds.put(R.id.item_name_text, 3);
    }

    private long mDirtyFlags = -1;

    public ItemNovelTypeShortItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ItemNovelTypeShortItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // itemLayout is slot 0, the root, so the tag reset applies to the root view.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is posted, so hasPendingBindings reports true until
        // that rebind runs.
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field exists and the answer is always false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
