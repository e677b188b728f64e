/*
 * Shows a wallet top-up screen with two server-provided lists: one-off in-app products in a
 * two-column grid and subscription plans in a single column, plus tappable policy and support
 * text. loadData first shows any cached ProductListBean for the current user. When online, it then
 * requests the retention offer and a fresh product list. updateProducts fills both lists, marks
 * the first default-selected item in each and rewrites the cache. Tapping an item highlights it,
 * clears the other list's highlight, starts a billing purchase and logs an analytics event, while
 * login and purchase events from EventBus trigger reloads and a countdown refresh.
 */
package tv.alneto.alneto.activity.pay.topup;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import ads.InterstitialManager;

import app.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.pay.qa.QAActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.SpannableStringUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.base.web.CustomWebActivity;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.FloatBean;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.databinding.FragmentTopUpListBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.ComTimeCount;
import tv.alneto.alneto.view.CusLoadMoreView;
import tv.alneto.alneto.view.CustomerServiceView;

public class TopUpListFragment extends BaseFragment<MainViewModel, FragmentTopUpListBinding> implements View.OnClickListener {
    TopUpListAdapter adapter;
    /**
     * The running timer behind the floating retention view; refreshCountdown cancels it before
     * deciding whether to start a new one.
     */
    ComTimeCount countDownTimer;
    /**
     * selectedIndex and selectedVipIndex hold the position of the first default-selected item in
     * each list, or -1 when there is none; updateProducts resets them on every load, while item
     * taps move only the adapters' selectedPosition.
     */
    int selectedIndex = -1;
    int selectedVipIndex = -1;
    TopUpListAdapterVip vipAdapter;
    /**
     * Both lists are handed to their adapters at creation and are cleared and refilled in place by
     * updateProducts, so these same instances must stay in use; productList holds one-off products
     * and vipProductList holds subscription plans.
     */
    List productList = new ArrayList();
    List vipProductList = new ArrayList();
    /**
     * Set only by a successful response in loadProductRetain; it stays null until then and keeps
     * its previous value when a later request fails.
     */
    public ProductRetainBean productRetain;

    @Override
    public int setContent() {
        return R.layout.fragment_top_up_list;
    }

    @Override
    public void init() {
        // The guard matters because EventBus throws if the same subscriber registers twice;
        // onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupViews();
        // true lets the first load show a progress indicator, but only when there is no cached
        // list to show instead.
        loadData(true);
    }

    private void setupViews() {
        bindingView.layoutNoNetwork.setOnClickListener(this);
        // Pull-to-refresh reloads without a progress dialog; the spinner is stopped in
        // loadProducts' onComplete, or at once in loadData when offline.
        bindingView.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        setupProductRecycler();
        setupVipRecycler();
        setupProtocolText();
        setupVipProtocolText();
    }

    @SuppressLint({"WrongConstant", "NotifyDataSetChanged"})
    private void setupProductRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        bindingView.rvProducts.setLayoutManager(layoutManager);
        // With nested scrolling off, the grid moves with its scrolling parent rather than on its
        // own; fixed size lets RecyclerView skip re-measuring itself when items change.
        bindingView.rvProducts.setNestedScrollingEnabled(false);
        bindingView.rvProducts.setHasFixedSize(true);
        bindingView.rvProducts.setFocusable(false);

        adapter = new TopUpListAdapter(getActivity(), productList);
        bindingView.rvProducts.setAdapter(adapter);

