package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding without variables for fragment_shorts_list; it only hands out the view references.
 */
public class FragmentShortsListBindingImpl extends FragmentShortsListBinding {

    /**
     * No layouts are included, so mapBindings is given null and only the ids below are collected.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // layout view ids and their index in the bindings array (0 is the root)
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must match the order of the casts in the private constructor: slot 1
        // becomes the video view, slot 5 the retry button.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.loading_image, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.no_network_layout, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
    }

    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before invalidateAll
     * first runs.
     */
    private long mDirtyFlags = -1;

    public FragmentShortsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots are the root at 0 plus the five ids above; adding an id to the map means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private FragmentShortsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // The layout root must be a FrameLayout, or this cast throws.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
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
        // Returns true for any id and stores nothing, so setting a variable never changes a view.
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
