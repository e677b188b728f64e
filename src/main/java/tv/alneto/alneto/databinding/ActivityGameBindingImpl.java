/*
 * Binds the game screen's layout to typed view references. A static table gives each view id a
 * slot, mapBindings fills a 19-slot array from the inflated view tree, and the private constructor
 * casts every slot and passes it to the superclass in a fixed order. The layout binds no
 * variables, so the only state is the dirty mask: invalidateAll sets it, hasPendingBindings reads
 * it, and executeBindings clears it without touching any view.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.view.LuckyView;
import tv.alneto.alneto.R;

public class ActivityGameBindingImpl extends ActivityGameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each put ties a view id to a slot in the bindings array; if an id is absent here, nothing
     * fills its slot and the constructor passes null for it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.iv_game_top, 1);
        sViewsWithIds.put(R.id.wheel_layout, 2);
        sViewsWithIds.put(R.id.lucky_view, 3);
        sViewsWithIds.put(R.id.iv_start, 4);
        sViewsWithIds.put(R.id.game_title_text, 5);
        sViewsWithIds.put(R.id.bottom_view, 6);
        sViewsWithIds.put(R.id.iv_store, 7);
        sViewsWithIds.put(R.id.draw_tip_layout, 8);
        sViewsWithIds.put(R.id.tv_chance, 9);
        sViewsWithIds.put(R.id.tv_start_draw, 10);
        sViewsWithIds.put(R.id.rl_start_draw, 11);
        sViewsWithIds.put(R.id.tv_no_chance, 12);
        sViewsWithIds.put(R.id.draw_info_layout, 13);
        sViewsWithIds.put(R.id.game_rule_text, 14);
        sViewsWithIds.put(R.id.game_tip_text, 15);
        sViewsWithIds.put(R.id.top_layout, 16);
        sViewsWithIds.put(R.id.backImageView, 17);
        sViewsWithIds.put(R.id.loading_image, 18);
    }
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * runs; invalidateAll narrows the mask to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length, 19, must be one more than the highest slot in the table, 18, because
        // slot 0 is reserved for the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass parameter order exactly. For example,
        // R.id.lucky_view maps to slot 3, which is cast to LuckyView and passed as the eleventh
        // view. If a view's type in the layout changes, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[17]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (LuckyView) bindings[3]
            , (ImageView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag once the bindings array has been built, leaving the tag free for
        // the app.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the dirty bit and calling requestRebind schedules a first binding pass, so the
        // binding is settled after construction.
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
            // Accepts any variable id and value, stores nothing, and reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
