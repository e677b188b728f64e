/*
 * Wires the web page fragment binding. Six views are found by id, cast out of the mapBindings
 * array and handed to the superclass in its own parameter order. With no variables or observed
 * fields, binding is limited to the dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package tv.alneto.alneto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppBaseFragmentWebViewBindingImpl extends AppBaseFragmentWebViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Slots 1 to 6 hold the mapped ids and slot 0 holds the root, giving the array size of 7
        // used below.
        viewIdMap.put(tv.alneto.alneto.R.id.back_Layout, 1);
        viewIdMap.put(tv.alneto.alneto.R.id.title_Text, 2);
        viewIdMap.put(tv.alneto.alneto.R.id.back_Image, 3);
        viewIdMap.put(tv.alneto.alneto.R.id.close_Image, 4);
        viewIdMap.put(tv.alneto.alneto.R.id.web_View, 5);
        viewIdMap.put(tv.alneto.alneto.R.id.web_Progress, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout3;

    public AppBaseFragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private AppBaseFragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order. title_Text at slot 2 is the fifth
        // argument, and the superclass rootLayout receives the back_Layout view from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (tv.alneto.alneto.base.web.WebViewProgress) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.webkit.WebView) bindings[5]
            );
        // The actual layout root, from slot 0, is stored privately as rootLayout3 rather than in
        // the superclass field.
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end
    */
}
