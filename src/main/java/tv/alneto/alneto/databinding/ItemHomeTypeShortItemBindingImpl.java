package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding without variables for item_home_type_short_item; it only hands out the view references.
 */
public class ItemHomeTypeShortItemBindingImpl extends ItemHomeTypeShortItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array (0 is the root)
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.cover_image, 2);
        sViewsWithIds.put(R.id.tag_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        // Indices 1 to 5 must follow the cast order in the private constructor; the root at 0 has
        // no entry.
        sViewsWithIds.put(R.id.episode_text, 5);
    }

    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public ItemHomeTypeShortItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the five id'd views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags under the lock, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    private ItemHomeTypeShortItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it; setRootTag then attaches
        // this binding to the root.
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
        // Returns true for any id and keeps nothing, since there are no variables.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
