/*
 * Builds the login screen binding. The static table gives eleven view ids slots 1 to 11,
 * mapBindings fills a 12-slot array whose slot 0 is the root, and the constructor hands the casts
 * to the superclass. With no bound variables, binding work reduces to setting and clearing a
 * one-bit dirty mask.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.backImageView, 2);
        sViewsWithIds.put(R.id.about_arrow_image, 3);
        sViewsWithIds.put(R.id.login_logo_icon, 4);
        sViewsWithIds.put(R.id.login_text, 5);
        sViewsWithIds.put(R.id.login_agreement_text, 6);
        sViewsWithIds.put(R.id.login_submit_layout, 7);
        sViewsWithIds.put(R.id.about_back_layout, 8);
        sViewsWithIds.put(R.id.login_username_layout, 9);
        sViewsWithIds.put(R.id.login_forgot_text, 10);
        sViewsWithIds.put(R.id.login_register_text, 11);
    }
    /**
     * Every bit is set at first, so the binding reports pending work even before invalidateAll
     * narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 12 covers slot 0 for the root plus slots 1 to 11 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-parameter mapping follows the table, not the field names. For example,
        // R.id.backImageView maps to slot 2, which becomes usernameIcon; R.id.top_layout maps to
        // slot 1, which becomes passwordLayout; and the root in slot 0 becomes registerLayout.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // registerLayout is the root view from slot 0, so its tag is the one cleared before
        // setRootTag attaches this binding to root.
        this.registerLayout.setTag(null);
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
        // Accepts any variable id and value, keeps nothing, and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable field is tracked; returning
        // false means no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
