/*
 * Bottom-sheet dialog that lists coin packs and subscriptions and starts a purchase when one is
 * tapped. Callers construct it with a page type, then call `bindProducts`, which shows the dialog
 * first so that `onCreate` has built the views and adapters before the product lists are refilled.
 * The two lists share one selection: picking in one clears the other. Each item tap is debounced,
 * refreshes purchases, preloads an interstitial, calls `BillingManager.purchase` with "inapp" or
 * "subs", then logs an analytics event. That event uses the source, content id and chapter number
 * stored by `bindProducts`.
 */
package topup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.HelpDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.InterstitialManager;

import app.billing.BillingManager;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.pay.topup.TopUpListActivity;
import tv.alneto.alneto.activity.pay.topup.TopUpListAdapter;
import tv.alneto.alneto.activity.pay.topup.TopUpListAdapterVip;
import tv.alneto.alneto.activity.read.ReadActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.CusLoadMoreView;

public class TopUpDialog extends Dialog implements View.OnClickListener {

  /**
   * Used as context for views, billing, ads and strings; `DismissListener` reads it through
   * `getActivity`.
   */
  private Activity ownerActivity;

  View sheetView;
  View closeView;
  View helpView;
  TextView needCoinsText;
  TextView balanceText;
  View topUpButton;
  RecyclerView coinRecycler;
  RecyclerView vipRecycler;

  TopUpListAdapter coinAdapter;
  TopUpListAdapterVip vipAdapter;

  HelpDialog helpDialog;

  /**
   * `source`, `contentId` and `chapterNumber` keep these defaults until `bindProducts` runs, and
   * purchases and events use whatever is stored at tap time.
   */
  String source = "";
  String contentId = "";
  /**
   * "bookDetail" selects the novel-reader analytics keys; any other value, including null, selects
   * the video-play keys.
   */
  String pageType;
  int chapterNumber = 0;


  /**
   * Both lists are passed to the adapters at creation; `bindProducts` clears and refills them in
   * place.
   */
  List coinItems = new ArrayList<>();
  List vipItems = new ArrayList<>();
  /**
   * Set by `bindProducts` from the subscription list, and drives both the sheet height and the
   * help icon's visibility.
   */
  boolean hasVip = false;


  public TopUpDialog(Activity activity, String pageType) {
    super(activity, R.style.CustomDialogWindowTransparent);
    this.ownerActivity = activity;
    this.pageType = pageType;
  }

  // lets DismissListener reach the private owner activity
  static Activity getActivity(TopUpDialog dialog) {
    return dialog.ownerActivity;
  }


  //region 构造

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      Window dialogWindow = this.getWindow();

      // Bottom gravity plus full width (below) makes the dialog sit as a sheet along the screen's
      // bottom edge.
      dialogWindow.setGravity(Gravity.BOTTOM);
      setContentView(R.layout.dialog_pay_list);

      sheetView = findViewById(R.id.sheetView);
      closeView = findViewById(R.id.closeView);
      helpView = findViewById(R.id.helpView);
      needCoinsText = findViewById(R.id.needCoinsText);
      balanceText = findViewById(R.id.balanceText);
      topUpButton = findViewById(R.id.topUpButton);
      coinRecycler = findViewById(R.id.coinRecycler);
      vipRecycler = findViewById(R.id.vipRecycler);

