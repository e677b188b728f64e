package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of layout_search_popular_list_item.xml without variables; it only hands the views with an id to LayoutSearchPopularListItemBinding.
 */
public class LayoutSearchPopularListItemBindingImpl extends LayoutSearchPopularListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids map to indices 1 to 7. The private constructor's casts read them in the same
        // order.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.search_popular_rank, 1);
        sViewsWithIds.put(R.id.search_popular_cover, 2);
        sViewsWithIds.put(R.id.search_popular_icon, 3);
        sViewsWithIds.put(R.id.search_popular_title, 4);
        sViewsWithIds.put(R.id.search_popular_subtitle, 5);
        sViewsWithIds.put(R.id.search_popular_duration, 6);
        sViewsWithIds.put(R.id.search_popular_count, 7);
    }
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutSearchPopularListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array holds 8 slots: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSearchPopularListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is a ShapeableImageView, 3 an ImageView and the rest TextViews. The layout must
        // agree, or a cast throws.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root at index 0 must be a RelativeLayout, or the cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One dirty bit is left set, so the first pending-bindings pass runs executeBindings and
        // clears it.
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
        // There are no variables in this layout, so the id and value are ignored.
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
            mDirtyFlags = 0;
        }
    }
}
