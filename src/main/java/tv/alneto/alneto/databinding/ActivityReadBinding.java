/*
 * Holds final view references for a reading screen, together with a protected constructor that
 * receives them in declaration order. A subclass finds each view and passes it in. The fields span
 * plain LinearLayout, RelativeLayout, ImageView and TextView widgets as well as a DrawerLayout, a
 * RecyclerView, a Material ShapeableImageView and the custom PageView and CustomerServiceView
 * types. This class only stores the views; setting listeners, adapters or text is left to callers
 * through these public fields.
 */
package tv.alneto.alneto.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import tv.alneto.alneto.activity.read.page.PageView;
import tv.alneto.alneto.view.CustomerServiceView;

public abstract class ActivityReadBinding extends ViewDataBinding {

    public final LinearLayout navPanel;

    public final RelativeLayout topBar;

    public final TextView titleView;

    public final LinearLayout settingsPanel;

    public final LinearLayout fontPanel;

    public final LinearLayout brightnessPanel;

    public final LinearLayout themePanel;

    public final ImageView menuIcon;

    public final LinearLayout catalogPanel;

    public final TextView catalogTitle;

    public final RelativeLayout bottomBar;

    public final RelativeLayout prevPageBar;

    public final RelativeLayout nextPageBar;

    /**
     * Typed as DrawerLayout so callers can open and close its drawers with that class's own
     * methods without a cast.
     */
    public final DrawerLayout drawerLayout;

    /**
     * Kept as the custom CustomerServiceView type so its own methods are reachable directly.
     */
    public final CustomerServiceView customerServiceView;

    public final RelativeLayout chapterBar;

    public final LinearLayout notePanel;

    public final RelativeLayout progressBar;

    public final RelativeLayout fontBar;

    public final RelativeLayout themeBar;

    /**
     * This is the only field typed as plain View, so only View-level methods are reachable without
     * a cast.
     */
    public final View dividerView;

    public final ImageView backIcon;

    public final ImageView shareIcon;

    public final ImageView searchIcon;

    public final ImageView moreIcon;

    public final ImageView closeIcon;

    public final ImageView bookmarkIcon;

    public final ImageView downloadIcon;

    /**
     * As a ShapeableImageView, its corner and outline shape can be changed through its shape
     * appearance model at runtime.
     */
    public final ShapeableImageView coverImage;

    public final ImageView addIcon;

    public final ImageView nightIcon;

    public final ImageView fontIcon;

    public final ImageView brightIcon;

    /**
     * A RecyclerView shows nothing until an adapter is set, and this class sets none.
     */
    public final RecyclerView pageRecycler;

    /**
     * Typed as the custom PageView so callers can use its own methods without a cast.
     */
    public final PageView pageView;

    public final ImageView prevIcon;

    public final ImageView nextIcon;

    public final ImageView catalogIcon;

    public final RelativeLayout footerLayout;

    public final TextView pageCountText;

    public final TextView chapterText;

    public final TextView fontSizeText;

    public final TextView fontNameText;

    public final TextView fontPreviewText;

    public final TextView autoTurnText;

    public final TextView brightnessText;

    public final TextView themeNameText;

    public final TextView nightText;

    public final TextView ttsText;

    public final TextView bookmarkText;

    public final TextView noteText;

    public final TextView shareText;

    public final TextView dayNightText;

    public final RelativeLayout contentReadEnd;

    public final LinearLayout purchaseLayout;

    public final ImageView readIcon;

    public final TextView tvPurchaseTitle;

    public final TextView tvPurchaseDesc;

    public final TextView tvPurchaseTip;

