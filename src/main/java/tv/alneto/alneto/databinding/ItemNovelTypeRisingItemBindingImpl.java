/*
 * Maps a nine-view item layout into the fields of ItemNovelTypeRisingItemBinding. The
 * ExposureRelativeLayout root takes slot 0 and the eight listed ids fill slots 1 to 8. The private
 * constructor then reorders the slots into the base constructor's parameter order. Nothing is
 * bound from data, so the first scheduled rebind only clears the dirty flag.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ItemNovelTypeRisingItemBindingImpl extends ItemNovelTypeRisingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_root, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.item_tag_text, 3);
        // item_name_text (slot 4) is passed as subtitleText and item_title_text (slot 5) as
        // titleText; item_tag_text (slot 3) becomes tagText.
        sViewsWithIds.put(R.id.item_name_text, 4);
        sViewsWithIds.put(R.id.item_title_text, 5);
        sViewsWithIds.put(R.id.item_author2_text, 6);
        sViewsWithIds.put(R.id.item_count_text, 7);
        sViewsWithIds.put(R.id.item_date_text, 8);
    }

    private long mDirtyFlags = -1;

    public ItemNovelTypeRisingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped ids, so the largest index, 8, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ItemNovelTypeRisingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first because the base constructor takes itemRoot before exposureLayout, and
        // slot 0, the root, is the second argument. Each cast must match the view class in the
        // layout or a ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
        // exposureLayout holds slot 0, the root, so this resets the root view's tag after mapping.
        this.exposureLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and posts the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the posted rebind has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted, nothing is stored, and true is returned.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no change can trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
