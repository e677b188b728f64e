package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of activity_read_recommend.xml without variables; it only hands the views with an id to ActivityReadRecommendBinding.
 */
public class ActivityReadRecommendBindingImpl extends ActivityReadRecommendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Field names need not match the ids, because only the index links them. For example,
        // btn_like at index 12 ends up in ivLike because bindings[12] is the last argument.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.read_recommend_banner, 1);
        sViewsWithIds.put(R.id.read_recommend_name, 2);
        sViewsWithIds.put(R.id.read_recommend_author, 3);
        sViewsWithIds.put(R.id.read_recommend_bg, 4);
        sViewsWithIds.put(R.id.read_recommend_viewers, 5);
        sViewsWithIds.put(R.id.read_recommend_viewers_label, 6);
        sViewsWithIds.put(R.id.read_recommend_favorites, 7);
        sViewsWithIds.put(R.id.read_recommend_favorites_label, 8);
        sViewsWithIds.put(R.id.read_recommend_tags, 9);
        sViewsWithIds.put(R.id.read_recommend_info, 10);
        sViewsWithIds.put(R.id.read_recommend_synopsis, 11);
        sViewsWithIds.put(R.id.btn_like, 12);
    }
    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll sets just 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityReadRecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots is the root at 0 plus indices 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReadRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.youth.banner.Banner) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        // This drops the root's plain tag once mapBindings has read it. setRootTag then records
        // this binding on the root.
        this.layoutRoot.setTag(null);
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
     * This returns true for any id and keeps nothing, since the layout declares no variables.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
