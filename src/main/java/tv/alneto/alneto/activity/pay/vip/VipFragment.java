/*
 * Builds the subscription product page: it lists subscription products, lets the user pick one and
 * buy it through BillingManager, shows whether the user is subscribed, and runs a draggable
 * countdown float that reopens the retention offer. loadData drives the data flow: it first paints
 * the product list and user page cached under the user's uid, then, when online, requests
 * products, retain data and the user page; their callbacks repaint the views and update the cache.
 * refreshFloatView works out the remaining countdown from a stored start time plus the retain
 * bean's countdown seconds. It runs on resume, on pay success and after a refreshing retention
 * dialog closes. EventBus delivers login and payment events; the fragment registers in init and
 * unregisters in onDestroy.
 */
package tv.alneto.alneto.activity.pay.vip;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import ads.InterstitialManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.pay.qa.QAActivity;
import tv.alneto.alneto.activity.pay.topup.TopUpListAdapterVip;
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
import tv.alneto.alneto.bean.UserPageBean;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.databinding.FragmentVipBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.ComTimeCount;
import tv.alneto.alneto.view.CusLoadMoreView;
import tv.alneto.alneto.view.CustomerServiceView;

import app.billing.BillingManager;

public class VipFragment extends BaseFragment<MainViewModel, FragmentVipBinding> implements View.OnClickListener {
    /**
     * Drives the float countdown. startCountdown replaces it, refreshFloatView cancels it, and
     * VipActivity passes it to hideFloat when the dialog opens.
     */
    ComTimeCount countDownTimer;
    TopUpListAdapterVip adapter;
    /**
     * The adapter is built with this same list object, so refreshProductList refills it in place
     * with clear and addAll instead of creating a new list.
     */
    List<ProductListBean.ProductInfoList> productList = new ArrayList<>();
    /**
     * Set only by a successful retain-data response. VipActivity reads it to decide whether
     * closing the page shows the retention dialog.
     */
    public ProductRetainBean retainBean;
    ProductListBean.ProductInfoList selectedProduct;
    /**
     * -1 means no product in the current list is marked default-selected.
     */
    int selectedIndex = -1;
    @Override
    public int setContent() {
        return R.layout.fragment_vip;
    }


