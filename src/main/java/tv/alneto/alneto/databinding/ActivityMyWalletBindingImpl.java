/*
 * Builds the wallet screen binding. Twenty-six view ids are given slots 1 to 26, mapBindings fills
 * a 27-slot array with the root FrameLayout in slot 0, and the constructor casts each slot into
 * the superclass's parameter order. The root is kept in a private field instead of being passed
 * up. No variables are bound, so rebinding only moves the dirty mask between 0x1 and 0.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.view.CustomerServiceView;
import tv.alneto.alneto.R;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given a distinct slot from 1 to 26; the constructor reads every one of these
        // slots exactly once.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.wallet_header_layout, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.backImageView, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.wallet_bonus_layout, 5);
        sViewsWithIds.put(R.id.wallet_coins_layout, 6);
        sViewsWithIds.put(R.id.wallet_coins_icon, 7);
        sViewsWithIds.put(R.id.wallet_coins_text, 8);
        sViewsWithIds.put(R.id.wallet_bonus_text, 9);
        sViewsWithIds.put(R.id.wallet_divider, 10);
        sViewsWithIds.put(R.id.wallet_countdown_layout, 11);
        sViewsWithIds.put(R.id.wallet_bonus_icon, 12);
        sViewsWithIds.put(R.id.wallet_record_bonus_text, 13);
        sViewsWithIds.put(R.id.wallet_record_purchase_text, 14);
        sViewsWithIds.put(R.id.tv_top_up, 15);
        sViewsWithIds.put(R.id.layout_record_topup, 16);
        sViewsWithIds.put(R.id.wallet_record_topup_text, 17);
        sViewsWithIds.put(R.id.layout_record_bonus, 18);
        sViewsWithIds.put(R.id.wallet_bonus_title, 19);
        sViewsWithIds.put(R.id.layout_record_purchase, 20);
        sViewsWithIds.put(R.id.wallet_countdown_text, 21);
        sViewsWithIds.put(R.id.layout_record_vip, 22);
        sViewsWithIds.put(R.id.wallet_record_vip_text, 23);
        sViewsWithIds.put(R.id.customer_service_view, 24);
        sViewsWithIds.put(R.id.back_image, 25);
        sViewsWithIds.put(R.id.title_text, 26);
    }
    private final FrameLayout mboundView0;
    /**
     * Every bit is set at first, so the binding reports pending work until the first
     * executeBindings call.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-seven is the highest slot, 26, plus one; a new id added to the table needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table. R.id.wallet_divider maps to slot 10 and is passed as a plain
        // View, the only untyped widget here. R.id.customer_service_view maps to slot 24 and
        // becomes the third argument as a CustomerServiceView. If an id is missing from the
        // inflated layout, its slot is null and null is passed.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[20]
            , (CustomerServiceView) bindings[24]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[11]
            , (View) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[25]
            , (ImageView) bindings[7]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[13]
            , (TextView) bindings[14]);
        // The root FrameLayout in slot 0 is not among the superclass arguments, so only this class
        // holds a typed reference to it.
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the one dirty bit and schedules a pass, which does nothing beyond clearing the
        // mask.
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
            // Returns true for any id and value without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with the superclass, so there is nothing to observe
        // and false is returned for any change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock keeps this clear from interleaving with a concurrent invalidateAll or
            // hasPendingBindings check on the same mask.
            mDirtyFlags = 0;
        }
    }
}
