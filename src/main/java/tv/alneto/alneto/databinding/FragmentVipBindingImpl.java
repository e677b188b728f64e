package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_vip.xml without variables; it only hands the views with an id to FragmentVipBinding.
 */
public class FragmentVipBindingImpl extends FragmentVipBinding {

    /**
     * No layouts are included, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.vip_refresh_layout, 1);
        sViewsWithIds.put(R.id.vip_product_layout, 2);
        sViewsWithIds.put(R.id.vip_countdown, 3);
        sViewsWithIds.put(R.id.vip_recycler_view, 4);
        sViewsWithIds.put(R.id.vip_subscribe_layout, 5);
        sViewsWithIds.put(R.id.vip_subscribe_status, 6);
        sViewsWithIds.put(R.id.tv_subscribe_btn, 7);
        sViewsWithIds.put(R.id.tv_restore_btn, 8);
        sViewsWithIds.put(R.id.vip_protocol, 9);
        sViewsWithIds.put(R.id.vip_terms, 10);
        sViewsWithIds.put(R.id.vip_empty_layout, 11);
        sViewsWithIds.put(R.id.tv_retry, 12);
        // vip_fragment_float_view takes slot 13, the last slot; this is why mapBindings is given
        // 14.
        sViewsWithIds.put(R.id.vip_fragment_float_view, 13);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots are the root at 0 plus thirteen ids; the count must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow slot numbers; a layout view of another class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (tv.alneto.alneto.view.CustomerServiceView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind; executeBindings only clears the flag.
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
        // Any variable id is accepted and dropped, because no field holds a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
