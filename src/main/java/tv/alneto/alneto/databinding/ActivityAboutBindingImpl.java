/*
 * The concrete binding for the about layout. A static table maps ten view ids to array slots.
 * mapBindings fills an array of eleven views with the root at slot zero, and the private
 * constructor casts each slot and hands it to the base class. The binding state is a single
 * dirty-flag word: invalidateAll marks it and requests a rebind, and executeBindings clears it. No
 * layout variables or observable fields are involved.
 */
package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import tv.alneto.alneto.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.backImageView, 2);
        sViewsWithIds.put(R.id.about_arrow_image, 3);
        sViewsWithIds.put(R.id.about_qr_image, 4);
        sViewsWithIds.put(R.id.about_version_text, 5);
        sViewsWithIds.put(R.id.about_share_layout, 6);
        sViewsWithIds.put(R.id.about_subtitle_text, 7);
        sViewsWithIds.put(R.id.about_copyright_text, 8);
        sViewsWithIds.put(R.id.about_back_layout, 9);
        sViewsWithIds.put(R.id.about_title_text, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * one bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the ten id entries plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are registered, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
