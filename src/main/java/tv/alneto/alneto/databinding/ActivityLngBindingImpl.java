/*
 * Builds the language screen binding. mapBindings collects six slots: the root LinearLayout in
 * slot 0 becomes listContainer, and the five id-mapped views fill the other slots. No variables
 * are bound, so the dirty mask only records whether a pass is pending, and executeBindings just
 * clears it.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import tv.alneto.alneto.R;

public class ActivityLngBindingImpl extends ActivityLngBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.backImageView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.language_list, 4);
        sViewsWithIds.put(R.id.language_title_text, 5);
    }
    /**
     * Every bit is set at first, so hasPendingBindings returns true until the first
     * executeBindings call.
     */
    private long mDirtyFlags = -1L;

    public ActivityLngBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots is the highest table index, 5, plus one. For example, R.id.language_list maps
        // to slot 4, which is cast to RecyclerView and passed as languageList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLngBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        // listContainer is the root view taken from slot 0, so its tag is cleared here. setRootTag
        // then stores this binding on root so it can be found from the view.
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a binding pass; that pass only resets mDirtyFlags to 0.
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