      // Opens the full top-up list screen; its event's `page_name` is always "VideoplayPage",
      // whatever `pageType` is.
      topUpButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          try {
            TopUpListActivity.start(ownerActivity);

            Map<String, Object> customInfo = new HashMap<>();
            customInfo.put("page_name", "VideoplayPage");
            UtilsEvent.event(UtilsEvent.profile_topup_click, UtilsEvent.profile_topup_click_cn,
                customInfo);

          } catch (Exception ex) {
            ex.printStackTrace();
          }
        }
      });
      closeView.setOnClickListener(this::onCloseClick);
      helpView.setOnClickListener(this::onHelpClick);

      // The adapters must exist before `bindProducts` touches `selectedPosition`, which is why
      // `bindProducts` shows the dialog first.
      initCoinRecycler();
      initVipRecycler();


      //用于设置dialog的大小  宽度为屏幕大小
      Display d = dialogWindow.getWindowManager().getDefaultDisplay();
      WindowManager.LayoutParams p = dialogWindow.getAttributes();
      p.width = d.getWidth();
      // `setAttributes` is what makes the window apply the changed width.
      dialogWindow.setAttributes(p);


    } catch (Exception ex) {
      // A failure here leaves later views or adapters null; `bindProducts` then hits that and its
      // own catch prints it.
      ex.printStackTrace();
    }

  }

  //endregion

  //region 初始化

  private void initCoinRecycler() {
    // Coin packs are laid out two per row; the VIP grid below uses one column.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this.ownerActivity, 2, GridLayoutManager.VERTICAL, false);
    coinRecycler.setLayoutManager(gridLayoutManager);
    coinRecycler.setNestedScrollingEnabled(false);
    coinRecycler.setHasFixedSize(true);
    coinRecycler.setFocusable(false);

    coinAdapter = new TopUpListAdapter(this.ownerActivity, coinItems);

    coinRecycler.setAdapter(coinAdapter);
    coinAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(this.ownerActivity));
    // Auto load-more is off because `bindProducts` supplies the whole list at once.
    coinAdapter.getLoadMoreModule().setAutoLoadMore(false);
    coinAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

    coinAdapter.setOnItemClickListener(this::onCoinItemClick);
  }

  private void initVipRecycler() {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this.ownerActivity, 1, GridLayoutManager.VERTICAL, false);
    vipRecycler.setLayoutManager(gridLayoutManager);
    vipRecycler.setNestedScrollingEnabled(false);
    vipRecycler.setHasFixedSize(true);
    vipRecycler.setFocusable(false);

    vipAdapter = new TopUpListAdapterVip(this.ownerActivity, vipItems);

    vipRecycler.setAdapter(vipAdapter);
    vipAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(this.ownerActivity));
    vipAdapter.getLoadMoreModule().setAutoLoadMore(false);
    vipAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

    vipAdapter.setOnItemClickListener(this::onVipItemClick);
  }
  //endregion

  //region 点击事件

  private void onCoinItemClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      // A repeat tap under the "pay_dialog" key within 2000 ms is dropped. The VIP handler uses
      // its own key, "mRecyclerViewVip".
      if (UtilsAntiShake.checkWithTime("pay_dialog", 2000)) {
        return;
      }
      coinAdapter.selectedPosition = position;
      coinAdapter.notifyDataSetChanged();
      // -1 clears the VIP list's highlight, keeping one selection across both lists.
      vipAdapter.selectedPosition = -1;
      vipAdapter.notifyDataSetChanged();

      // `position` indexes `coinItems`, the same list the adapter displays.
      ProductListBean.ProductInfoList item = (ProductListBean.ProductInfoList) coinItems.get(position);

      BillingManager.refreshPurchases(ownerActivity, false);

      InterstitialManager.INSTANCE.preload(ownerActivity);

      try {
        // Only reader screens hook the ad: hide the bars while it shows and restore them through
        // `DismissListener` when it closes. A failure here is printed and the purchase still
        // proceeds.
        if (this.ownerActivity instanceof ReadActivity) {
          InterstitialManager.INSTANCE.getAd()
              .setOnDismissListener(new DismissListener(this));
          ImmersionBar.with(this.ownerActivity,
              InterstitialManager.INSTANCE.getAd())
              .hideBar(BarHide.FLAG_HIDE_BAR)
              .init();

        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // "inapp" marks a one-time coin purchase; the VIP handler passes "subs".
      BillingManager.purchase(ownerActivity, "inapp", pageType,
          item.threeProductId, item.id, item.columnId, source, contentId);

      Map<String, Object> customInfo = new HashMap<>();

      // Novel pages log `novels_id` and `chapter_number`; all others log `series_id` and
      // `episode_number`, both from the stored fields.
      if ("bookDetail".equals(pageType)) {
        customInfo.put("page_name", "NovelReaderPage");
        customInfo.put("novels_id", contentId);
        customInfo.put("chapter_number", "" + chapterNumber);
      } else {
        customInfo.put("page_name", "VideoplayPage");
        customInfo.put("series_id", contentId);
        customInfo.put("episode_number", "" + chapterNumber);
      }

      customInfo.put("recharge_tag_id", item.tagId);
      customInfo.put("recharge_tier_id", item.tagId);
      customInfo.put("recharge_slot_id", item.columnId);
      customInfo.put("product_type", "充值商品");
      customInfo.put("corner_text", item.markTitle);
      // Logged 1-based: a tap on position 0 sends "1".
      customInfo.put("position_index", "" + (position + 1));
      customInfo.put("is_default_selected", item.defaultSelected);

      if ("bookDetail".equals(pageType)) {
        UtilsEvent.event(UtilsEvent.novelreader_bottom_pop_topup_click,
            UtilsEvent.novelreader_bottom_pop_topup_click_cn, customInfo);
      } else {
        UtilsEvent.event(UtilsEvent.videoPlay_bottom_pop_topup_click,
            UtilsEvent.videoPlay_bottom_pop_topup_click_cn, customInfo);
      }

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Mirrors `onCoinItemClick` for subscriptions. It differs in using "subs", logging
   * `subscription_period` and product type "订阅商品", and skipping the ImmersionBar/ad-dismiss setup.
   */
  private void onVipItemClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      if (UtilsAntiShake.checkWithTime("mRecyclerViewVip", 2000)) {
        return;
      }
      vipAdapter.selectedPosition = position;
      vipAdapter.notifyDataSetChanged();
      // -1 clears the coin list's highlight, keeping one selection across both lists.
      coinAdapter.selectedPosition = -1;
      coinAdapter.notifyDataSetChanged();

      // `position` indexes `vipItems`, the same list the VIP adapter displays.
      ProductListBean.ProductInfoList item = (ProductListBean.ProductInfoList) vipItems.get(position);

      // buy vip
      BillingManager.refreshPurchases(ownerActivity, false);

      InterstitialManager.INSTANCE.preload(ownerActivity);

      BillingManager.purchase(ownerActivity, "subs", pageType,
          item.threeProductId, item.id, item.columnId, source, contentId);

      Map<String, Object> customInfo = new HashMap<>();

      if ("bookDetail".equals(pageType)) {
        customInfo.put("page_name", "NovelReaderPage");
        customInfo.put("novels_id", contentId);
        customInfo.put("chapter_number", "" + chapterNumber);
      } else {
        customInfo.put("page_name", "VideoplayPage");
        customInfo.put("series_id", contentId);
        customInfo.put("episode_number", "" + chapterNumber);
      }

      customInfo.put("recharge_tag_id", item.tagId);
      customInfo.put("recharge_tier_id", item.tagId);
      customInfo.put("recharge_slot_id", item.columnId);

      customInfo.put("product_type", "订阅商品");
      customInfo.put("subscription_period", item.subCycle);

      customInfo.put("corner_text", item.markTitle);
      customInfo.put("position_index", "" + (position + 1));
      customInfo.put("is_default_selected", item.defaultSelected);

      if ("bookDetail".equals(pageType)) {
        UtilsEvent.event(UtilsEvent.novelreader_bottom_pop_topup_click,
            UtilsEvent.novelreader_bottom_pop_topup_click_cn, customInfo);
      } else {
        UtilsEvent.event(UtilsEvent.videoPlay_bottom_pop_topup_click,
            UtilsEvent.videoPlay_bottom_pop_topup_click_cn, customInfo);
      }

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  private void onCloseClick(View view) {
    dismissSafely();
  }

  private void onHelpClick(View view) {
    showHelp();
  }
  //endregion

  //region 操作显示

  private void showSafely() {
    // Any exception from `show()` is printed instead of propagating, so `bindProducts` carries on.
    try {
      this.show();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void showHelp() {
    // Created on first use and reused for later help taps.
    if (helpDialog == null) {
      helpDialog = new HelpDialog(this.ownerActivity);
    }
    helpDialog.display();
  }

  public void dismissSafely() {
    try {
      this.dismiss();

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * `type` 1 picks the "read" wording and any other value picks "watch". `isVipNeeded` switches to
   * the VIP variants of those strings.
   */
  public void bindProducts(int type, ProductListBean productListBean, String source,
      String contentId, int chapterNumber, boolean isVipNeeded) {
    try {
      // Showing first runs `onCreate` on the first call, so the views and adapters used below
      // exist.
      showSafely();

      // Reset before refilling so a stale index from an earlier bind cannot point past the new
      // lists.
      coinAdapter.selectedPosition = -1;
      vipAdapter.selectedPosition = -1;
      coinItems.clear();
      vipItems.clear();

      if (UtilsApp.isListNotNull(productListBean.productInfoList)) {
        coinItems.addAll(productListBean.productInfoList);
        // The first item with `defaultSelected` wins. With flags false, true, true, position 1 is
        // selected. With none set, the selection stays -1.
        for (int i = 0; i < coinItems.size(); i++) {
          ProductListBean.ProductInfoList item = (ProductListBean.ProductInfoList) coinItems.get(i);
          if (item.defaultSelected) {
            coinAdapter.selectedPosition = i;
            break;
          }
        }
      }
      // Same default-selection scan for the subscription list.
      if (UtilsApp.isListNotNull(productListBean.productSubInfoList)) {
        vipItems.addAll(productListBean.productSubInfoList);
        for (int i = 0; i < vipItems.size(); i++) {
          ProductListBean.ProductInfoList item = (ProductListBean.ProductInfoList) vipItems.get(i);
          if (item.defaultSelected) {
            vipAdapter.selectedPosition = i;
            break;
          }
        }
      }

      hasVip = UtilsApp.isListNotNull(vipItems);

      // The cast assumes the sheet sits in a `FrameLayout`; otherwise the catch below prints the
      // error. Height is 394dp without subscriptions and 606dp with them.
      FrameLayout.LayoutParams sheetViewLayoutParam = (FrameLayout.LayoutParams) sheetView.getLayoutParams();
      int lastNDpHeight = UtilsApp.dp2px(394);
      if (hasVip) {
        lastNDpHeight = UtilsApp.dp2px(606);
      }
      sheetViewLayoutParam.height = lastNDpHeight;

      // Stored for the purchase and analytics calls made by later item taps.
      this.source = source;
      this.contentId = contentId;
      this.chapterNumber = chapterNumber;


      // Without account info both texts are blanked rather than left showing a previous bind's
      // values.
      if (productListBean.acctInfo != null) {
        if (isVipNeeded) {
          if (type == 1) {
            needCoinsText.setText(ownerActivity.getString(R.string.pay_request_vip_read_coins,
                productListBean.acctInfo.needCoins));
          } else {
            needCoinsText.setText(ownerActivity.getString(R.string.pay_request_vip_watch_coins,
                productListBean.acctInfo.needCoins));
          }
        } else {
          if (type == 1) {
            needCoinsText.setText(ownerActivity.getString(R.string.pay_request_coins,
                productListBean.acctInfo.needCoins));
          } else {
            needCoinsText.setText(ownerActivity.getString(R.string.pay_request_watch_coins,
                productListBean.acctInfo.needCoins));
          }
        }

        // The balance line is formatted from both the coin count and the bonus count.
        balanceText.setText(ownerActivity.getString(R.string.pay_balance_coins,
            productListBean.acctInfo.coins, productListBean.acctInfo.bonus));
      } else {
        needCoinsText.setText("");
        balanceText.setText("");
      }


      // Pushes the refilled lists so both grids redraw with the new items and default selections.
      coinAdapter.setList(coinItems);
      vipAdapter.setList(vipItems);

      // The help icon appears only when subscriptions are listed.
      if (hasVip) {
        helpView.setVisibility(View.VISIBLE);
      } else {
        helpView.setVisibility(View.GONE);
      }

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //endregion


  @Override
  public void onClick(View v) {
    // Passes the view id to the anti-shake checker and ignores its result.
    UtilsAntiShake.check(v.getId());
  }


}
