package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of dialog_video_num_list_item.xml without variables; it only hands the views with an id to DialogVideoNumListItemBinding.
 */
public class DialogVideoNumListItemBindingImpl extends DialogVideoNumListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.episode_frame, 1);
        sViewsWithIds.put(R.id.episode_title, 2);
        sViewsWithIds.put(R.id.episode_end_icon, 3);
        sViewsWithIds.put(R.id.episode_divider, 4);
    }
    /**
     * The root is exposed as rootLayout, so no separate mboundView0 is kept.
     */
    private long mDirtyFlags = -1L;

    public DialogVideoNumListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5: slot 0 for the root, and slots 1 to 4 from episode_frame, episode_title,
        // episode_end_icon and episode_divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogVideoNumListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // divider is cast only to View, so any view type works for episode_divider. The other
        // casts throw ClassCastException if the layout changes their type.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // This is the same view as root. Its tag is cleared before setRootTag stores this binding
        // there.
        this.rootLayout.setTag(null);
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
