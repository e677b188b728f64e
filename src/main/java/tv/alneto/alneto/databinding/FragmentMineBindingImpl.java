package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding without variables for fragment_mine; it only hands out the view references.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Null because this layout binds no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array (0 is the root)
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 16 without gaps. Each index must match the position of the same
        // view in the cast list of the private constructor below.
        sViewsWithIds.put(R.id.user_layout, 1);
        sViewsWithIds.put(R.id.head_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.id_text, 4);
        sViewsWithIds.put(R.id.setting_image, 5);
        sViewsWithIds.put(R.id.wallet_layout, 6);
        sViewsWithIds.put(R.id.coins_text, 7);
        sViewsWithIds.put(R.id.bonus_text, 8);
        sViewsWithIds.put(R.id.top_up_button, 9);
        sViewsWithIds.put(R.id.vip_layout, 10);
        sViewsWithIds.put(R.id.vip_text, 11);
        sViewsWithIds.put(R.id.vip_status_text, 12);
        sViewsWithIds.put(R.id.record_layout, 13);
        sViewsWithIds.put(R.id.record_title_text, 14);
        sViewsWithIds.put(R.id.record_recycler_view, 15);
        sViewsWithIds.put(R.id.menu_recycler_view, 16);
    }

    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Every bit starts set, so the binding counts as pending from the moment the object exists. It
     * stays pending until invalidateAll narrows the flags to one bit.
     */
    private long mDirtyFlags = -1;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length is the highest index plus one for the root. Here that is 16 mapped
        // views plus index 0, giving 17. A smaller length would put a mapped index outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        );
        // The layout root must be a NestedScrollView, or this cast throws ClassCastException while
        // the binding is built.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's plain tag, which held the layout marker, before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which does nothing but clear the flag
        // again.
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
        // Nothing is stored because the layout has no variables.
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
        // With zero observed fields, no change is ever reported here.
        return false;
    }
}
