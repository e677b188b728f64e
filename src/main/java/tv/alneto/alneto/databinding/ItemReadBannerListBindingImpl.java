/*
 * Binds a two-view item layout: an ExposureRelativeLayout root and a cover image. mapBindings
 * fills a two-slot array with the root at 0 and cover_image at 1, which become exposureLayout and
 * coverImage. The constructor then resets the root's tag, registers the binding on the root and
 * schedules a rebind that only clears the dirty flag.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ItemReadBannerListBindingImpl extends ItemReadBannerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // The only mapped id; the root needs no entry because it always takes slot 0.
        sViewsWithIds.put(R.id.cover_image, 1);
    }

    private long mDirtyFlags = -1;

    public ItemReadBannerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root plus cover_image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ItemReadBannerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order match here: 0 is the container, 1 the cover image.
        super(bindingComponent, root, 0
                , (tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
        // The root is exposureLayout, so its tag is reset here after mapping.
        this.exposureLayout.setTag(null);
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
        // Accepts any variable id and ignores the value.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change causes a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
