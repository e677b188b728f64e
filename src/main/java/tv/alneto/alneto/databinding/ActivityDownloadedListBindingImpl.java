/*
 * Binds the downloaded list layout. A static table assigns eight view ids to slots 1 to 8.
 * mapBindings fills a nine-element array whose slot 0 is the root RelativeLayout, and the
 * constructor casts the slots into ActivityDownloadedListBinding's parameters. One synchronized
 * flag word is the only binding state: invalidateAll sets it to 1, hasPendingBindings tests it,
 * and executeBindings clears it without touching any view.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ActivityDownloadedListBindingImpl extends ActivityDownloadedListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.backImageView, 2);
        sViewsWithIds.put(R.id.layout_select_all, 3);
        sViewsWithIds.put(R.id.iv_select_all, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_edite, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Begins as -1, all bits dirty, before invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDownloadedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 9 covers the root at index 0 plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is btn_cancel 5, btn_edite 6, layout_select_all 3, container 8,
        // top_layout 1, backImageView 2, iv_select_all 4, tv_title 7. Each cast must match the
        // view type at that slot, or a ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[3]
                , (FrameLayout) bindings[8]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[7]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind. Any check of hasPendingBindings reports
        // true until executeBindings zeroes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
