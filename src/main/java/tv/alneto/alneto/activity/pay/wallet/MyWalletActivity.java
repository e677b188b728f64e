/*
 * Shows the user's coin and bonus balances, first from app-wide values and a per-user cache, then
 * from a network user-page request whose result updates both. It also runs a floating countdown
 * badge for a retention offer. refreshRetainFloat works out the time left from a stored start time
 * and the offer's countdown, starts a one-second timer, places the badge from a saved JSON
 * position, and opens the retention dialog when the badge is clicked. The badge is refreshed one
 * second after resume, when the dialog is dismissed, and on a top-up success event; that event
 * also closes the dialog and reloads the balances.
 */
package tv.alneto.alneto.activity.pay.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.popup.RetainDialog;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.pay.record.MyWalletRecordListActivity;
import tv.alneto.alneto.activity.pay.topup.TopUpListActivity;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.FloatBean;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.UserPageBean;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.databinding.ActivityMyWalletBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.ComTimeCount;
import tv.alneto.alneto.view.CustomerServiceView;

/**
 * 我的钱包页
 */
public class MyWalletActivity extends BaseActivity<MainViewModel, ActivityMyWalletBinding> implements View.OnClickListener {

    /**
     * The running badge timer; refreshRetainFloat cancels it before deciding whether to start a
     * new one, so an older timer stops rewriting the countdown text.
     */
    ComTimeCount countdownTimer;