        // Load-more is kept inert, with no automatic paging and no trigger on a page that is not
        // full, because the whole list arrives in one response.
        adapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(getActivity()));
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        adapter.setOnItemClickListener(this::onProductItemClick);
    }

    @SuppressLint({"WrongConstant", "NotifyDataSetChanged"})
    private void setupVipRecycler() {
        // One column, so each subscription plan fills a full row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        bindingView.rvVipProducts.setLayoutManager(layoutManager);
        bindingView.rvVipProducts.setNestedScrollingEnabled(false);
        bindingView.rvVipProducts.setHasFixedSize(true);
        bindingView.rvVipProducts.setFocusable(false);

        vipAdapter = new TopUpListAdapterVip(getActivity(), vipProductList);
        bindingView.rvVipProducts.setAdapter(vipAdapter);

        vipAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(getActivity()));
        vipAdapter.getLoadMoreModule().setAutoLoadMore(false);
        vipAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        vipAdapter.setOnItemClickListener(this::onVipItemClick);
    }

    private void setupProtocolText() {
        // LinkMovementMethod is needed for the click spans below to receive taps at all.
        bindingView.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Each setForegroundColor or setClickSpan call applies to the text appended just before
        // it, so gray segments alternate with white tappable ones that open the Q&A screen and the
        // support email.
        SpannableStringUtils.Builder spb = SpannableStringUtils.getBuilder(getString(R.string.str_login_protocol_tips21))
                .setForegroundColor(Color.parseColor("#999999"))
                .append(getString(R.string.str_login_protocol_tips3))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A true result from the anti-shake check ends the handler early, which
                        // drops rapid repeat taps; both links here share the key tvProtocol.
                        if (UtilsAntiShake.check("tvProtocol")) return;
                        QAActivity.launch(getActivity());
                    }
                })
                .append(getString(R.string.str_contact))
                .setForegroundColor(Color.parseColor("#999999"))
                .append(getString(R.string.str_login_protocol_tips5))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (UtilsAntiShake.check("tvProtocol")) return;
                        UtilsCommon.sendEmail(getActivity());
                    }
                });
        bindingView.tvProtocol.setText(spb.create());
    }

    private void setupVipProtocolText() {
        bindingView.tvVipProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Subscription terms text: translucent gray body segments alternate with white links to
        // the Q&A screen, the support email and the store's subscription management page.
        SpannableStringUtils.Builder spb = SpannableStringUtils.getBuilder(getString(R.string.str_vip_protocol_content12))
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(getString(R.string.str_vip_protocol_content13))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (UtilsAntiShake.check("str_vip_protocol_content1")) return;
                        QAActivity.launch(getActivity());
                    }
                })
                .append(getString(R.string.str_vip_protocol_content14))
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(getString(R.string.str_vip_protocol_content15))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Exceptions from the email helper are caught, so a failure to open a mail
                        // client does not crash the fragment.
                        try {
                            if (UtilsAntiShake.check("str_vip_protocol_content3")) return;
                            UtilsCommon.sendEmail(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .append(getString(R.string.str_vip_protocol_content4))
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(getString(R.string.str_vip_protocol_content5))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        try {
                            // ACTION_VIEW on the subscriptions URL; if no app can handle it,
                            // startActivity throws ActivityNotFoundException, which the catch
                            // absorbs.
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .append(getString(R.string.str_vip_protocol_content6))
                .setForegroundColor(Color.parseColor("#99FFFFFF"));
        bindingView.tvVipProtocol.setText(spb.create());

        // A second text view with white links that open the terms of service and the privacy
        // policy in the in-app web screen.
        bindingView.tvTermsPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringUtils.Builder spb2 = SpannableStringUtils.getBuilder(getString(R.string.str_login_protocol_tips1))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (UtilsAntiShake.check("str_login_protocol_tips2")) return;
                        CustomWebActivity.start(getActivity(), "https://www.drama-site.example/termsofservice", true);
                    }
                })
                .append(getString(R.string.str_login_protocol_tips2))
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(getString(R.string.privacy_agreement))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (UtilsAntiShake.check("privacy_policy")) return;
                        CustomWebActivity.start(getActivity(), "https://www.drama-site.example/privacypolicy", true);
                    }
                });
        bindingView.tvTermsPrivacy.setText(spb2.create());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The anti-shake key includes the position, so repeat taps on the same tile within
            // 3000 ms are ignored, while a tap on a different tile still goes through.
            if (UtilsAntiShake.checkWithTime("mRecyclerView" + position, 3000)) return;
            this.adapter.selectedPosition = position;
            this.adapter.notifyDataSetChanged();

            // Only one item across both lists shows as selected, so picking a one-off product
            // clears the subscription highlight.
            vipAdapter.selectedPosition = -1;
            vipAdapter.notifyDataSetChanged();

            // position comes from the adapter that was built on productList, so it indexes this
            // same list.
            ProductListBean.ProductInfoList productInfoList = (ProductListBean.ProductInfoList) productList.get(position);

            // inapp requests a one-off purchase, where onVipItemClick passes subs.
            String typeName = "inapp";
            // Existing purchases are refreshed and an interstitial is preloaded before the
            // purchase flow begins.
            BillingManager.refreshPurchases(getActivity(), false);
            InterstitialManager.INSTANCE.preload(getActivity());

            String productId = productInfoList.threeProductId;
            String productChannelId = productInfoList.id;
            String tagId = productInfoList.columnId;
            // Passes the purchase type, the entry wallet, the store product id threeProductId, the
            // server record id and columnId as the tag, followed by two empty values.
            BillingManager.purchase(getActivity(), typeName, "wallet", productId, productChannelId, tagId, "", "");


            // position_index is one-based, so a tap on the first tile logs 1.
            Map maps = new HashMap<>();
            maps.put("page_name", "TopupPage");
            maps.put("recharge_tag_id", productInfoList.tagId);
            maps.put("recharge_tier_id", productInfoList.tagId);
            maps.put("recharge_slot_id", productInfoList.columnId);
            maps.put("product_type", "充值商品");
            maps.put("corner_text", productInfoList.markTitle);
            maps.put("position_index", (position + 1) + "");
            maps.put("is_default_selected", productInfoList.defaultSelected);
            UtilsEvent.event(UtilsEvent.topup_click, UtilsEvent.topup_click_cn, maps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onVipItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Unlike the product grid, this key has no position, so any tap on the subscription
            // list within 3000 ms of the last one is ignored.
            if (UtilsAntiShake.checkWithTime("mRecyclerViewVip", 3000)) return;
            this.vipAdapter.selectedPosition = position;
            this.vipAdapter.notifyDataSetChanged();

            this.adapter.selectedPosition = -1;
            this.adapter.notifyDataSetChanged();

            ProductListBean.ProductInfoList productInfoList = (ProductListBean.ProductInfoList) vipProductList.get(position);

            // subs starts a subscription purchase through the same BillingManager call used for
            // one-off products.
            String typeName = "subs";
            BillingManager.refreshPurchases(getActivity(), false);
            InterstitialManager.INSTANCE.preload(getActivity());

            String productId = productInfoList.threeProductId;
            String productChannelId = productInfoList.id;
            String tagId = productInfoList.columnId;
            BillingManager.purchase(getActivity(), typeName, "wallet", productId, productChannelId, tagId, "", "");


            // The event matches the product click but uses a different product_type label and adds
            // the plan's subscription period.
            Map maps = new HashMap<>();
            maps.put("page_name", "TopupPage");
            maps.put("recharge_tag_id", productInfoList.tagId);
            maps.put("recharge_tier_id", productInfoList.tagId);
            maps.put("recharge_slot_id", productInfoList.columnId);
            maps.put("product_type", "订阅商品");
            maps.put("subscription_period", productInfoList.subCycle);
            maps.put("corner_text", productInfoList.markTitle);
            maps.put("position_index", (position + 1) + "");
            maps.put("is_default_selected", productInfoList.defaultSelected);
            UtilsEvent.event(UtilsEvent.topup_click, UtilsEvent.topup_click_cn, maps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int viewId = view.getId();
            // Anti-shake is keyed by view id; only btnRefresh then reloads, without a progress
            // dialog.
            if (UtilsAntiShake.check(viewId)) return;
            if (viewId == R.id.btnRefresh) {
                loadData(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Pairs with the registration in init, so events stop reaching this fragment once it
            // is destroyed.
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess event) {
        try {
            // The cache key includes the uid, so after login the reload reads the new user's cache
            // and fetches that user's list.
            loadData(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Waits 1000 ms after resume, then skips the countdown refresh while the host
            // TopUpListActivity is showing its retain dialog.
            bindingView.retainFloatView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() instanceof TopUpListActivity) {
                        if (UtilsUser.isShowingDialog(((TopUpListActivity) getActivity()).retainDialog)) {
                            return;
                        }
                    }
                    refreshCountdown();
                }
            }, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess event) {
        try {
            // Every successful purchase re-checks the countdown; only a subscription purchase
            // empties and hides the plan list and then reloads both lists from the server.
            refreshCountdown();
            if (event.isSub) {
                vipProductList.clear();
                vipAdapter.setList(vipProductList);

                toggleSubListVisibility(false);
                loadData(false);
            }
        } catch (Exception e) {
            UtilsLog.e("pay_log", "Exception ： " + e.getMessage());
        }
    }

    // 切换订阅列表及其订阅协议可见状态
    private void toggleSubListVisibility(boolean isVisible) {
        // The subscription block and the short protocol line are mutually exclusive: true shows
        // the block with its own terms and hides tvProtocol, and false does the reverse.
        if (isVisible) {
            bindingView.layoutSub.setVisibility(View.VISIBLE);
            bindingView.tvProtocol.setVisibility(View.GONE);
        } else {
            bindingView.layoutSub.setVisibility(View.GONE);
            bindingView.tvProtocol.setVisibility(View.VISIBLE);
        }
    }

    public static TopUpListFragment newInstance() {
        return new TopUpListFragment();
    }

    // 更新商品列表
    @SuppressLint("NotifyDataSetChanged")
    private synchronized void updateProducts(ProductListBean productListBean) {
        // Selection is reset first, so a list with no defaultSelected item ends with nothing
        // highlighted rather than a stale position.
        selectedIndex = -1;
        selectedVipIndex = -1;

        adapter.selectedPosition = -1;
        vipAdapter.selectedPosition = -1;

        List<ProductListBean.ProductInfoList> normal = productListBean.productInfoList;
        List<ProductListBean.ProductInfoList> vips = productListBean.productSubInfoList;

        productList.clear();
        if (normal != null && normal.size() > 0) {
            productList.addAll(normal);
            // Only the first flagged item is chosen; for flags false, true, true, selectedIndex
            // becomes 1.
            for (int i = 0; i < normal.size(); i++) {
                ProductListBean.ProductInfoList info = normal.get(i);
                if (info.defaultSelected) {
                    selectedIndex = i;
                    adapter.selectedPosition = i;
                    break;
                }
            }
        }
        vipProductList.clear();
        if (vips != null && vips.size() > 0) {
            vipProductList.addAll(vips);
            for (int i = 0; i < vips.size(); i++) {
                ProductListBean.ProductInfoList info = vips.get(i);
                if (info.defaultSelected) {
                    selectedVipIndex = i;
                    vipAdapter.selectedPosition = i;
                    break;
                }
            }
        }

        // The empty view appears only when both lists are empty after the fill.
        if (UtilsApp.isListNull(productList) && UtilsApp.isListNull(vipProductList)) {
            bindingView.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            bindingView.layoutEmpty.setVisibility(View.GONE);
        }

        // The subscription block is shown only when there is at least one plan.
        toggleSubListVisibility(UtilsApp.isListNotNull(vipProductList));

        // Adapters are refreshed after selectedPosition is set, so the first render already shows
        // the default choice.
        adapter.setList(productList);
        vipAdapter.setList(vipProductList);

        // Both cached and server data pass through here, so a server result overwrites the user's
        // cache and a cached result is written back as it was read.
        String key = "KEY_CACHE_TOP_UP_PAGE" + UtilsUser.getUserInfo().uid;
        UtilsCache.setCache(key, productListBean);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    public void loadData(boolean showProgress) {
        // Cached data is shown before any network call, so the page fills at once and is replaced
        // when the server answers.
        String key = "KEY_CACHE_TOP_UP_PAGE" + UtilsUser.getUserInfo().uid;
        ProductListBean cacheProductListBean = UtilsCache.getCache(key, ProductListBean.class);
        if (cacheProductListBean != null) {
            updateProducts(cacheProductListBean);
        }

        if (CheckNetwork.isNetworkConnected(getActivity())) {
            bindingView.layoutNoNetwork.setVisibility(View.GONE);

            loadProductRetain("wallet");
            // A cache hit is passed on so that the request skips its progress dialog.
            loadProducts(showProgress, cacheProductListBean != null);
        } else {
            // Offline, no request will stop the refresh spinner, so it is stopped here; the
            // no-network view replaces the empty view only when both lists are empty.
            bindingView.refreshLayout.finishRefresh();
            if (UtilsApp.isListNull(productList) && UtilsApp.isListNull(vipProductList)) {
                bindingView.layoutEmpty.setVisibility(View.GONE);
                bindingView.layoutNoNetwork.setVisibility(View.VISIBLE);
            } else {
                bindingView.layoutNoNetwork.setVisibility(View.GONE);
            }
        }
    }

    private void loadProductRetain(String entry) {
        BaseForm reqModel = new BaseForm();
        reqModel.addParam("entry", entry);
        // Both the success and error paths close any load dialog, and only a successful result
        // replaces productRetain.
        viewModel.loadBackDialogData(getActivity(), reqModel.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoadDialog();
            }

            @Override
            public void onNext(BaseResultBean result) {
                closeLoadDialog();
                if (result.isSuccess()) {
                    productRetain = (ProductRetainBean) result.data;
                }
            }
        });
    }

    // 加载商品列表
    private void loadProducts(boolean showProgress, boolean hasCache) {
        BaseForm reqModel = new BaseForm();
        reqModel.addParam("entry", "wallet");
        // The progress flag is true only when showProgress is set and there is no cache, so a
        // first open with no cache shows progress, while a cached first open, pull-to-refresh and
        // event reloads do not.
        viewModel.loadProductList(getActivity(), (hasCache || !showProgress) ? false : true, reqModel.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
                // The refresh spinner is stopped once the request completes.
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(BaseResultBean result) {
                if (result.isSuccess()) {
                    updateProducts((ProductListBean) result.data);
                    // Exposure is logged only for loads with showProgress true, which here means
                    // the initial load from init.
                    if (showProgress) {
                        Map maps = new HashMap<>();
                        maps.put("page_name", "TopupPage");
                        maps.put("recharge_tier_id", ((ProductListBean) result.data).tagId);
                        UtilsEvent.event(UtilsEvent.topup_exposure, UtilsEvent.topup_exposure_cn, maps);
                    }
                } else {
                    // On a server failure the message is shown as a toast and the current lists
                    // stay as they are.
                    ToastUtils.showCenter(result.msg);
                }
            }
        });
    }

    // 开始倒计时
    public void startCountdown(long endTimeMillis) {
        // endTimeMillis is a remaining duration, not a clock time: refreshCountdown passes a
        // difference, and the value is used both as the timer's total and as the first label text.
        try {
            bindingView.tvCountdown.setText(UtilsTime.getDateTaskStr2(endTimeMillis));
            bindingView.retainFloatView.setVisibility(View.VISIBLE);

            // Ticks every 1000 ms to update the label; when the time runs out the floating view is
            // hidden.
            countDownTimer = new ComTimeCount(endTimeMillis, 1000L, new ComTimeCount.OnListener() {
                @Override
                public void onFinish() {
                    bindingView.retainFloatView.setVisibility(View.GONE);
                }

                @Override
                public synchronized void onTick(long millisUntilFinished) {
                    bindingView.tvCountdown.setText(UtilsTime.getDateTaskStr2(millisUntilFinished));
                }
            });
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 刷新倒计时
    public synchronized void refreshCountdown() {
        try {
            // The offer end is the stored start time plus the offer's countdown in seconds; with a
            // start of 1,000,000 ms and a countdown of 600, it ends at 1,600,000 ms, so at a
            // current time of 1,300,000 ms the timer starts with 300,000 ms.
            long localTimeStart = UtilsUser.getTimeStartCur();
            ProductRetainBean productRetainBean = UtilsUser.getProductRetain();

            // Any running timer is cancelled and the view hidden first, so repeated calls never
            // stack timers and a missing or expired offer leaves the view hidden.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            bindingView.retainFloatView.setVisibility(View.GONE);
            if (localTimeStart > 0 && productRetainBean != null) {
                long countDownLong = localTimeStart + productRetainBean.countdown * 1000L;
                long sysTime = System.currentTimeMillis();
                long sysDiff = countDownLong - sysTime;

                if (sysDiff > 0) {
                    startCountdown(sysDiff);
                    // Posting waits until the view is laid out before restoring the position saved
                    // as JSON under KEY_FLOAT; with nothing saved, the view keeps its layout
                    // position.
                    bindingView.retainFloatView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String positionStr = MmkvUtils.decodeString("KEY_FLOAT");
                                if (UtilsApp.isNotNullString(positionStr)) {
                                    FloatBean floatBean = UtilsGson.fromJson(positionStr, FloatBean.class);
                                    if (floatBean != null) {
                                        bindingView.retainFloatView.setFrameLayoutLocation(floatBean.left, floatBean.top, floatBean.right, floatBean.bottom);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // A tap on the floating view opens the host's retain dialog at most once per
                    // 1000 ms, and only when the host is TopUpListActivity.
                    bindingView.retainFloatView.setOnDragViewClickListener(new CustomerServiceView.onDragViewClickListener() {
                        @Override
                        public void onClick() {
                            try {
                                if (UtilsAntiShake.checkWithTime(bindingView.retainFloatView, 1000))
                                    return;
                                //挽留弹窗
                                if (getActivity() instanceof TopUpListActivity) {
                                    ((TopUpListActivity) getActivity()).showRetainDialog(getActivity(), true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
