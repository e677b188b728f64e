package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_novel.xml without variables; it only hands the views with an id to FragmentNovelBinding.
 */
public class FragmentNovelBindingImpl extends FragmentNovelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.insideRootLayout, 1);
        sViewsWithIds.put(R.id.reward_img, 2);
        sViewsWithIds.put(R.id.novel_refresh_layout, 3);
        sViewsWithIds.put(R.id.novel_recycler_view, 4);
        sViewsWithIds.put(R.id.novel_empty_layout, 5);
        sViewsWithIds.put(R.id.novel_no_network, 6);
        sViewsWithIds.put(R.id.reload_img, 7);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Nonzero until executeBindings runs, so hasPendingBindings answers true before the first
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentNovelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A length of 8 means seven mapped views at 1 to 7 plus the root at 0. Adding an id here
        // needs this number raised by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentNovelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // The layout root must be a RelativeLayout, or this cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag so setRootTag can attach this binding to the root view.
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
            // There is nothing to bind, so this only marks the binding up to date.
            mDirtyFlags = 0;
        }
    }
}
