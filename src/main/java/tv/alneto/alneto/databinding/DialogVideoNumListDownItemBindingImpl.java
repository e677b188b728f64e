package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of dialog_video_num_list_down_item.xml without variables; it only hands the views with an id to DialogVideoNumListDownItemBinding.
 */
public class DialogVideoNumListDownItemBindingImpl extends DialogVideoNumListDownItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.episode_selected_bg, 1);
        sViewsWithIds.put(R.id.episode_text, 2);
        sViewsWithIds.put(R.id.episode_subscribe_icon, 3);
        sViewsWithIds.put(R.id.episode_lock_icon, 4);
        sViewsWithIds.put(R.id.episode_download_badge, 5);
    }
    /**
     * There is no mboundView0 field here, because the root already has a public field, itemRoot.
     */
    private long mDirtyFlags = -1L;

    public DialogVideoNumListDownItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 6: the root at slot 0, plus episode_selected_bg through episode_download_badge at
        // slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogVideoNumListDownItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass as itemRoot, so the root needs no entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // This reads the itemRoot field the superclass just assigned, which is the same view as
        // root. Its tag is cleared before setRootTag stores this binding there.
        this.itemRoot.setTag(null);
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
