package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of activity_read_detail.xml without variables; it only hands the views with an id to ActivityReadDetailBinding.
 */
public class ActivityReadDetailBindingImpl extends ActivityReadDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and stays out of this map. The 21 ids take indices 1 to 21 in the
        // same order the constructor arguments use.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.read_detail_scroll, 1);
        sViewsWithIds.put(R.id.read_detail_header, 2);
        sViewsWithIds.put(R.id.read_detail_cover, 3);
        sViewsWithIds.put(R.id.read_detail_name, 4);
        sViewsWithIds.put(R.id.read_detail_author, 5);
        sViewsWithIds.put(R.id.read_detail_sub, 6);
        sViewsWithIds.put(R.id.read_detail_words, 7);
        sViewsWithIds.put(R.id.read_detail_viewers, 8);
        sViewsWithIds.put(R.id.read_detail_favorites, 9);
        sViewsWithIds.put(R.id.read_detail_tags, 10);
        sViewsWithIds.put(R.id.read_detail_synopsis, 11);
        sViewsWithIds.put(R.id.btn_expand, 12);
        sViewsWithIds.put(R.id.read_detail_expand_icon, 13);
        sViewsWithIds.put(R.id.read_detail_author_layout, 14);
        sViewsWithIds.put(R.id.read_detail_author_photo, 15);
        sViewsWithIds.put(R.id.read_detail_author_name, 16);
        sViewsWithIds.put(R.id.read_detail_novels, 17);
        sViewsWithIds.put(R.id.read_detail_title_bar, 18);
        sViewsWithIds.put(R.id.title_bar_left_back, 19);
        sViewsWithIds.put(R.id.read_detail_title, 20);
        sViewsWithIds.put(R.id.read_detail_like, 21);
    }
    /**
     * -1 flags everything dirty until invalidateAll in the constructor narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityReadDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots is the root slot plus the 21 mapped indices. A smaller count would leave no
        // slot for read_detail_like at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityReadDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here array order matches parameter order, so bindings[i] is the (i+1)-th view and
        // bindings[0] becomes readDetailRoot. A view whose class differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            );
        // This clears the root's plain tag after mapBindings has used it. setRootTag then attaches
        // this binding to the root.
        this.readDetailRoot.setTag(null);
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

    /**
     * This accepts any id and returns true without storing anything, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This only clears the flags. With no variables, there is nothing to write into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
