/*
 * Shows a bottom-sheet purchase dialog with two product lists: a two-column grid of one-time items
 * and a one-column list of subscription items. A tap on either list starts a purchase.
 * bindProducts must be called to fill both lists, preselect the first item flagged defaultSelected
 * in each, set the coin texts and show the sheet. It also sets hasVipList, which onStart reads to
 * choose the sheet height. A tap marks that row selected, clears the selection in the other list,
 * refreshes purchases, preloads an interstitial, calls BillingManager.purchase and logs a click
 * event.
 */
package tv.alneto.alneto.dialog.pay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import tv.alneto.alneto.activity.pay.topup.TopUpListAdapter;
import tv.alneto.alneto.activity.pay.topup.TopUpListAdapterVip;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.CusLoadMoreView;

import app.billing.BillingManager;

public class PayListAIDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Hosting activity, used for inflation, the adapters, billing calls, string lookup and the
     * help dialog.
     */
    private Activity activity;
    View dismissButton;
    View helpButton;
    TextView needCoinsText;
    TextView coinsText;
    RecyclerView productRecyclerView;
    RecyclerView vipRecyclerView;
    TopUpListAdapter topUpAdapter;
    TopUpListAdapterVip topUpVipAdapter;
    HelpDialog helpDialog;
    /**
     * Raw lists holding ProductListBean.ProductInfoList items. The same list objects go to the
     * adapters at construction and again through setList in bindProducts, and the click handlers
     * index into them by adapter position.
     */
    List productList = new ArrayList();
    List vipProductList = new ArrayList();
    /**
     * Set only in bindProducts, before show(). onStart reads it, so a sheet shown without
     * bindProducts keeps false and the shorter height.
     */
    boolean hasVipList = false;

    /**
     * Inflates the layout, wires the dismiss and help buttons and builds both adapters over the
     * still-empty lists; nothing appears until bindProducts calls show().
     */
    public PayListAIDialog(Activity activity) {
        super(activity, R.style.sheetAnim);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_ai_pay_list, null);
        setContentView(contentView);
        dismissButton = contentView.findViewById(R.id.dismiss_button);
        helpButton = contentView.findViewById(R.id.help_button);
        needCoinsText = contentView.findViewById(R.id.dialog_topup_less_than);
        coinsText = contentView.findViewById(R.id.dialog_topup_current_coins);
        productRecyclerView = contentView.findViewById(R.id.recycler_view);
        vipRecyclerView = contentView.findViewById(R.id.recycler_view_vip);
        dismissButton.setOnClickListener(this::onDismissClick);
        helpButton.setOnClickListener(this::onHelpClick);
        setupProductList();
        setupVipList();
    }

    /**
     * 设置多个金币 列表
     */
    private void setupProductList() {
        // Two vertical columns, with nested scrolling off, fixed size and no focus for the
        // recycler itself.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
        productRecyclerView.setLayoutManager(layoutManager);
        productRecyclerView.setNestedScrollingEnabled(false);
        productRecyclerView.setHasFixedSize(true);
        productRecyclerView.setFocusable(false);
        topUpAdapter = new TopUpListAdapter(activity, productList);
        productRecyclerView.setAdapter(topUpAdapter);

        // Load-more uses a custom view but fires neither automatically nor on a page that is not
        // full.
        topUpAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(activity));
        topUpAdapter.getLoadMoreModule().setAutoLoadMore(false);
        topUpAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        topUpAdapter.setOnItemClickListener(this::onProductItemClick);
    }

    /**
     * 设置 vip 列表
     */
    private void setupVipList() {
        // Same setup as the product grid but with one column, and taps go to onVipItemClick.
        GridLayoutManager layoutManager1 = new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false);
        vipRecyclerView.setLayoutManager(layoutManager1);
        vipRecyclerView.setNestedScrollingEnabled(false);
        vipRecyclerView.setHasFixedSize(true);
        vipRecyclerView.setFocusable(false);
        topUpVipAdapter = new TopUpListAdapterVip(activity, vipProductList);
        vipRecyclerView.setAdapter(topUpVipAdapter);

        topUpVipAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(activity));
        topUpVipAdapter.getLoadMoreModule().setAutoLoadMore(false);
        topUpVipAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        topUpVipAdapter.setOnItemClickListener(this::onVipItemClick);
    }

    /**
     * 充值商品点击
     */
    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // When checkWithTime returns true for the "pay_dialog" key and a 2000 ms window, the
            // tap is dropped before any state changes. The subscription list uses a different key,
            // so the two lists are throttled separately.
            if (UtilsAntiShake.checkWithTime("pay_dialog", 2000)) return;
            // Selection is exclusive across both lists. The tapped grid item becomes selected and
            // the subscription list is set to -1, meaning nothing selected. Both adapters then
            // redraw fully.
            topUpAdapter.selectedPosition = position;
            topUpAdapter.notifyDataSetChanged();
            topUpVipAdapter.selectedPosition = -1;
            topUpVipAdapter.notifyDataSetChanged();

            // 获取数据源里对应的数据
            ProductListBean.ProductInfoList productInfoList = (ProductListBean.ProductInfoList) productList.get(position);
            // 刷新内购 购买列表
            BillingManager.refreshPurchases(activity, false);

            // The purchases refresh and interstitial preload come before the purchase call. The
            // purchase passes the item's id as the tier argument, its columnId, and empty strings
            // for the last two arguments, which the VIP-only dialog fills with source and series
            // id.
            InterstitialManager.INSTANCE.preload(activity);

            // 原生产品ID
            String threeProductId = productInfoList.threeProductId;
            // 充值档位ID
            String tagId = productInfoList.id;
            // 栏位 ID
            String columnId = productInfoList.columnId;
            // 发起内购流程
            BillingManager.purchase(activity, "inapp", "AI Chat", threeProductId, tagId, columnId, "", "");

            Map<String, Object> map = new HashMap<>();
            map.put("page_name", "AIChatPage");
            map.put("recharge_tag_id", productInfoList.tagId);
            map.put("recharge_tier_id", productInfoList.tagId);
            map.put("recharge_slot_id", productInfoList.columnId);
            map.put("product_type", "充值商品");
            map.put("corner_text", productInfoList.markTitle);
            // Integer addition runs before string concatenation, so position 0 is logged as "1",
            // not "01".
            map.put("position_index", position + 1 + "");
            map.put("is_default_selected", productInfoList.defaultSelected);
            UtilsEvent.event(UtilsEvent.chat_topup_popup_click, UtilsEvent.chat_topup_popup_click_cn, map);
        } catch (Exception e) {
            // Any exception in the handler, such as an out-of-range position, is printed and
            // swallowed instead of reaching the adapter.
            e.printStackTrace();
        }
    }

    /**
     * Mirrors onProductItemClick for the subscription list. It selects here and clears the grid,
     * buys with type "subs" instead of "inapp", and adds subscription_period to the event.
     */
    private void onVipItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (UtilsAntiShake.checkWithTime("mRecyclerViewVip", 2000)) return;

            topUpVipAdapter.selectedPosition = position;
            topUpVipAdapter.notifyDataSetChanged();
            topUpAdapter.selectedPosition = -1;
            topUpAdapter.notifyDataSetChanged();

            // 获取数据源里对应的数据
            ProductListBean.ProductInfoList productInfoList = (ProductListBean.ProductInfoList) vipProductList.get(position);
            // 刷新内购 购买列表
            BillingManager.refreshPurchases(activity, false);

            InterstitialManager.INSTANCE.preload(activity);

            // 原生产品ID
            String threeProductId = productInfoList.threeProductId;
            // 充值档位ID
            String tagId = productInfoList.id;
            // 栏位 ID
            String columnId = productInfoList.columnId;

            // 发起内购流程
            BillingManager.purchase(activity, "subs", "AI Chat", threeProductId, tagId, columnId, "", "");

            {
                Map<String, Object> map = new HashMap<>();
                map.put("page_name", "AIChatPage");
                map.put("recharge_tag_id", productInfoList.tagId);
                map.put("recharge_tier_id", productInfoList.tagId);
                map.put("recharge_slot_id", productInfoList.columnId);
                map.put("product_type", "订阅商品");
                map.put("subscription_period", productInfoList.subCycle);
                map.put("corner_text", productInfoList.markTitle);
                map.put("position_index", position + 1 + "");
                map.put("is_default_selected", productInfoList.defaultSelected);
                UtilsEvent.event(UtilsEvent.chat_topup_popup_click, UtilsEvent.chat_topup_popup_click_cn, map);
            }
        } catch (Exception e) {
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
     * The help dialog is created on the first tap, and the same instance is redisplayed on later
     * taps.
     */
    private void showHelpDialog() {
        if (helpDialog == null) {
            helpDialog = new HelpDialog(activity);
        }
        helpDialog.display();
    }

    /**
     * Dismisses the sheet; an exception from dismiss is printed rather than thrown to the caller.
     */
    public void closeDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both lists from productListBean and shows the sheet. A null productListBean throws
     * inside the try, so nothing is shown and no exposure event is logged.
     */
    public void bindProducts(ProductListBean productListBean) {
        try {
            // Both selections are reset first, so a list with no defaultSelected item shows
            // nothing selected. With flags [false, true, true] the loop below stops at index 1.
            topUpAdapter.selectedPosition = -1;
            topUpVipAdapter.selectedPosition = -1;

            productList.clear();
            vipProductList.clear();

            // When this check fails, the list stays empty after the clear above instead of keeping
            // earlier contents.
            if (UtilsApp.isListNotNull(productListBean.productInfoList)) {
                productList.addAll(productListBean.productInfoList);

                for (int i = 0; i < productList.size(); i++) {
                    ProductListBean.ProductInfoList productInfoList = (ProductListBean.ProductInfoList) productList.get(i);
                    if (productInfoList.defaultSelected) {
                        topUpAdapter.selectedPosition = i;
                        break;
                    }
                }
            }

            if (UtilsApp.isListNotNull(productListBean.productSubInfoList)) {
                vipProductList.addAll(productListBean.productSubInfoList);

                for (int i = 0; i < vipProductList.size(); i++) {
                    ProductListBean.ProductInfoList productInfoList = (ProductListBean.ProductInfoList) vipProductList.get(i);
                    if (productInfoList.defaultSelected) {
                        topUpVipAdapter.selectedPosition = i;
                        break;
                    }
                }
            }

            // 有vip 列表 显示 vip 帮助按钮
            hasVipList = UtilsApp.isListNotNull(vipProductList);

            // The adapters are updated only after both default selections are chosen, so the first
            // draw already shows them.
            topUpAdapter.setList(productList);
            topUpVipAdapter.setList(vipProductList);


            helpButton.setVisibility(hasVipList ? View.VISIBLE : View.GONE);
            ProductListBean.AcctInfo accInfo = productListBean.acctInfo;
            // Without account info the coin texts are blanked, so values from an earlier binding
            // do not linger.
            if (accInfo != null) {
                needCoinsText.setText(activity.getString(R.string.pay_dialog_need_coins, accInfo.needCoins));
                coinsText.setText(activity.getString(R.string.pay_dialog_now_coins, accInfo.coins));
            } else {
                needCoinsText.setText("");
                coinsText.setText("");
            }
            // show() comes after hasVipList is set because onStart, which showing triggers, reads
            // it to size the sheet.
            show();

            // One exposure event per bind, tagged with the bean-level tagId rather than any
            // item's.
            Map<String, Object> map = new HashMap<>();
            map.put("page_name", "AIChatPage");
            map.put("recharge_tier_id", productListBean.tagId);
            UtilsEvent.event(UtilsEvent.chat_topup_popup_exposure, UtilsEvent.chat_topup_popup_exposure_cn, map);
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
            // Looks up the Material bottom-sheet container; if it is not found, nothing is
            // resized.
            FrameLayout bottom = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottom != null) {
                // The sheet is 354 dp without subscriptions and 566 dp with them. That value sets
                // both the container height and the peek height, and the state is forced to
                // expanded so the sheet opens fully at that size.
                int height = UtilsApp.dp2px(354);
                // 有vip 列表 是另一个高度
                if (hasVipList) {
                    height = UtilsApp.dp2px(566);
                }

                // Clears the container's background so only the inflated layout's own background
                // is seen.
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
