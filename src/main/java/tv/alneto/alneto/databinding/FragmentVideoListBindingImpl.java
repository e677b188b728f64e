package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of fragment_video_list.xml without variables; it only hands the views with an id to FragmentVideoListBinding.
 */
public class FragmentVideoListBindingImpl extends FragmentVideoListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.video_view, 1);
        // Each slot number here is the index the constructor casts. For example, slot 2 must be an
        // ExposureRelativeLayout.
        sViewsWithIds.put(R.id.video_exposure_layout, 2);
        sViewsWithIds.put(R.id.video_loading_image, 3);
        // backImageView takes slot 4, which is passed on as backButton.
        sViewsWithIds.put(R.id.backImageView, 4);
        sViewsWithIds.put(R.id.video_countdown, 5);
        sViewsWithIds.put(R.id.btn_reward, 6);
        sViewsWithIds.put(R.id.btn_follow, 7);
        sViewsWithIds.put(R.id.video_like_view, 8);
        sViewsWithIds.put(R.id.btn_ai, 9);
        sViewsWithIds.put(R.id.btn_share, 10);
        sViewsWithIds.put(R.id.btn_setting, 11);
        sViewsWithIds.put(R.id.btn_download, 12);
        sViewsWithIds.put(R.id.video_bottom_layout, 13);
        sViewsWithIds.put(R.id.layout_episode_title, 14);
        sViewsWithIds.put(R.id.video_title_text, 15);
        sViewsWithIds.put(R.id.video_episode_text, 16);
        sViewsWithIds.put(R.id.video_total_episodes, 17);
        sViewsWithIds.put(R.id.video_empty_layout, 18);
        sViewsWithIds.put(R.id.video_no_network, 19);
        // btn_reload takes slot 20, which is cast to TextView and passed on as retryButton.
        sViewsWithIds.put(R.id.btn_reload, 20);
        sViewsWithIds.put(R.id.video_float_view, 21);
    }
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots are the root at 0 plus the twenty-one ids above; the count must grow with the
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow slot order 1 to 21; a layout view of another class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView) bindings[1]
            , (tv.alneto.alneto.view.exposure.view.ExposureRelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (tv.alneto.alneto.view.CustomerServiceView) bindings[21]
            );
        // The layout root must be a RelativeLayout, or this cast throws.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind; nothing is written to the views.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