    @Override
    public void init() {
        // The guard stops a second register call, which EventBus rejects for an already registered
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        // true marks the first load. Only the first load can send the exposure event and the
        // request flag that depends on an empty cache.
        loadData(true);
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (UtilsAntiShake.check(id)) {
                return;
            }
            if (id == R.id.tv_subscribe_btn) {
                if (selectedProduct == null) {
                    return;
                }
                // Purchases are refreshed with false and an interstitial is preloaded before the
                // purchase flow starts.
                BillingManager.refreshPurchases(getActivity(), false);
                InterstitialManager.INSTANCE.preload(getActivity());
                String threeProductId = selectedProduct.threeProductId;
                String productId = selectedProduct.id;
                String columnId = selectedProduct.columnId;
                // The purchase is of type "subs" from the "subscribePage" entry. It sends the
                // store-side id plus the server product and column ids of the selected item.
                BillingManager.purchase(getActivity(), "subs", "subscribePage", threeProductId, productId, columnId, "", "");
            } else if (id == R.id.tv_retry) {
                loadData(false);
            }
            // This is a separate check from the chain above. The restore button refreshes
            // purchases with true.
            if (id == R.id.tv_restore_btn) {
                BillingManager.refreshPurchases(getActivity(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Selection is reset and the subscribe bar is hidden, and only the first defaultSelected item
     * brings them back. Example: flags [false, true, true] select index 1. If no item is flagged,
     * the bar stays hidden until the user taps a product.
     */
    private synchronized void refreshProductList(ProductListBean productListBean) {
        selectedIndex = -1;
        adapter.selectedPosition = -1;
        bindingView.subscribeLayout.setVisibility(View.GONE);
        List<ProductListBean.ProductInfoList> list = productListBean.productSubInfoList;
        productList.clear();
        if (list != null && list.size() > 0) {
            productList.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).defaultSelected) {
                    selectedIndex = i;
                    adapter.selectedPosition = i;
                    selectedProduct = productList.get(selectedIndex);
                    updateSubscribeButton(selectedProduct.userSubFlag);
                    break;
                }
            }
        }
        if (UtilsApp.isListNull(productList)) {
            bindingView.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            bindingView.emptyLayout.setVisibility(View.GONE);
        }
        setProductListVisible(UtilsApp.isListNotNull(productList));
        adapter.setList(productList);
        // The whole response is cached under the uid, so the next loadData can paint it before any
        // network reply.
        UtilsCache.setCache("KEY_CACHE_VIP_PAGE_PRODUCT_LIST" + UtilsUser.getUserInfo().uid, productListBean);
    }

    /**
     * Shown as soon as any product is selected. For an already subscribed product the button is
     * disabled and grey; otherwise it is enabled and black.
     */
    private void updateSubscribeButton(boolean userSubFlag) {
        bindingView.subscribeLayout.setVisibility(View.VISIBLE);
        if (userSubFlag) {
            bindingView.tvSubscribeBtn.setEnabled(false);
            bindingView.tvSubscribeBtn.setTextColor(getResources().getColor(R.color.color_666666));
            bindingView.tvSubscribeBtn.setText(getString(R.string.str_already_subscribe));
        } else {
            bindingView.tvSubscribeBtn.setEnabled(true);
            bindingView.tvSubscribeBtn.setTextColor(getResources().getColor(R.color.color_000000));
            bindingView.tvSubscribeBtn.setText(getString(R.string.str_subscribe_hint));
        }
    }

    private void setProductListVisible(boolean visible) {
        if (visible) {
            bindingView.productLayout.setVisibility(View.VISIBLE);
        } else {
            bindingView.productLayout.setVisibility(View.GONE);
        }
    }

    private void showSubscribeStatus(UserPageBean bean) {
        boolean subscribeFlag = false;
        if (bean != null && bean.userWalletResp != null) {
            subscribeFlag = bean.userWalletResp.subscribeFlag;
            // The cache is written only when wallet data is present. A null bean or missing wallet
            // leaves the cache alone and shows "non subscription".
            UtilsCache.setCache("KEY_CACHE_VIP_PAGE_USER_PAGE" + UtilsUser.getUserInfo().uid, bean);
        }
        if (subscribeFlag) {
            bindingView.tvSubscribeStatus.setText(getString(R.string.str_user_be_subscribing));
        } else {
            bindingView.tvSubscribeStatus.setText(getString(R.string.str_user_non_subscription));
        }
    }

    private void fetchRetainData(String entry) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("entry", entry);
        // Both paths close the load dialog. A failed response keeps whatever retainBean was loaded
        // before.
        viewModel.loadBackDialogData(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<ProductRetainBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoadDialog();
            }

            @Override
            public void onNext(BaseResultBean<ProductRetainBean> baseResultBean) {
                closeLoadDialog();
                if (baseResultBean.isSuccess()) {
                    retainBean = (baseResultBean.data);
                }
            }
        });
    }

    private void fetchSubscribeProducts(boolean isFirstLoad, boolean hasCache) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("entry", "subscribePage");
        // The flag is true only on a first load with no cached list. Example: the first open with
        // a cache gives false, and a pull-to-refresh always gives false.
        boolean loadSubscribePageApi = !hasCache && isFirstLoad;
        viewModel.loadProductList(getActivity(), loadSubscribePageApi, baseForm.toJson(), new CusObserver<BaseResultBean<ProductListBean>>() {
            @Override
            public void onNext(BaseResultBean<ProductListBean> listBaseResultBean) {
                if (listBaseResultBean.isSuccess()) {
                    applyProductList(VipFragment.this, listBaseResultBean.data);
                    // Exposure is logged only on the first load, even when the list was already
                    // painted from cache.
                    if (isFirstLoad) {
                        Map<String, Object> downloadMapData = new HashMap<>();
                        downloadMapData.put("page_name", "SubscriptionPage");
                        downloadMapData.put("recharge_tier_id", listBaseResultBean.data.tagId);
                        UtilsEvent.event(UtilsEvent.subscribe_exposure, UtilsEvent.subscribe_exposure_cn, downloadMapData);
                    }
                } else {
                    ToastUtils.showCenter(listBaseResultBean.msg);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the pull-to-refresh spinner once the product request completes.
                bindingView.refreshLayout.finishRefresh();
            }
        });
    }

    private void fetchWatchHistory() {
        BaseForm baseForm = new BaseForm();
        // Requests the user page with watch history included. Its result feeds only the subscribe
        // status line.
        baseForm.addParam("watchHistoryFlag", true);
        viewModel.loadUserPage(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<UserPageBean>>() {
            @Override
            public void onNext(BaseResultBean<UserPageBean> userBeanBaseResultBean) {
                if (userBeanBaseResultBean.isSuccess()) {
                    UserPageBean data = userBeanBaseResultBean.data;
                    applyUserPage(VipFragment.this, data);
                }
            }
        });
    }

    private void setupProtocolText() {
        bindingView.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is built from alternating segments: dim plain text, then a white clickable
        // link. The three links open the QA page, compose an email, and open the Google Play
        // subscription management page. The view needs LinkMovementMethod, set above, for the
        // click spans to receive taps.
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getString(R.string.str_vip_protocol_content))
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(getString(R.string.str_vip_protocol_content1))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Each link has its own string key for the anti-shake check, so rapid taps
                        // on one link do not block the others.
                        if (UtilsAntiShake.check("str_vip_protocol_content1")) {
                            return;
                        }
                        QAActivity.launch(getActivity());
                    }
                })
                .append(getString(R.string.str_vip_protocol_content2))
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .append(getString(R.string.str_vip_protocol_content3))
                .setForegroundColor(Color.parseColor("#ffffff"))
                .setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        try {
                            if (UtilsAntiShake.check("str_vip_protocol_content3")) {
                                return;
                            }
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
                    public void onClick(View widget) {
                        try {
                            // A plain VIEW intent; the catch covers devices where no app can
                            // handle it.
                            Intent launcher = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions"));
                            startActivity(launcher);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .append(getString(R.string.str_vip_protocol_content6))
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .create();
        bindingView.tvProtocol.setText(builder);
        bindingView.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        // The terms line has two white links, to the terms of service and the privacy policy,
        // opened in the in-app web page.
        SpannableStringBuilder builder1 = SpannableStringUtils.getBuilder(getString(R.string.str_login_protocol_tips1)).setForegroundColor(Color.parseColor("#ffffff")).setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                if (UtilsAntiShake.check("str_login_protocol_tips2")) {
                    return;
                }
                CustomWebActivity.start(getActivity(), "https://www.app.example/termsofservice", true);
            }
        }).append(getString(R.string.str_login_protocol_tips2)).setForegroundColor(Color.parseColor("#99FFFFFF")).append(getString(R.string.str_login_protocol_tips3)).setForegroundColor(Color.parseColor("#ffffff")).setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                if (UtilsAntiShake.check("privacy_policy")) {
                    return;
                }
                CustomWebActivity.start(getActivity(), "https://www.app.example/privacypolicy", true);
            }
        }).create();
        bindingView.tvTerms.setText(builder1);
    }

    private void setupRecyclerView() {
        // A span count of 1 lays the grid out as a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setNestedScrollingEnabled(false);
        bindingView.recyclerView.setHasFixedSize(true);
        bindingView.recyclerView.setFocusable(false);
        adapter = new TopUpListAdapterVip(getActivity(), productList);
        bindingView.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(getActivity()));
        // Load-more is switched off both automatically and for short lists, because the whole
        // product list arrives in one response.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.setOnItemClickListener((adapter1, view, position) -> onProductItemClick(adapter1, view, position));
    }

    private void initViews() {
        bindingView.tvSubscribeStatus.setText("");
        bindingView.tvRestoreBtn.setOnClickListener(this);
        bindingView.tvSubscribeBtn.setOnClickListener(this);
        bindingView.tvRetry.setOnClickListener(this);
        bindingView.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        setupRecyclerView();
        setupProtocolText();
        // Hidden until refreshProductList or a tap selects a product.
        bindingView.subscribeLayout.setVisibility(View.GONE);
    }

    private void onProductItemClick(BaseQuickAdapter adapter1, View view, int position) {
        try {
            adapter.selectedPosition = position;
            // All rows are redrawn so the old highlight clears as well as the new one being drawn.
            adapter.notifyDataSetChanged();
            selectedProduct = productList.get(position);
            updateSubscribeButton(selectedProduct.userSubFlag);
            Map<String, Object> downloadMapData = new HashMap<>();
            downloadMapData.put("page_name", "SubscriptionPage");
            downloadMapData.put("recharge_tag_id", selectedProduct.tagId);
            downloadMapData.put("recharge_tier_id", selectedProduct.tagId);
            downloadMapData.put("recharge_slot_id", selectedProduct.columnId);
            downloadMapData.put("product_type", "订阅商品");
            downloadMapData.put("subscription_period", selectedProduct.subCycle);
            downloadMapData.put("corner_text", selectedProduct.markTitle);
            // The logged index is 1-based: position 0 is sent as "1".
            downloadMapData.put("position_index", (position + 1) + "");
            downloadMapData.put("is_default_selected", selectedProduct.defaultSelected);
            UtilsEvent.event(UtilsEvent.subscribe_click, UtilsEvent.subscribe_click_cn, downloadMapData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(false);
    }

    public static VipFragment newInstance() {
        return new VipFragment();
    }

    /**
     * The argument is the remaining time in ms, not a clock time. The float shows at once, ticks
     * every 1000 ms, and hides when the count reaches zero.
     */
    public void startCountdown(long startTime) {
        try {
            bindingView.tvCountdown.setText(UtilsTime.getDateTaskStr2(startTime));
            bindingView.floatView.setVisibility(View.VISIBLE);
            countDownTimer = new ComTimeCount(startTime, 1000, new ComTimeCount.OnListener() {
                @Override
                public void onFinish() {
                    bindingView.floatView.setVisibility(View.GONE);
                }

                @Override
                public synchronized void onTick(long TimeInMillis) {
                    bindingView.tvCountdown.setText(UtilsTime.getDateTaskStr2(TimeInMillis));
                }
            });
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The old timer is cancelled and the float hidden first, so the float shows only when time is
     * left. Example: a stored start of 1,000,000 ms, a countdown of 600 s and now at 1,240,000 ms
     * give 1,000,000 + 600,000 − 1,240,000 = 360,000 ms remaining. If now passes 1,600,000, the
     * result is negative and the float stays hidden.
     */
    public synchronized void refreshFloatView() {
        try {
            long currentTimeTemp = UtilsUser.getTimeStartCur();
            ProductRetainBean retainBean = UtilsUser.getProductRetain();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            bindingView.floatView.setVisibility(View.GONE);
            if (currentTimeTemp > 0 && retainBean != null) {
                long startTime = currentTimeTemp + (retainBean.countdown * 1000L) - System.currentTimeMillis();
                if (startTime > 0) {
                    startCountdown(startTime);
                    // Posted so the view is laid out before the position saved under KEY_FLOAT,
                    // stored as JSON bounds, is applied.
                    bindingView.floatView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String floatData = MmkvUtils.decodeString("KEY_FLOAT");
                                if (UtilsApp.isNotNullString(floatData)) {
                                    FloatBean floatBean = UtilsGson.fromJson(floatData, FloatBean.class);
                                    if (floatBean != null) {
                                        bindingView.floatView.setFrameLayoutLocation(floatBean.left, floatBean.top, floatBean.right, floatBean.bottom);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // A tap on the float opens the retention dialog with needRefresh true, so
                    // closing the dialog calls this method again and restarts the countdown. Taps
                    // within 1000 ms of each other are ignored.
                    bindingView.floatView.setOnDragViewClickListener(new CustomerServiceView.onDragViewClickListener() {
                        @Override
                        public void onClick() {
                            try {
                                if (UtilsAntiShake.checkWithTime(bindingView.floatView, 1000)) {
                                    return;
                                }
                                if (getActivity() instanceof VipActivity) {
                                    ((VipActivity) getActivity()).showRetainDialog(getActivity(), true);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess eventLoginInSuccess) {
        try {
            // After login, the product and user data are reloaded.
            loadData(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess eventPayGoogleTopUpSuccess) {
        try {
            // The float is refreshed on every payment success, but data is reloaded only for
            // subscription purchases.
            refreshFloatView();
            if (eventPayGoogleTopUpSuccess.isSub) {
                loadData(false);
            }
        } catch (Exception e) {
            UtilsLog.e("dev", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Static entry points that the anonymous observers use to reach this fragment's private
     * repaint methods.
     */
    static void applyProductList(VipFragment fragment, ProductListBean productListBean) {
        fragment.refreshProductList(productListBean);
    }

    static void applyUserPage(VipFragment fragment, UserPageBean data) {
        fragment.showSubscribeStatus(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Waits 1000 ms, then refreshes the float unless the retention dialog is showing,
            // which had hidden the float on purpose.
            bindingView.floatView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 挽留弹框正在显示时不刷新浮标
                    if (getActivity() instanceof VipActivity) {
                        VipActivity activity = ((VipActivity) getActivity());
                        boolean showingDialog = UtilsUser.isShowingDialog(activity.retainDialog);
                        if (showingDialog) {
                            return;
                        }
                    }
                    refreshFloatView();
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 先展示缓存数据，有网络时再请求接口
    public void loadData(boolean isFirstLoad) {
        // Cached data is painted first, so the page has content offline or while requests are in
        // flight.
        ProductListBean productListBean = UtilsCache.getCache("KEY_CACHE_VIP_PAGE_PRODUCT_LIST" + UtilsUser.getUserInfo().uid, ProductListBean.class);
        if (productListBean != null) {
            refreshProductList(productListBean);
        }
        UserPageBean userPageBean = UtilsCache.getCache("KEY_CACHE_VIP_PAGE_USER_PAGE" + UtilsUser.getUserInfo().uid, UserPageBean.class);
        if (userPageBean != null) {
            showSubscribeStatus(userPageBean);
        }
        if (CheckNetwork.isNetworkConnected(getActivity())) {
            bindingView.tvRetry.setVisibility(View.GONE);
            // A cached list means the products request is sent with the first-load flag off.
            boolean hasCache = productListBean != null;
            fetchSubscribeProducts(isFirstLoad, hasCache);
            fetchRetainData("subscribePage");
            fetchWatchHistory();
        } else {
            bindingView.refreshLayout.finishRefresh();
            // Offline with nothing to show: the empty layout is hidden in favour of the retry
            // button, whose click calls loadData again.
            if (UtilsApp.isListNull(productList)) {
                bindingView.emptyLayout.setVisibility(View.GONE);
                bindingView.tvRetry.setVisibility(View.VISIBLE);
            } else {
                bindingView.tvRetry.setVisibility(View.GONE);
            }
        }
    }
}
