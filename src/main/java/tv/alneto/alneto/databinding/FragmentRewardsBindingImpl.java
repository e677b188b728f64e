package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_rewards.xml without variables; it only hands the views with an id to FragmentRewardsBinding.
 */
public class FragmentRewardsBindingImpl extends FragmentRewardsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.backImageView, 1);
        sViewsWithIds.put(R.id.rewards_info, 2);
        sViewsWithIds.put(R.id.rewards_bonus_text, 3);
        sViewsWithIds.put(R.id.rewards_sign_days, 4);
        sViewsWithIds.put(R.id.rewards_sign_list, 5);
        sViewsWithIds.put(R.id.rewards_claim, 6);
        sViewsWithIds.put(R.id.btn_game, 7);
        sViewsWithIds.put(R.id.rewards_task_layout, 8);
        sViewsWithIds.put(R.id.rewards_task_list, 9);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Nonzero keeps hasPendingBindings true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRewardsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A length of 10 is nine mapped views at 1 to 9 plus the root at 0. A smaller length would
        // put an index outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // The layout root must be a RelativeLayout, or this cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only marks the binding done.
            mDirtyFlags = 0;
        }
    }
}
