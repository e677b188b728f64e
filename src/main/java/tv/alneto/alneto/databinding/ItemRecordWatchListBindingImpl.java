package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of item_record_watch_list.xml without variables; it only hands the views with an id to ItemRecordWatchListBinding.
 */
public class ItemRecordWatchListBindingImpl extends ItemRecordWatchListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.watch_cover, 1);
        sViewsWithIds.put(R.id.watch_novel_tag, 2);
        sViewsWithIds.put(R.id.watch_new_flag, 3);
        sViewsWithIds.put(R.id.watch_select, 4);
        sViewsWithIds.put(R.id.watch_name, 5);
        sViewsWithIds.put(R.id.watch_tag_first, 6);
        sViewsWithIds.put(R.id.watch_tag_second, 7);
        sViewsWithIds.put(R.id.watch_current_episode, 8);
        sViewsWithIds.put(R.id.watch_total_episode, 9);
        sViewsWithIds.put(R.id.watch_time_text, 10);
        sViewsWithIds.put(R.id.watch_like_button, 11);
    }
    private long mDirtyFlags = -1L;

    public ItemRecordWatchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRecordWatchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        this.exposureLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
