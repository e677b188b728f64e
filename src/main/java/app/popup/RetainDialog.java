/*
 * Shows a full-width, non-cancellable retention offer for one product, picking a subscription or
 * in-app layout from its productType and running a countdown that refreshes minute and second text
 * every second. Callers construct it with an Activity and then call showWithData, which stores
 * timing state, reports the first show to the server, shows the dialog and fills the views. The
 * buy buttons start a purchase through BillingManager. A purchase-success event arriving on
 * EventBus closes the dialog. Closing cancels the timer and, on a first show, may finish the
 * hosting activity.
 */
package app.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.reactivex.Observable;

import org.greenrobot.eventbus.ThreadMode;

import ads.InterstitialManager;

import app.billing.BillingManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.pay.topup.TopUpListActivity;
import tv.alneto.alneto.activity.pay.vip.VipActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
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
import tv.alneto.alneto.bean.event.EventOnPurchaseFailOrError;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.view.ComTimeCount;

public class RetainDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private TextView subsMinuteText, subsSecondText, coinsText, bonusText;
    private View subsLayout;
    private View inappLayout;
    private TextView inappMinuteText, inappSecondText, inappPriceText;
    private TextView marketingText, subTitleText, firstPriceText, originalPriceText;
    /**
     * Cancelled by showWithData before a new countdown and by closeDialog.
     */
    ComTimeCount timer;
    /**
     * Milliseconds left. onTick keeps it current, so a later startCountdown continues from the
     * last tick instead of the full countdown.
     */
    long remainingMillis;
    /**
     * True when the offer is shown again rather than first triggered; closeDialog and the timer's
     * onFinish only finish or keep the host open on first shows.
     */
    boolean resumed;
    ProductRetainBean productRetain;

    public RetainDialog(Activity context) {
        super(context, R.style.MyLoadingStyle);
        activity = context;
        // Registered here as well as in onStart, so the success event can reach the dialog before
        // it is first started; onStop unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {//订阅EventBus
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_back_center);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        // With both disabled, only the close buttons, a purchase-success event or the timer can
        // remove the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        subsLayout = findViewById(R.id.subsLayout);
        subsMinuteText = findViewById(R.id.dialogMinuteText);
        subsSecondText = findViewById(R.id.dialogSecondText);
        coinsText = findViewById(R.id.dialogCoinsText);
        bonusText = findViewById(R.id.dialogBonusText);
        inappPriceText = findViewById(R.id.priceText);
        inappPriceText.setOnClickListener(this);
        findViewById(R.id.emailClose).setOnClickListener(this);
        inappLayout = findViewById(R.id.inappLayout);
        inappMinuteText = findViewById(R.id.inappMinuteText);
        inappSecondText = findViewById(R.id.inappSecondText);
        marketingText = findViewById(R.id.marketingText);
        subTitleText = findViewById(R.id.subTitleText);
        firstPriceText = findViewById(R.id.firstPriceText);
        originalPriceText = findViewById(R.id.originalPriceText);
        // setFlags replaces every paint flag, which drops anti-aliasing, so the next line turns it
        // back on.
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceText.getPaint().setAntiAlias(true);//抗锯齿

        findViewById(R.id.subsBuy).setOnClickListener(this);
        findViewById(R.id.subsclose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.emailClose:
                case R.id.subsclose: {
                    closeDialog();
                    // Finishes TopUpListActivity even for guest users or resumed shows, which
                    // closeDialog alone does not do.
                    if (activity instanceof TopUpListActivity) {
                        activity.finish();
                    }
                    break;
                }
                case R.id.subsBuy:
                    startRecharge("subs");
                    break;
                case R.id.priceText:
                    startRecharge("inapp");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSafely() {
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecharge(String productType) {
        // Returns early when UtilsAntiShake.checkWithTime returns true. The key joins this
        // dialog's string form with the product type, so subs and inapp clicks are checked under
        // separate keys.
        if (UtilsAntiShake.checkWithTime(this + productType, 1000)) {
            return;
        }
        // The product comes from UtilsUser, not from the productRetain field. If it is null,
        // reading productId throws and onClick's catch swallows it.
        ProductRetainBean productRetainBean = UtilsUser.getProductRetain();
        BillingManager.refreshPurchases(activity, false);
        InterstitialManager.INSTANCE.preload(activity);
        String productId = productRetainBean.productId;
        String productIdId = productRetainBean.id;
        BillingManager.purchaseInternal(activity, productType, "RechargeRetain", productId, productIdId, "", "", "", "2");
    }

    /**
     * 关闭弹窗
     */
    public void closeDialog() {
        try {
            dismiss();
            if (timer != null) {
                timer.cancel();
            }
            // On a first show, a TopUpListActivity host is finished unless the user's loginType is
            // "Guest", and a VipActivity host is always finished.
            if (!resumed) {
                if (activity instanceof TopUpListActivity && !"Guest".equals(UtilsUser.getUserInfo().loginType)) {
                    activity.finish();
                }
                if (activity instanceof VipActivity) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(EventOnPurchaseFailOrError event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess event) {
        try {
            //支付成功，关闭弹窗
            closeDialog();
        } catch (Exception e) {
            UtilsLog.e("zhc", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Posts the retain id and trigger time as JSON with loading and network-error UI turned off;
     * the response is ignored.
     */
    private void uploadRetainTrigger(String id, long triggerTime) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("retainId", id);
        baseForm.addParam("triggerTime", triggerTime);
        Observable<BaseResultBean> ob = HttpClient.Builder.getService().uploadRetainPopup(HttpPostJson.getData(baseForm.toJson()));
        HttpUtils.toSubscribe(null, HttpHelpConfig.getInstance().setShowLoading(false).setShowNetError(false), ob, new CusObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean value) {
            }
        });
    }

    public void showWithData(ProductRetainBean productRetainBean, boolean isResume) {
        if (productRetainBean == null) {
            return;
        }
        try {
            productRetain = productRetainBean;
            // Only type "1" (subscription layout) and "2" (in-app layout) are shown; any other
            // type clears the stored product and returns without showing.
            if ("1".equals(productRetainBean.productType) || "2".equals(productRetainBean.productType)) {
            } else {
                UtilsUser.setProductRetain(null);
                return;
            }

            resumed = isResume;
            // Only a first show records the float rectangle and start time. With a 1080x2340
            // display and dp2px scaling by 3, it gives right 1080, left 882, bottom 1968 and top
            // 1800.
            if (!isResume) {
                //非第一次时不维护坐标
                FloatBean floatBean = new FloatBean();
                floatBean.right = UtilsApp.getDisplayWidth(activity);
                floatBean.left = floatBean.right - UtilsApp.dp2px(66);
                floatBean.bottom = UtilsApp.getDisplayHeight(activity) - UtilsApp.dp2px(124);
                floatBean.top = floatBean.bottom - UtilsApp.dp2px(56);

                UtilsLog.d("zhc", "FloatBean : " + floatBean);
                MmkvUtils.encode("KEY_FLOAT", UtilsGson.toJson(floatBean));
                //上传弹出时间
                long retainCurTime = System.currentTimeMillis();
                UtilsUser.setTimeStartCur(retainCurTime);
                uploadRetainTrigger(productRetainBean.id, retainCurTime);
            }
            // Stops an earlier countdown so two timers never write the same text views.
            if (timer != null) {
                timer.cancel();
            }

            long timeStartCur = UtilsUser.getTimeStartCur();
            remainingMillis = productRetainBean.countdown * 1000L;

            // Countdown 300 with a start time 120000 ms ago gives 300000 - 120000 = 180000 ms
            // left. A first show, or a zero start time, uses the full countdown.
            if (isResume && timeStartCur > 0) {
                remainingMillis = timeStartCur + productRetainBean.countdown * 1000L - System.currentTimeMillis();
            }

            // An expired offer returns before showing, so nothing appears.
            if (remainingMillis <= 0) {
                return;
            }

            // Must come before the setters below. The views are only looked up in onCreate, which
            // first runs inside show(). Setting text earlier would hit null fields and fall into
            // the catch.
            showSafely();

            // The same price fills both the in-app price and the struck-through original price.
            String price = "$ " + productRetainBean.displayPrice;
            String firstPrice = "$ " + productRetainBean.firstDisplayPrice;
            String marketingCopy = UtilsApp.getStrShowText(productRetainBean.marketingCopy);
            String subTitle = UtilsApp.getStrShowText(productRetainBean.subTitle);
            String coins = productRetainBean.coins;
            String bonus = productRetainBean.bonus;

            if ("1".equals(productRetainBean.productType)) {
                subsLayout.setVisibility(View.VISIBLE);
                inappLayout.setVisibility(View.GONE);
            } else if ("2".equals(productRetainBean.productType)) {
                subsLayout.setVisibility(View.GONE);
                inappLayout.setVisibility(View.VISIBLE);
            }
            coinsText.setText(coins);
            bonusText.setText(bonus);
            inappPriceText.setText(price);
            marketingText.setText(marketingCopy);
            subTitleText.setText(subTitle);
            firstPriceText.setText(firstPrice);
            originalPriceText.setText(price);
            startCountdown(false);
        } catch (Exception e) {
            UtilsLog.e("zhc", "返回弹框 showWithData ： " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void startCountdown(boolean retain) {
        try {
            if (remainingMillis <= 0) {
                return;
            }
            // Ticks every 1000 ms from remainingMillis and updates both layouts' minute and second
            // text whichever is visible.
            timer = new ComTimeCount(remainingMillis, 1000, new ComTimeCount.OnListener() {
                @Override
                public void onFinish() {
                    // On a first show over TopUpListActivity or VipActivity, the dialog stays open
                    // at zero. Otherwise it is dismissed without closeDialog, so the host is not
                    // finished.
                    if ((activity instanceof TopUpListActivity || activity instanceof VipActivity) && !resumed) {
                    } else {
                        dismiss();
                    }
                }

                @Override
                public synchronized void onTick(long millisUntilFinished) {
                    remainingMillis = millisUntilFinished;
                    subsMinuteText.setText(UtilsTime.getDateTaskStrMinute(millisUntilFinished));
                    subsSecondText.setText(UtilsTime.getDateTaskStrSecond(millisUntilFinished));
                    inappMinuteText.setText(UtilsTime.getDateTaskStrMinute(millisUntilFinished));
                    inappSecondText.setText(UtilsTime.getDateTaskStrSecond(millisUntilFinished));
                }
            });
            timer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
