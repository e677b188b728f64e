package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_top_up_list.xml without variables; it only hands the views with an id to FragmentTopUpListBinding.
 */
public class FragmentTopUpListBindingImpl extends FragmentTopUpListBinding {

    /**
     * No layouts are included, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.top_up_refresh_layout, 1);
        sViewsWithIds.put(R.id.top_up_countdown, 2);
        sViewsWithIds.put(R.id.top_up_rv_products, 3);
        sViewsWithIds.put(R.id.top_up_layout_sub, 4);
        sViewsWithIds.put(R.id.top_up_rv_vip_products, 5);
        sViewsWithIds.put(R.id.top_up_vip_protocol, 6);
        sViewsWithIds.put(R.id.top_up_protocol, 7);
        sViewsWithIds.put(R.id.top_up_terms_privacy, 8);
        sViewsWithIds.put(R.id.top_up_layout_empty, 9);
        // btnRefresh takes slot 10, which the constructor casts to LinearLayout and passes on as
        // layoutNoNetwork.
        sViewsWithIds.put(R.id.btnRefresh, 10);
        sViewsWithIds.put(R.id.top_up_retain_float, 11);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentTopUpListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots are the root at 0 plus the eleven ids in slots 1 to 11; this count must grow
        // with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTopUpListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers; if a layout view has another class, construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (tv.alneto.alneto.view.CustomerServiceView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind; executeBindings then only clears the flag.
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
