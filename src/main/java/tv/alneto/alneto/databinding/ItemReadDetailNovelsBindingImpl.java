/*
 * Maps a six-view item layout into the fields of ItemReadDetailNovelsBinding. The RelativeLayout
 * root fills slot 0 and the five listed ids fill slots 1 to 5. The private constructor casts them
 * in the base constructor's parameter order, then resets the root's tag, registers the binding on
 * the root and posts a first rebind. Nothing is bound from data, so rebinds only zero the dirty
 * flag.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ItemReadDetailNovelsBindingImpl extends ItemReadDetailNovelsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_root, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.item_tag_text, 3);
        sViewsWithIds.put(R.id.iv_new_flag, 4);
        // Mapping the ids to slots: item_root 1, cover_image 2, item_tag_text 3, iv_new_flag 4,
        // item_author_text 5.
        sViewsWithIds.put(R.id.item_author_text, 5);
    }

    private long mDirtyFlags = -1;

    public ItemReadDetailNovelsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids, so index 5 is the last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ItemReadDetailNovelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // containerLayout gets slot 0, the root; rowLayout gets item_root (slot 1). coverImage
        // gets iv_new_flag (slot 4) and avatarImage gets cover_image (slot 2). titleText takes
        // item_tag_text (slot 3) and authorText takes item_author_text (slot 5).
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // containerLayout is the root, so this resets the root view's tag after mapping.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and posts the first rebind, after which hasPendingBindings
        // turns false.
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
        // Every variable id is accepted and ignored.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this returns false for every id.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