    /**
     * Protected, so instances come only from subclasses or this package. Long runs of parameters
     * share a type, for example the fourteen TextViews from pageCountText to dayNightText, so a
     * swapped argument compiles and binds the wrong view. No argument is checked for null.
     */
    protected ActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout navPanel
        , RelativeLayout topBar
        , TextView titleView
        , LinearLayout settingsPanel
        , LinearLayout fontPanel
        , LinearLayout brightnessPanel
        , LinearLayout themePanel
        , ImageView menuIcon
        , LinearLayout catalogPanel
        , TextView catalogTitle
        , RelativeLayout bottomBar
        , RelativeLayout prevPageBar
        , RelativeLayout nextPageBar
        , DrawerLayout drawerLayout
        , CustomerServiceView customerServiceView
        , RelativeLayout chapterBar
        , LinearLayout notePanel
        , RelativeLayout progressBar
        , RelativeLayout fontBar
        , RelativeLayout themeBar
        , View dividerView
        , ImageView backIcon
        , ImageView shareIcon
        , ImageView searchIcon
        , ImageView moreIcon
        , ImageView closeIcon
        , ImageView bookmarkIcon
        , ImageView downloadIcon
        , ShapeableImageView coverImage
        , ImageView addIcon
        , ImageView nightIcon
        , ImageView fontIcon
        , ImageView brightIcon
        , RecyclerView pageRecycler
        , PageView pageView
        , ImageView prevIcon
        , ImageView nextIcon
        , ImageView catalogIcon
        , RelativeLayout footerLayout
        , TextView pageCountText
        , TextView chapterText
        , TextView fontSizeText
        , TextView fontNameText
        , TextView fontPreviewText
        , TextView autoTurnText
        , TextView brightnessText
        , TextView themeNameText
        , TextView nightText
        , TextView ttsText
        , TextView bookmarkText
        , TextView noteText
        , TextView shareText
        , TextView dayNightText
        , RelativeLayout contentReadEnd
        , LinearLayout purchaseLayout
        , ImageView readIcon
        , TextView tvPurchaseTitle
        , TextView tvPurchaseDesc
        , TextView tvPurchaseTip
    ) {
        // The superclass is set up before any field is assigned, and all 59 fields are final, so
        // none of them can be changed after construction.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied to the final field of the same name. Leaving any assignment out
        // would stop compilation, because every final field must be set in the constructor.
        this.navPanel = navPanel;
        this.topBar = topBar;
        this.titleView = titleView;
        this.settingsPanel = settingsPanel;
        this.fontPanel = fontPanel;
        this.brightnessPanel = brightnessPanel;
        this.themePanel = themePanel;
        this.menuIcon = menuIcon;
        this.catalogPanel = catalogPanel;
        this.catalogTitle = catalogTitle;
        this.bottomBar = bottomBar;
        this.prevPageBar = prevPageBar;
        this.nextPageBar = nextPageBar;
        this.drawerLayout = drawerLayout;
        this.customerServiceView = customerServiceView;
        this.chapterBar = chapterBar;
        this.notePanel = notePanel;
        this.progressBar = progressBar;
        this.fontBar = fontBar;
        this.themeBar = themeBar;
        this.dividerView = dividerView;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.searchIcon = searchIcon;
        this.moreIcon = moreIcon;
        this.closeIcon = closeIcon;
        this.bookmarkIcon = bookmarkIcon;
        this.downloadIcon = downloadIcon;
        this.coverImage = coverImage;
        this.addIcon = addIcon;
        this.nightIcon = nightIcon;
        this.fontIcon = fontIcon;
        this.brightIcon = brightIcon;
        this.pageRecycler = pageRecycler;
        this.pageView = pageView;
        this.prevIcon = prevIcon;
        this.nextIcon = nextIcon;
        this.catalogIcon = catalogIcon;
        this.footerLayout = footerLayout;
        this.pageCountText = pageCountText;
        this.chapterText = chapterText;
        this.fontSizeText = fontSizeText;
        this.fontNameText = fontNameText;
        this.fontPreviewText = fontPreviewText;
        this.autoTurnText = autoTurnText;
        this.brightnessText = brightnessText;
        this.themeNameText = themeNameText;
        this.nightText = nightText;
        this.ttsText = ttsText;
        this.bookmarkText = bookmarkText;
        this.noteText = noteText;
        this.shareText = shareText;
        this.dayNightText = dayNightText;
        this.contentReadEnd = contentReadEnd;
        this.purchaseLayout = purchaseLayout;
        this.readIcon = readIcon;
        this.tvPurchaseTitle = tvPurchaseTitle;
        this.tvPurchaseDesc = tvPurchaseDesc;
        this.tvPurchaseTip = tvPurchaseTip;
    }

}
