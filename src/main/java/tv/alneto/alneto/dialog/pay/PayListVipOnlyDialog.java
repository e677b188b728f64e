/*
 * Shows a bottom-sheet dialog listing only subscription products in one column and starts a
 * subscription purchase when one is tapped. bindVipProducts fills the list and preselects the
 * first defaultSelected item. It also stores the source, series id, episode number and play flag
 * that later taps use, then shows the sheet. A tap selects the row, refreshes purchases, preloads
 * an interstitial and calls BillingManager.purchase with type "subs" and the stored source and
 * series id. It then logs one or two analytics events. The sheet has a fixed height of 396 dp.
 */
package tv.alneto.alneto.dialog.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.HelpDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.InterstitialManager;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.pay.topup.TopUpListAdapterVip;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.CusLoadMoreView;

import app.billing.BillingManager;

public class PayListVipOnlyDialog extends BottomSheetDialog implements View.OnClickListener {
    private Activity activity;
    View dismissButton;
    View helpButton;
    RecyclerView vipRecyclerView;
    TopUpListAdapterVip vipAdapter;
    HelpDialog helpDialog;
    /**
     * Context from the last bindVipProducts call; a tap before any bind uses these defaults.
     * source and seriesId go into the purchase call, while episodeNumber only goes into events.
     */
    String source = "";
    String seriesId = "";
    int episodeNumber = 0;
    List vipProducts = new ArrayList();
    /**
     * Set by bindVipProducts and read only to show or hide the help button.
     */
    boolean hasProducts = false;
    /**
     * When true, a tap logs an extra short-download event alongside the play-page popup event.
     */
    boolean isVideoPlay = false;