    /**
     * Puts the app-wide balance strings on screen at once, showing "0" for empty ones, then
     * overrides them with the cached user page for the current uid if one exists; exceptions are
     * only logged, so loadUserPage still sends its request.
     */
    private void loadCachedWallet() {
        try {
            String bonus = "0";
            String coins = "0";
            if (UtilsApp.isNotNullString(UtilsApp.userBonusAPP)) {
                bonus = UtilsApp.userBonusAPP;
            }

            if (UtilsApp.isNotNullString(UtilsApp.userCoinsAPP)) {
                coins = UtilsApp.userCoinsAPP;
            }
            bindingView.textCoins.setText(coins);
            bindingView.textBonus.setText(bonus);

            // Must match the per-uid key written in bindWalletInfo, or the cache is never found.
            String cacheKey = "KEY_CACHE_GET_USER_PAGE" + UtilsUser.getUserInfo().uid;
            UserPageBean data = UtilsCache.getCache(cacheKey, UserPageBean.class);
            if (data == null) return;
            bindWalletInfo(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no retention offer is stored, and reuses a single dialog instance; the
     * badge is hidden while the dialog is up.
     */
    private void showRetainDialog(Activity activity) {
        try {
            ProductRetainBean productRetain = UtilsUser.getProductRetain();
            UtilsLog.d("dev", "挽留弹框数据缓存 ： " + productRetain);
            if (productRetain == null) return;
            if (retainDialog == null) {
                retainDialog = new RetainDialog(activity);
            }
            retainDialog.showWithData(productRetain, true);

            // Set again on every call, replacing the earlier listener; after a dismissal
            // refreshRetainFloat recomputes the badge and may show it again.
            retainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        refreshRetainFloat();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            UtilsUser.hideFloat(bindingView.customerServiceView, countdownTimer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    RetainDialog retainDialog;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Always hides the badge and cancels the timer first, so the badge stays hidden when there is
     * no start time, no offer, or no time left.
     */
    private synchronized void refreshRetainFloat() {
        try {
            long timeStartCur = UtilsUser.getTimeStartCur();
            ProductRetainBean productRetain = UtilsUser.getProductRetain();

            //倒计时
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }

            bindingView.customerServiceView.setVisibility(View.GONE);
            if (timeStartCur <= 0 || productRetain == null) return;

            // The countdown is in seconds and is turned into milliseconds as a long; e.g. start
            // 10,000 ms, countdown 60, now 40,000 ms gives 10,000 + 60,000 − 40,000 = 30,000 ms,
            // so the badge shows for 30 seconds.
            long remainTime = timeStartCur + productRetain.countdown * 1000L - System.currentTimeMillis();
            if (remainTime <= 0) return;

            bindingView.textCountdown.setText(UtilsTime.getDateTaskStr2(remainTime));
            startCountdown(remainTime);

            // Queued on the view so it runs after the current main-thread work; a missing or
            // unparsable KEY_FLOAT leaves the badge where the layout puts it.
            bindingView.customerServiceView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        //设置客服浮标位置
                        String json = MmkvUtils.decodeString("KEY_FLOAT");
                        if (!UtilsApp.isNotNullString(json)) return;
                        FloatBean bean = UtilsGson.fromJson(json, FloatBean.class);
                        if (bean == null) return;

                        bindingView.customerServiceView.setFrameLayoutLocation(bean.left, bean.top, bean.right, bean.bottom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            bindingView.customerServiceView.setOnDragViewClickListener(new CustomerServiceView.onDragViewClickListener() {
                @Override
                public void onClick() {
                    try {
                        // Ignores a click that comes within 1000 ms of the previous one on this
                        // view.
                        if (UtilsAntiShake.checkWithTime(bindingView.customerServiceView, 1000)) return;
                        showRetainDialog(MyWalletActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows "0" for empty coins or bonus, but stores the raw values in the app-wide fields and
     * caches the whole page under the per-uid key. That happens only when a wallet response is
     * present, and it is the data loadCachedWallet reads on the next visit.
     */
    private void bindWalletInfo(UserPageBean pageData) {
        String coins = "0";
        String bonus = "0";
        if (pageData != null && pageData.userWalletResp != null) {
            if (UtilsApp.isNotNullString(pageData.userWalletResp.coins)) {
                coins = pageData.userWalletResp.coins;
            }
            if (UtilsApp.isNotNullString(pageData.userWalletResp.bonus)) {
                bonus = pageData.userWalletResp.bonus;
            }
        }

        bindingView.textCoins.setText(coins);
        bindingView.textBonus.setText(bonus);

        if (pageData != null && pageData.userWalletResp != null) {
            UtilsApp.userBonusAPP = pageData.userWalletResp.bonus;
            UtilsApp.userCoinsAPP = pageData.userWalletResp.coins;

            String cacheKey = "KEY_CACHE_GET_USER_PAGE" + UtilsUser.getUserInfo().uid;
            UtilsCache.setCache(cacheKey, pageData);
        }
    }

    /**
     * Shows the cached values before the request goes out; an unsuccessful response leaves them on
     * screen unchanged.
     */
    public void loadUserPage() {
        //优先加载缓存
        loadCachedWallet();

        BaseForm form = new BaseForm();
        form.addParam("watchHistoryFlag", true);

        viewModel.loadUserPage(this, form.toJson(), new CusObserver<BaseResultBean<UserPageBean>>() {

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(BaseResultBean<UserPageBean> userPageBean) {
                if (userPageBean.isSuccess()) {
                    bindWalletInfo(userPageBean.data);
                }
            }
        });
    }

    void initLayout() {
        setContentView(R.layout.activity_my_wallet);
    }

    /**
     * Takes the remaining time in milliseconds, as refreshRetainFloat passes it, and ticks every
     * 1000 ms. Each tick rewrites the countdown text, and when the timer finishes the badge is
     * hidden.
     */
    public void startCountdown(long second) {
        try {
            bindingView.textCountdown.setText(UtilsTime.getDateTaskStr2(second));
            bindingView.customerServiceView.setVisibility(View.VISIBLE);
            countdownTimer = new ComTimeCount(second, 1 * 1000, new ComTimeCount.OnListener() {

                @Override
                public void onFinish() {
                    bindingView.customerServiceView.setVisibility(View.GONE);
                }

                @Override
                public synchronized void onTick(long millisUntilFinished) {
                    bindingView.textCountdown.setText(UtilsTime.getDateTaskStr2(millisUntilFinished));
                }
            });

            countdownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        initLayout();
        loadUserPage();

        UtilsEvent.addEventAppViewScreen("MyWalletPage", "我的钱包页");

        // 钱包页浏览上报
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", "MyWalletPage");
        UtilsEvent.event(UtilsEvent.mywalletpage_pv, UtilsEvent.mywalletpage_pv_cn, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImageView: {
                finish();
            }
            break;
            case R.id.tv_top_up: {
                TopUpListActivity.start(this);

                Map<String, Object> params = new HashMap<>();
                params.put("page_name", "MyWalletPage");
                UtilsEvent.event(UtilsEvent.profile_topup_click, UtilsEvent.profile_topup_click_cn, params);
            }
            break;
            case R.id.layout_record_topup: {
                // Types 1 to 4 open the record list for the top-up, bonus, purchase and VIP rows
                // that were clicked.
                MyWalletRecordListActivity.launchWithType(this, 1);
            }
            break;
            case R.id.layout_record_bonus: {
                MyWalletRecordListActivity.launchWithType(this, 2);
            }
            break;
            case R.id.layout_record_purchase: {
                MyWalletRecordListActivity.launchWithType(this, 3);
            }
            break;
            case R.id.layout_record_vip: {
                MyWalletRecordListActivity.launchWithType(this, 4);
            }
            break;
        }
    }

    /**
     * Delivered on the main thread because it touches views. It refreshes the badge, closes any
     * retention dialog and reloads the balances so the new top-up shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess event) {
        try {
            refreshRetainFloat();

            if (retainDialog != null) {
                retainDialog.closeDialog();
            }

            loadUserPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Waits one second, and skips the refresh while the retention dialog is showing, since
            // dismissing the dialog refreshes the badge anyway.
            bindingView.customerServiceView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (UtilsUser.isShowingDialog(retainDialog)) return;
                    refreshRetainFloat();
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
