package tv.alneto.alneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.alneto.alneto.R;

/**
 * Binding of activity_read.xml without variables; it only hands the views with an id to ActivityReadBinding.
 */
public class ActivityReadBindingImpl extends ActivityReadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is absent because mapBindings puts the root there itself. Indices 1 to 58 must
        // be unique, and each must be below the 59 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.nav_panel, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.read_title_text, 3);
        sViewsWithIds.put(R.id.settings_panel, 4);
        sViewsWithIds.put(R.id.font_panel, 5);
        sViewsWithIds.put(R.id.brightness_panel, 6);
        sViewsWithIds.put(R.id.theme_panel, 7);
        sViewsWithIds.put(R.id.menu_icon, 8);
        sViewsWithIds.put(R.id.catalog_panel, 9);
        sViewsWithIds.put(R.id.catalog_title, 10);
        sViewsWithIds.put(R.id.read_bottom_bar, 11);
        sViewsWithIds.put(R.id.prev_page_bar, 12);
        sViewsWithIds.put(R.id.next_page_bar, 13);
        sViewsWithIds.put(R.id.customer_service_view, 14);
        sViewsWithIds.put(R.id.chapter_bar, 15);
        sViewsWithIds.put(R.id.note_panel, 16);
        sViewsWithIds.put(R.id.read_progress_bar, 17);
        sViewsWithIds.put(R.id.font_bar, 18);
        sViewsWithIds.put(R.id.theme_bar, 19);
        sViewsWithIds.put(R.id.read_divider, 20);
        sViewsWithIds.put(R.id.btn_back, 21);
        sViewsWithIds.put(R.id.share_icon, 22);
        sViewsWithIds.put(R.id.search_icon, 23);
        sViewsWithIds.put(R.id.icon_setting, 24);
        sViewsWithIds.put(R.id.close_icon, 25);
        sViewsWithIds.put(R.id.icon_collect, 26);
        sViewsWithIds.put(R.id.download_icon, 27);
        sViewsWithIds.put(R.id.iv_cover, 28);
        sViewsWithIds.put(R.id.add_icon, 29);
        sViewsWithIds.put(R.id.btn_theme, 30);
        sViewsWithIds.put(R.id.font_icon, 31);
        sViewsWithIds.put(R.id.bright_icon, 32);
        sViewsWithIds.put(R.id.page_recycler, 33);
        sViewsWithIds.put(R.id.page_view, 34);
        sViewsWithIds.put(R.id.prev_icon, 35);
        sViewsWithIds.put(R.id.next_icon, 36);
        sViewsWithIds.put(R.id.icon_catalog, 37);
        sViewsWithIds.put(R.id.footer_layout, 38);
        sViewsWithIds.put(R.id.page_count_text, 39);
        sViewsWithIds.put(R.id.btn_chapter, 40);
        sViewsWithIds.put(R.id.font_size_text, 41);
        sViewsWithIds.put(R.id.font_name_text, 42);
        sViewsWithIds.put(R.id.font_preview_text, 43);
        sViewsWithIds.put(R.id.auto_turn_text, 44);
        sViewsWithIds.put(R.id.brightness_text, 45);
        sViewsWithIds.put(R.id.theme_name_text, 46);
        sViewsWithIds.put(R.id.night_text, 47);
        sViewsWithIds.put(R.id.tts_text, 48);
        sViewsWithIds.put(R.id.bookmark_text, 49);
        sViewsWithIds.put(R.id.note_text, 50);
        sViewsWithIds.put(R.id.share_text, 51);
        sViewsWithIds.put(R.id.day_night_text, 52);
        sViewsWithIds.put(R.id.content_read_end, 53);
        sViewsWithIds.put(R.id.purchase_layout, 54);
        sViewsWithIds.put(R.id.read_icon, 55);
        sViewsWithIds.put(R.id.tv_purchase_title, 56);
        sViewsWithIds.put(R.id.tv_purchase_desc, 57);
        sViewsWithIds.put(R.id.tv_purchase_tip, 58);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to the single bit
     * this layout uses.
     */
    private long mDirtyFlags = -1L;

    public ActivityReadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 59 slots is the root at 0 plus the 58 mapped indices. A smaller count would leave no
        // slot for the higher indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ActivityReadBinding's constructor parameters, not array order.
        // bindings[0], the root DrawerLayout, is the fourteenth view, so drawerLayout below is
        // that root. A view whose class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (tv.alneto.alneto.view.CustomerServiceView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (tv.alneto.alneto.activity.read.page.PageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            );
        // This drops the plain tag on the root once mapBindings has used it. setRootTag then
        // records this binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // This marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Only bit 0x1 exists because the layout declares no variables. The flag changes under this
     * object's lock, which hasPendingBindings and executeBindings also take.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * This returns true from construction until executeBindings has run once after each
     * invalidateAll.
     */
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
     * This stores nothing and reports true for every id, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are watched (_localFieldCount is 0), so a change never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push to the views. Clearing the flags is what stops hasPendingBindings
     * from returning true.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