    public PayListVipOnlyDialog(Activity activity) {
        super(activity, R.style.sheetAnim);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_pay_list_vip_only, null);
        setContentView(contentView);
        dismissButton = contentView.findViewById(R.id.dismiss_button);
        helpButton = contentView.findViewById(R.id.help_button);
        vipRecyclerView = contentView.findViewById(R.id.recycler_view_vip);
        dismissButton.setOnClickListener(this::onDismissClick);
        helpButton.setOnClickListener(this::onHelpClick);
        setupList();
    }

    private void setupList() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false);
        vipRecyclerView.setLayoutManager(layoutManager);
        vipRecyclerView.setNestedScrollingEnabled(false);
        vipRecyclerView.setHasFixedSize(true);
        vipRecyclerView.setFocusable(false);
        // The adapter is built over vipProducts, which bindVipProducts later refills in place.
        vipAdapter = new TopUpListAdapterVip(activity, vipProducts);
        vipRecyclerView.setAdapter(vipAdapter);

        vipAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(activity));
        vipAdapter.getLoadMoreModule().setAutoLoadMore(false);
        vipAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        vipAdapter.setOnItemClickListener(this::onVipItemClick);
    }

    private void onVipItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // When checkWithTime returns true for this key and a 2000 ms window, the tap is
            // dropped before the selection changes.
            if (UtilsAntiShake.checkWithTime("mRecyclerViewVip", 2000)) return;

            // Only one list here, so selecting a row just redraws this adapter with the new
            // position.
            vipAdapter.selectedPosition = position;
            vipAdapter.notifyDataSetChanged();

            // 获取数据源里对应的数据
            ProductListBean.ProductInfoList productInfoList = (ProductListBean.ProductInfoList) vipProducts.get(position);
            // 刷新内购 购买列表
            BillingManager.refreshPurchases(activity, false);

            // Unlike the AI dialog, the purchase here is labelled "seriesDetail" and carries the
            // bound source and seriesId.
            InterstitialManager.INSTANCE.preload(activity);

            // 原生产品ID
            String threeProductId = productInfoList.threeProductId;
            // 充值档位ID
            String tagId = productInfoList.id;
            // 栏位 ID
            String columnId = productInfoList.columnId;

            // 发起内购流程
            BillingManager.purchase(activity, "subs", "seriesDetail", threeProductId, tagId, columnId, source, seriesId);

            // 短剧下载有订阅
            {
                Map<String, Object> map = new HashMap<>();

                // Logged only when the last bind passed isVideoPlay as true.
                if (isVideoPlay) {
                    map.put("page_name", "VideoplayPage");
                    map.put("recharge_tag_id", productInfoList.tagId);
                    map.put("recharge_tier_id", productInfoList.tagId);
                    map.put("recharge_slot_id", productInfoList.columnId);
                    map.put("series_id", seriesId);
                    map.put("episode_number", episodeNumber + "");
                    map.put("product_type", "订阅商品");
                    map.put("subscription_period", productInfoList.subCycle);
                    map.put("corner_text", productInfoList.markTitle);
                    // Integer addition happens before concatenation, so position 2 is logged as
                    // "3".
                    map.put("position_index", position + 1 + "");
                    map.put("is_membership", false);
                    map.put("is_default_selected", productInfoList.defaultSelected);
                    UtilsEvent.event(UtilsEvent.short_download_vip_topup_click, UtilsEvent.short_download_vip_topup_click_cn, map);
                }
            }

            // 播放页底部弹框 订阅
            {
                // Always logged regardless of isVideoPlay, so a tap bound with isVideoPlay true
                // produces two events.
                Map<String, Object> map = new HashMap<>();
                map.put("page_name", "VideoplayPage");
                map.put("recharge_tier_id", productInfoList.tagId);
                map.put("recharge_slot_id", productInfoList.columnId);
                map.put("series_id", seriesId);
                map.put("episode_number", episodeNumber + "");
                map.put("product_type", "订阅商品");
                map.put("subscription_period", productInfoList.subCycle);
                map.put("corner_text", productInfoList.markTitle);
                map.put("position_index", position + 1 + "");
                map.put("is_membership", false);
                map.put("is_default_selected", productInfoList.defaultSelected);
                UtilsEvent.event(UtilsEvent.videoPlay_bottom_pop_topup_click, UtilsEvent.videoPlay_bottom_pop_topup_click_cn, map);
            }
        } catch (Exception e) {
            // Exceptions, such as a position beyond the list, are printed and swallowed, so a
            // later event may not be logged.
            e.printStackTrace();
        }
    }

    private void onDismissClick(View view) {
        closeDialog();
    }

    private void onHelpClick(View view) {
        showHelpDialog();
    }

    /**
     * Created on the first help tap and reused afterwards.
     */
    private void showHelpDialog() {
        if (helpDialog == null) {
            helpDialog = new HelpDialog(activity);
        }
        helpDialog.display();
    }

    /**
     * Dismisses the sheet; any exception from dismiss is printed rather than thrown.
     */
    public void closeDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list and the per-series context, then shows the sheet. A null productListBean
     * throws after isVideoPlay is updated but before source, seriesId and episodeNumber are, so
     * those keep earlier values and nothing is shown.
     */
    public void bindVipProducts(ProductListBean productListBean, String source, String seriesId, int episodeNumber, boolean isVideoPlay) {
        try {
            // Reset first so that with no defaultSelected item nothing is selected; otherwise the
            // first flagged index wins.
            vipAdapter.selectedPosition = -1;
            vipProducts.clear();
            this.isVideoPlay = isVideoPlay;

            if (UtilsApp.isListNotNull(productListBean.productSubInfoList)) {
                vipProducts.addAll(productListBean.productSubInfoList);

                for (int i = 0; i < vipProducts.size(); i++) {
                    ProductListBean.ProductInfoList productInfoList = (ProductListBean.ProductInfoList) vipProducts.get(i);
                    if (productInfoList.defaultSelected) {
                        vipAdapter.selectedPosition = i;
                        break;
                    }
                }
            }

            hasProducts = UtilsApp.isListNotNull(vipProducts);

            this.source = source;
            this.seriesId = seriesId;
            this.episodeNumber = episodeNumber;

            // The adapter is refreshed only after the default selection is set, so the first draw
            // shows it.
            vipAdapter.setList(vipProducts);

            helpButton.setVisibility(hasProducts ? View.VISIBLE : View.GONE);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        UtilsAntiShake.check(view.getId());
    }

    // 重新设置高度

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // If the Material bottom-sheet container is not found, the sheet keeps its default
            // size.
            FrameLayout bottom = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottom != null) {
                // A fixed 396 dp serves as both container height and peek height, and the expanded
                // state makes the sheet open fully at that size.
                int height = UtilsApp.dp2px(396);

                // Clears the container background so only the inflated layout's own background is
                // visible.
                bottom.setBackgroundResource(android.R.color.transparent);
                ViewGroup.LayoutParams layoutParams = bottom.getLayoutParams();
                layoutParams.height = height;

                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottom);
                behavior.setPeekHeight(height);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
