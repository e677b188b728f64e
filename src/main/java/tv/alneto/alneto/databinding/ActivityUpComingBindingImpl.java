package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of activity_up_coming.xml without variables; it only hands the views with an id to ActivityUpComingBinding.
 */
public class ActivityUpComingBindingImpl extends ActivityUpComingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root, so the twelve mapped views use indices 1 to 12, each matching one
        // cast below.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.up_coming_video, 1);
        // Some ids use camel case and others use underscores; each must match the layout exactly
        // or the view is not mapped.
        sViewsWithIds.put(R.id.preViewImg, 2);
        sViewsWithIds.put(R.id.btnPlayIco, 3);
        sViewsWithIds.put(R.id.up_coming_error, 4);
        sViewsWithIds.put(R.id.up_coming_play, 5);
        sViewsWithIds.put(R.id.up_coming_date, 6);
        sViewsWithIds.put(R.id.up_coming_name, 7);
        sViewsWithIds.put(R.id.up_coming_tag1, 8);
        sViewsWithIds.put(R.id.up_coming_tag2, 9);
        sViewsWithIds.put(R.id.up_coming_desc, 10);
        sViewsWithIds.put(R.id.tvSeeMore, 11);
        sViewsWithIds.put(R.id.btnRemind, 12);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits set, so hasPendingBindings is true until the first executeBindings clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpComingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 13 is the root at index 0 plus the twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUpComingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow the indices above; a mismatched view type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because the layout declares no variables.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request never runs while the flags are held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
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
            // Nothing is bound to any view, so clearing the flags is all this method does.
            mDirtyFlags = 0;
        }
    }
}
