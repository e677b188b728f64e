/*
 * Runs in-app purchases and subscriptions through the Play Billing client and keeps the app server
 * in step with them. A purchase starts at requestPreOrder, which gets a server order number.
 * queryProductAndLaunch and launchBillingFlow then open the payment sheet with that order number
 * packed into the profile id, and the result reaches the caller's PurchaseListener through
 * PurchaseUpdateListener. consumePurchase takes a purchase through consumeInApp or
 * consumeSubscription and on to reportPurchase, while two per-user JSON lists in MMKV, under
 * uid+"consume" and uid+"FAILED_ORDER", hold purchases the server has not confirmed;
 * reportConsumedOrders and retryFailedOrders replay them through completeOrder. The client and
 * listeners are static, and getInstance clears the listeners, so the setters and initialize must
 * follow getInstance.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableList;

import ads.InterstitialManager;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.GooglePayBean;
import tv.alneto.alneto.bean.OrderFailBean;
import tv.alneto.alneto.bean.PrePayOrderBean;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.bean.event.EventShowGuideLogin;

public class GooglePayManager {
    /**
     * Created eagerly; every setter and initialize return it, so calls chain, for example
     * getInstance().setPurchaseListener(l).initialize(ctx).
     */
    private final static GooglePayManager instance = new GooglePayManager();
    /**
     * The listeners are static, so they are shared by every caller of the singleton: the last
     * setter call wins, and reset clears all three.
     */
    private static SetupListener setupListener;
    private static PurchaseListener purchaseListener;
    private static FlowListener flowListener;
    /**
     * Built once by initialize and reused afterwards; it stays null when Google Play services were
     * unavailable, which ensureConnected, restoreUnconsumed and queryProductAndLaunch check before
     * using it.
     */
    private static BillingClient billingClient;
    private boolean enabled = true;
    /**
     * Builder the client was made from, kept so later initialize calls and reset can set its
     * listener again.
     */
    private static BillingClient.Builder billingBuilder;

    private GooglePayManager() {
        // 私有构造函数，防止外部实例化
    }
    /**
     * Receives the results of launchBillingFlow from the billing client; initialize installs it as
     * the client's listener when it builds the client.
     */
    private class PurchaseUpdateListener implements PurchasesUpdatedListener {

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            try {

                UtilsLog.d("paylog", "--MyPurchasesUpdatedListener--调用本地接口");
                // Success needs an OK code and a non-empty list; anything else, including OK with
                // no purchases, goes to onPurchaseFailed with the billing response code.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
                    UtilsLog.d("paylog", "--onPurchasesUpdated--=" + purchases.size());
                    if (purchaseListener != null) {
                        // Only the first purchase is forwarded, since launchBillingFlow always
                        // puts a single product into the flow.
                        Purchase purchase = purchases.get(0);
                        purchaseListener.onPurchased(purchase);
                    } else {
                        // With no listener nothing consumes the purchase here, so
                        // restoreUnconsumed can pick it up later.
                        InterstitialManager.INSTANCE.release();
                    }

                } else {
                    UtilsLog.e("paylog", "onPurchasesUpdatedFail ： " + billingResult.toString());
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseFailed(billingResult.getResponseCode());
                    }
                    // Released whether or not a listener exists, so this failure path always frees
                    // the interstitial state.
                    InterstitialManager.INSTANCE.release();

                }
            } catch (Exception e) {
                e.printStackTrace();
                InterstitialManager.INSTANCE.release();

            }
        }
    }

    /**
     * Clears every listener on each call, so callers must set their listeners after getInstance; a
     * listener set earlier by another screen is dropped.
     */
    public static synchronized GooglePayManager getInstance() {
        reset();  // 在返回实例前重置回调
        return instance;
    }

    //初始化结果监听
    public interface SetupListener {
        /**
         * Called once a startConnection begun in ensureConnected reports an OK result.
         */
        void onSetupFinished();

        /**
         * Receives the billing response code of the failed connection attempt.
         */
        void onSetupFailed(int resultCode);

        /**
         * Called when the billing service disconnects, and also by initialize when Google Play
         * services are unavailable.
         */
        void onDisconnected();
    }

    //重置
    public static void reset() {
        purchaseListener = null;
        flowListener = null;
        setupListener = null;

        if (billingBuilder != null) {
            billingBuilder.setListener(null);
        }

    }

    /**
     * Writes the static field through this, so the listener is shared by every user of the
     * singleton.
     */
    public GooglePayManager setSetupListener(SetupListener listener) {
        this.setupListener = listener;
        return instance;
    }

    //购买结果监听
    public interface PurchaseListener {

        void onPurchased(Purchase purchase);

        /**
         * Receives the billing response code from onPurchasesUpdated, including an OK code that
         * came with an empty purchase list.
         */
        void onPurchaseFailed(int code);

        /**
         * Called by queryProductAndLaunch when there is no client, or when the client is not yet
         * connected.
         */
        void onPurchaseError();
    }

    public GooglePayManager setPurchaseListener(PurchaseListener listener) {
        this.purchaseListener = listener;
        return instance;
    }

    //拉起支付回调监听
    public interface FlowListener {

    }

    public GooglePayManager setFlowListener(FlowListener listener) {
        this.flowListener = listener;
        return instance;
    }

    /**
     * Returns true only when the client is already ready. Otherwise it starts a connection and
     * returns false at once, so the current request fails and the outcome arrives later through
     * setupListener. With no client it returns false without trying to connect.
     */
    public boolean ensureConnected() {
        if (billingClient == null) {
            UtilsLog.d("paylog", "初始化失败:mBillingClient==null");
            return false;
        } else {
            UtilsLog.d("paylog", "--mBillingClient.isReady()-=" + billingClient.isReady());
            if (!billingClient.isReady()) {
                // Each call made while the client is not ready starts another connection attempt
                // with a fresh callback.
                billingClient.startConnection(new BillingClientStateListener() {
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                        UtilsLog.d("paylog", "onBillingSetupFinished billingResult : " + billingResult);
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            UtilsLog.d("paylog", "onBillingServiceDisconnected() 连接成功");
                            if (setupListener != null) {
                                setupListener.onSetupFinished();  // 通过接口回调初始化成功
                            }
                        } else {
                            UtilsLog.d("paylog", "初始化失败:onSetupFail:code=" + billingResult.getResponseCode());
                            if (setupListener != null) {
                                setupListener.onSetupFailed(billingResult.getResponseCode());  // 通过接口回调初始化失败
                            }
                        }
                    }

                    public void onBillingServiceDisconnected() {
                        if (setupListener != null) {
                            setupListener.onDisconnected();  // 通过接口回调断开连接
                        }
                        UtilsLog.d("paylog", "初始化失败:onBillingServiceDisconnected");
                    }
                });
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Builds the shared client on first use, under a lock on the instance so two threads cannot
     * both build it, then starts the connection. Later calls only set a new PurchaseUpdateListener
     * on the stored builder and call ensureConnected again. The context is used both for the Play
     * services check and for the builder.
     */
    public GooglePayManager initialize(Context context) {

        if (billingClient == null) {
            // 双重检查锁定
            synchronized (instance) {
                if (billingClient == null) {
                    // 检查Google Play服务是否可用
                    if (isGooglePlayAvailable(context)) {
                        billingBuilder = BillingClient.newBuilder(context);
                        // Pending purchases are enabled, so unpaid purchases can arrive;
                        // consumeSubscription and restoreUnconsumed act only on the PURCHASED
                        // state.
                        billingClient = billingBuilder.enablePendingPurchases().setListener(instance.new PurchaseUpdateListener()).build();
                    } else {
                        // billingClient stays null, so every later ensureConnected returns false
                        // until a later initialize succeeds.
                        UtilsLog.d("paylog", "警告:GooglePlay服务处于不可用状态，请检查");
                        if (setupListener != null) {
                            setupListener.onDisconnected();
                        }
                    }
                } else {
                    // Reached when another thread built the client between the two null checks;
                    // that client is reused.
                    billingBuilder.setListener(instance.new PurchaseUpdateListener());
                }
            }
        } else {
            billingBuilder.setListener(instance.new PurchaseUpdateListener());
        }
        // Locking again keeps the connection start-up from overlapping another thread's build of
        // the client.
        synchronized (instance) {
            instance.ensureConnected();
        }

        return instance;

    }

    /**
     * True only when the Play services API reports SUCCESS for this context; any other status,
     * such as missing or outdated services, counts as unavailable.
     */
    public static boolean isGooglePlayAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

        return googleApiAvailability != null &&
                googleApiAvailability.isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS;
    }

    /**
     * Replays the uid+"consume" list, which holds purchases that were consumed or acknowledged
     * locally but may never have reached the server. Each record that passes
     * TimeUtils.isKeyExpired goes to completeOrder, which removes it on success. An exception is
     * logged and ends the loop, skipping the records that remain.
     */
    public void reportConsumedOrders(Activity activity, boolean isTopUp) {
        try {
            //查询消耗成功的商品，返回服务器验证后续拉起error需要继续上报的商品
            String uid = UtilsUser.getUserInfo().uid;
            // The key includes the user id, so each signed-in user's pending records are stored
            // and replayed separately.
            String lastJsonKey = uid + "consume";
            List<String> failedRecord = new ArrayList<>();

            String lastJson = MmkvUtils.decodeString(lastJsonKey);

            UtilsLog.d("paylog", "--查询本地消费后商品未返回数据lastJson：" + lastJson);

            if (lastJson.isEmpty()) {
                return;
            }

            // The stored value is a JSON array of strings, each string itself the JSON of one
            // record written by updateConsumeRecord, so each element is parsed a second time into
            // OrderFailBean.
            List<String> failedCondition = UtilsGson.GsonToList(lastJson, String.class);

            if (failedCondition == null || failedCondition.size() <= 0) {
                return;
            } else {

                for (int i = 0; i < failedCondition.size(); i++) {
                    OrderFailBean failBean = UtilsGson.fromJson(failedCondition.get(i), OrderFailBean.class);

                    String productId = failBean.getpId();
                    long time = failBean.getTime();
                    String token = failBean.getPurchaseToken();
                    String pName = failBean.getPackageName();
                    String skuType = failBean.getSkuType();
                    String orderNo = failBean.getOrderNo();

                    UtilsLog.d("paylog", "--查询本地消费后商品未返回数据上传本地单据：" + token);

                    //判断当前时间是否超过下一次可校验时间
                    if (TimeUtils.isKeyExpired(time)) {
                        // Sends the record's own fields, including the order number saved at
                        // consume time, so no Purchase object is needed for the replay.
                        completeOrder(activity, orderNo, uid, productId, pName, token, skuType, isTopUp);
                        // Waits one second on the calling thread after each submitted record;
                        // three eligible records hold the caller for about three seconds.
                        Thread.sleep(1000);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //消耗订阅 订阅或ID（inapp）
    public void consumePurchase(boolean isTopUp, Activity activity, Purchase purchase, String time, String skuType) {

        // Routes a purchase by product type: "inapp" purchases are consumed so they can be bought
        // again, and any other type is treated as a subscription and acknowledged. A null purchase
        // or an exception only releases the interstitial state.
        try {
            if (purchase != null) {
                UtilsLog.d("paylog", "-----开始消耗商品：" + purchase.toString());
                // inapp商品
                if ("inapp".equals(skuType)) {
                    ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                    // Consumption is keyed on the purchase token alone.
                    consumeParams.setPurchaseToken(purchase.getPurchaseToken());
                    ConsumeParams consumeParams1 = consumeParams.build();

                    consumeInApp(isTopUp, activity, consumeParams1, purchase, time);

                }
                // subs商品
                else {

                    consumeSubscription(isTopUp, activity, purchase, time);

                }

            } else {
                // A null purchase ends the flow here, so the interstitial state is released.
                InterstitialManager.INSTANCE.release();
            }
        } catch (Exception e) {
            InterstitialManager.INSTANCE.release();
            e.printStackTrace();
        }

    }

    /**
     * 消耗订阅商品
     */
    public void consumeSubscription(boolean isTopUp, Activity activity, Purchase purchase, String time) {
        // Acknowledges a paid subscription that is not yet acknowledged, and keeps a consume
        // record for it around the asynchronous call so it can be replayed. Pending or already
        // acknowledged purchases only release the interstitial state, and a null purchase does
        // nothing.
        if (purchase != null) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged()) {
                    // Status 1 stores the record before the asynchronous acknowledge, so it
                    // survives if the app stops during the call.
                    updateConsumeRecord(activity, purchase, 1, "subs");
                    UtilsLog.e("paylog", "-------消费订阅商品getPurchaseToken : " + purchase.getPurchaseToken());
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                            // If the acknowledge fails, the status-1 record stays in storage and
                            // reportConsumedOrders will later pass it to completeOrder.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                try {
                                    UtilsLog.d("paylog", "-------消费订阅商品成功");
                                    //消耗商品成功,调用服务器接口上报订阅商品
                                    updateConsumeRecord(activity, purchase, 2, "subs");
                                    reportPurchase(isTopUp, activity, purchase, "subs");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                UtilsLog.d("paylog", "-------消费订阅商品失败：" + billingResult.getResponseCode());
                            }
                        }
                    });
                } else {
                    InterstitialManager.INSTANCE.release();

                }
            } else {
                InterstitialManager.INSTANCE.release();

            }
        }
    }

    /**
     * 消耗消耗品
     */
    public void consumeInApp(boolean isTopUp, Activity activity, ConsumeParams consumeParams, Purchase purchase, String time) {

        // Records the purchase before consuming it, because after a successful consume the store
        // no longer lists it in queryPurchasesAsync and this record is the only local trace.
        updateConsumeRecord(activity, purchase, 1, "inapp");

        //消耗结果回调
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    UtilsLog.d("paylog", "消耗商品成功， 开始上报接口");
                    // reportPurchase saves its FAILED_ORDER record synchronously before its
                    // request, so the purchase is already in that list when the consume record is
                    // removed just below.
                    reportPurchase(isTopUp, activity, purchase, "inapp");
                    UtilsLog.d("paylog", "消耗商品成功， 移除本地数据");
                    updateConsumeRecord(activity, purchase, 2, "inapp");

                } else {
                    // On failure the consume record written above stays, and the purchase stays
                    // unconsumed for restoreUnconsumed.
                    InterstitialManager.INSTANCE.release();

                    UtilsLog.d("paylog", "-----消耗商品失败" + billingResult.toString() + "---" + s + "--code:" + billingResult.getResponseCode());

                }
            }
        });
    }


    /**
     * Maintains the uid+"consume" list. Status 1 replaces any record with the same purchase token
     * by a fresh one holding product id, token, server order number, package name, type and a time
     * key; status 2 deletes the record for this token. Other status values change nothing, and
     * exceptions are logged and swallowed. Example: three stored records, one sharing the token,
     * give two kept entries plus one appended entry, three in all.
     */
    private void updateConsumeRecord(Activity activity, Purchase purchase, int status, String skuType) {
        if (purchase != null) {
            try {

                //查询消耗成功的商品，返回服务器验证后续拉起error需要继续上报的商品
                String uid = UtilsUser.getUserInfo().uid;
                String lastJsonKey = uid + "consume";
                List<String> failedRecord = new ArrayList<>();

                String lastJson = MmkvUtils.decodeString(lastJsonKey);
                ArrayList<String> skuList = purchase.getSkus();
                String productId = skuList.get(0);
                String token = purchase.getPurchaseToken();
                String pName = purchase.getPackageName();
                // Appending the same suffix to both sides leaves the token comparison unchanged,
                // except that a null token becomes "nullconsume".
                String matchToken = token + "consume";

                if (status == 1) {

                    // Only entries with other tokens are copied into failedRecord, so entries for
                    // this token never pile up.
                    if (!lastJson.isEmpty()) {

                        List<String> failedCondition = UtilsGson.GsonToList(lastJson, String.class);

                        for (int i = 0; i < failedCondition.size(); i++) {
                            String itemT = failedCondition.get(i);
                            OrderFailBean failBean = UtilsGson.fromJson(itemT, OrderFailBean.class);
                            String newToken = failBean.getPurchaseToken();
                            String newTokenStr = newToken + "consume";
                            if (!newTokenStr.equals(matchToken)) {
                                failedRecord.add(itemT);
                            }
                        }
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("pId", productId);
                    map.put("purchaseToken", token);

                    // The order number comes from the JSON that launchBillingFlow put into the
                    // purchase's profile id; if reading it throws, the catch below skips saving
                    // the record.
                    GooglePayBean googlePayBean = UtilsGson.fromJson(purchase.getAccountIdentifiers().getObfuscatedProfileId(), GooglePayBean.class);
                    String oNo = googlePayBean.orderNo;
                    map.put("orderNo", oNo);
                    map.put("packageName", pName);
                    map.put("skuType", skuType);
                    // This time key is what TimeUtils.isKeyExpired checks before a record is
                    // replayed.
                    map.put("time", TimeUtils.currentTimeKey());

                    String recordStr = UtilsGson.toJson(map);
                    failedRecord.add(recordStr);
                    String jsonStr = UtilsGson.toJson(failedRecord);

                    MmkvUtils.encode(lastJsonKey, jsonStr);

                    UtilsLog.d("paylog", "--保存消耗的商品json：" + jsonStr);


                } else if (status == 2) {

                    if (!lastJson.isEmpty()) {

                        List<String> failedCondition = UtilsGson.GsonToList(lastJson, String.class);

                        // Every entry is copied, and pos keeps the index of the last match, so
                        // only that one entry is removed. Example: three records with the match at
                        // index 1 leave two, written back as JSON; a single matching record leaves
                        // an empty list, stored as an empty string.
                        int pos = -1;
                        for (int i = 0; i < failedCondition.size(); i++) {
                            String itemT = failedCondition.get(i);
                            failedRecord.add(itemT);
                            OrderFailBean failBean = UtilsGson.fromJson(itemT, OrderFailBean.class);
                            String newToken = failBean.getPurchaseToken();
                            String newTokenStr = newToken + "consume";
                            if (newTokenStr.equals(matchToken)) {
                                pos = i;
                            }
                        }

                        if (pos != -1) {
                            // pos is an int, so this removes by index, not by value.
                            failedRecord.remove(pos);
                            if (UtilsApp.isListNull(failedRecord)) {
                                MmkvUtils.encode(lastJsonKey, "");
                            } else {
                                String jsonStr = UtilsGson.toJson(failedRecord);
                                MmkvUtils.encode(lastJsonKey, jsonStr);
                                UtilsLog.d("paylog", "--移除消耗的商品json：" + jsonStr);
                            }
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    //保存上传失败的单据  productId  purchaseToken  packageName
    private void saveFailedOrder(Activity activity, Purchase purchase, String skuType) {
        // Appends one record for this purchase to uid+"FAILED_ORDER" and keeps all earlier
        // entries, even ones with the same token; removeFailedOrder later deletes only one match
        // per call. Reading the first product id throws for a purchase with no products, and then
        // nothing is saved.
        try {
            //查询消耗成功的商品，返回服务器验证后续拉起error需要继续上报的商品
            ArrayList<String> strings = purchase.getSkus();
            String productId = strings.get(0);
            String token = purchase.getPurchaseToken();
            String pName = purchase.getPackageName();
            String uid = UtilsUser.getUserInfo().uid;
            String failed = uid + "FAILED_ORDER";
            List<String> failedCondition = new ArrayList<>();

            String lastJson = MmkvUtils.decodeString(failed);
            if (!lastJson.isEmpty()) {
                failedCondition.addAll(UtilsGson.GsonToList(lastJson, String.class));
            }

            Map<String, Object> map = new HashMap<>();
            map.put("pId", productId);
            map.put("purchaseToken", token);
            map.put("packageName", pName);
            map.put("skuType", skuType);
            // The order number is read from the profile-id JSON set at launch; if that throws, the
            // record is not saved.
            GooglePayBean googlePayBean = UtilsGson.fromJson(purchase.getAccountIdentifiers().getObfuscatedProfileId(), GooglePayBean.class);
            String orderNo = googlePayBean.orderNo;
            map.put("orderNo", orderNo);
            map.put("time", TimeUtils.currentTimeKey());

            String mapStr = UtilsGson.toJson(map);
            failedCondition.add(mapStr);
            String jsonStr = UtilsGson.toJson(failedCondition);
            MmkvUtils.encode(failed, jsonStr);
            UtilsLog.d("paylog", "----保存上传失败的订单json：" + jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //重试支付成功的接口调用失败 及 补偿失败的单据
    public synchronized void retryFailedOrders(Activity activity, boolean isTopUp) {
        // Replays uid+"FAILED_ORDER", the purchases whose server report was never confirmed. The
        // method is synchronized on the singleton, so two retries never interleave. Each eligible
        // record goes to completeOrder, which deletes it from both lists on success or code
        // "10001". When nothing is stored and isTopUp is set, the purchase_records toast is shown.
        try {
            //查询消耗成功的商品，返回服务器验证后续拉起error需要继续上报的商品
            String uid = UtilsUser.getUserInfo().uid;
            String lastJsonKey = uid + "FAILED_ORDER";
            List<String> failedCondition = new ArrayList<>();

            String lastJson = MmkvUtils.decodeString(lastJsonKey);

            UtilsLog.d("paylog", "---查询失败的订单lastJson：" + lastJson);

            if (lastJson.isEmpty()) {
                if (isTopUp) {
                    ToastUtils.showCenter(activity.getString(R.string.purchase_records));
                }
            } else {

                failedCondition = UtilsGson.GsonToList(lastJson, String.class);

                for (int i = 0; i < failedCondition.size(); i++) {
                    OrderFailBean failBean = UtilsGson.fromJson(failedCondition.get(i), OrderFailBean.class);

                    String productId = failBean.getpId();
                    long time = failBean.getTime();
                    String token = failBean.getPurchaseToken();
                    String pName = failBean.getPackageName();
                    String skuType = failBean.getSkuType();
                    String orderNo = failBean.getOrderNo();

                    //判断当前时间是否超过下一次可校验时间
                    if (TimeUtils.isKeyExpired(time)) {
                        completeOrder(activity, orderNo, uid, productId, pName, token, skuType, isTopUp);
                        // One-second pause per submitted record, during which this thread keeps
                        // both the lock and the caller waiting.
                        Thread.sleep(1000);

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a stored record to the server's googleCompleteOrder endpoint, which reportPurchase
     * also uses, with type "2" for subscriptions and "1" otherwise. On success it posts
     * EventPayGoogleTopUpSuccess and deletes the token from both stored lists. Code "10001"
     * deletes them as well but posts no event, and any other reply keeps the records for the next
     * retry.
     */
    private void completeOrder(Activity activity, String orderNo, String uid, String productId, String pName, String token, String skuType, boolean isTopUp) {
        try {
            BaseForm form = new BaseForm();

            form.addParam("googleProductId", productId);
            form.addParam("orderNo", orderNo);
            form.addParam("purchaseToken", token);
            form.addParam("packageName", pName);
            //支付类型  1:google商品 2:google订阅
            if ("subs".equalsIgnoreCase(skuType)) {
                form.addParam("type", "2");
            } else {
                form.addParam("type", "1");
            }

            Observable<BaseResultBean> observable = HttpClient.Builder.getService().googleCompleteOrder(HttpPostJson.getData(form.toJson()));
            CusObserver<BaseResultBean> observer = new CusObserver<BaseResultBean>() {

                @Override
                public void onComplete() {
                    // Runs when the request finishes normally; records are only deleted in onNext,
                    // so a failed request keeps both of them.
                    super.onComplete();
                    InterstitialManager.INSTANCE.release();
                }

                @Override
                public void onNext(BaseResultBean response) {

                    // isTopUp decides only whether toasts are shown; the events and the record
                    // cleanup happen either way.
                    if (response.isSuccess()) {
                        EventPayGoogleTopUpSuccess googleTopUpSuccess = new EventPayGoogleTopUpSuccess();
                        if ("subs".equalsIgnoreCase(skuType)) {
                            googleTopUpSuccess.isSub = true;
                        }
                        EventBus.getDefault().post(googleTopUpSuccess);
                        InterstitialManager.INSTANCE.release();
                        if (isTopUp) {
                            ToastUtils.showCenter(activity.getString(R.string.recharge_success));
                        }
                        UtilsLog.d("paylog", "本地失败接口调用成功");
                        //删除失败重试的条件
                        removeFailedOrder(activity, token, skuType);
                        removeConsumeRecord(activity, productId, token, pName);
                    } else {
                        // 处理特定的状态码
                        if ("10001".equals(response.code)) {
                            UtilsLog.d("paylog", "本地失败接口调用失败10001");
                            if (isTopUp) {
                                ToastUtils.showCenter(activity.getString(R.string.recharge_success));
                            }
                            //删除失败重试的条件
                            removeFailedOrder(activity, token, skuType);
                            removeConsumeRecord(activity, productId, token, pName);
                        } else {
                            if (isTopUp) {
                                // Any other reply leaves both records, so the next
                                // retryFailedOrders or reportConsumedOrders call sends them again.
                                ToastUtils.showCenter(activity.getString(R.string.mkv_recharge_tip));
                            }
                            UtilsLog.d("paylog", "本地失败接口调用失败");
                        }

                    }
                }


            };

            HttpUtils.

                    toSubscribe(activity, HttpHelpConfig.getInstance().setShowLoading(false), observable, observer);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上报支付成功的通知
    public void reportPurchase(boolean isTopUp, Activity activity, Purchase purchase, String skuType) {
        // Reports a purchase that was just consumed or acknowledged. The FAILED_ORDER record is
        // written before the request, so a crash, a network error or a rejected reply leaves it
        // for retryFailedOrders; only a success or code "10001" deletes it.
        try {

            ArrayList<String> strings = purchase.getSkus();
            String productId = strings.get(0);
            String token = purchase.getPurchaseToken();
            String pName = purchase.getPackageName();

            //保存上传失败的单据
            saveFailedOrder(activity, purchase, skuType);

            BaseForm form = new BaseForm();

            form.addParam("googleProductId", productId);
            // Reads back the order number that launchBillingFlow put into the profile-id JSON
            // together with the user id.
            GooglePayBean googlePayBean = UtilsGson.fromJson(purchase.getAccountIdentifiers().getObfuscatedProfileId(), GooglePayBean.class);
            String orderNo = googlePayBean.orderNo;
            form.addParam("orderNo", orderNo);
            form.addParam("purchaseToken", token);
            form.addParam("packageName", pName);
            //支付类型  1:google商品 2:google订阅
            if ("subs".equalsIgnoreCase(skuType)) {
                form.addParam("type", "2");
            } else {
                form.addParam("type", "1");
            }

            Observable<BaseResultBean> observable = HttpClient.Builder.getService().googleCompleteOrder(HttpPostJson.getData(form.toJson()));
            CusObserver<BaseResultBean> observer = new CusObserver<BaseResultBean>() {

                @Override
                public void onComplete() {
                    super.onComplete();
                    InterstitialManager.INSTANCE.release();
                }

                @Override
                public void onNext(BaseResultBean response) {

                    if (response.isSuccess()) {
                        UtilsLog.d("paylog", "支付成功通知 接口调用成功");
                        if (isTopUp) {
                            // Guest accounts get no success toast, but the success events below
                            // are still posted.
                            if (!"Guest".equals(UtilsUser.getUserInfo().loginType)) {
                                ToastUtils.showCenter(activity.getString(R.string.purchase_success));
                            }
                        }

                        EventPayGoogleTopUpSuccess googleTopUpSuccess = new EventPayGoogleTopUpSuccess();
                        if ("subs".equalsIgnoreCase(skuType)) {
                            googleTopUpSuccess.isSub = true;
                        }
                        UtilsUser.setTimeStartCur(0L);
                        EventBus.getDefault().post(googleTopUpSuccess);
                        // Posted after the top-up event and carries the activity that made the
                        // purchase.
                        EventShowGuideLogin showGuideLogin = new EventShowGuideLogin();
                        showGuideLogin.activity = activity;
                        EventBus.getDefault().post(showGuideLogin);
                        //删除失败重试的条件
                        removeFailedOrder(activity, token, skuType);
                    } else {
                        // 处理特定的状态码
                        if ("10001".equals(response.code)) {
                            UtilsLog.d("paylog", "本地失败接口调用失败10001");
                            //删除失败重试的条件
                            removeFailedOrder(activity, token, skuType);
                        } else {
                            if (isTopUp) {
                                // Other codes show the server's message only when isTopUp is set,
                                // and the FAILED_ORDER record stays for a retry.
                                ToastUtils.showCenter(response.msg);
                            }

                        }

                    }
                }


            };

            HttpUtils.toSubscribe(activity, HttpHelpConfig.getInstance().setShowLoading(false), observable, observer);

        } catch (Exception e) {
            e.printStackTrace();
            // If saveFailedOrder already ran when this exception was thrown, its record stays for
            // retryFailedOrders.
            InterstitialManager.INSTANCE.release();
        }


    }


    //删除上传失败的订单记录
    private void removeFailedOrder(Activity activity, String token, String skuType) {
        // Deletes one FAILED_ORDER entry whose purchase token equals token, the last one when
        // there are several. The list is written back, or replaced by an empty string when nothing
        // is left. A null token throws inside the try and leaves the list unchanged.
        try {
            //查询消耗成功的商品，返回服务器验证后续拉起error需要继续上报的商品
            String uid = UtilsUser.getUserInfo().uid;
            String lastJsonKey = uid + "FAILED_ORDER";

            String lastJson = MmkvUtils.decodeString(lastJsonKey);

            if (lastJson.isEmpty()) {
                return;
            }

            UtilsLog.d("paylog", "----查询准备要删除上传失败的订单：" + lastJson);
            List<String> failedCondition = UtilsGson.GsonToList(lastJson, String.class);
            int pos = -1;
            for (int i = 0; i < failedCondition.size(); i++) {
                String itemJson = failedCondition.get(i);
                OrderFailBean newFailBean = UtilsGson.fromJson(itemJson, OrderFailBean.class);
                String txtStr = newFailBean.getPurchaseToken();
                if (token.equals(txtStr)) {
                    pos = i;
                }
            }

            if (pos != -1) {
                failedCondition.remove(pos);
                if (UtilsApp.isListNull(failedCondition)) {
                    MmkvUtils.encode(lastJsonKey, "");

                } else {
                    String jsonStr = UtilsGson.toJson(failedCondition);
                    MmkvUtils.encode(lastJsonKey, jsonStr);
                    UtilsLog.d("paylog", "----删除上传失败的订单：" + jsonStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes from uid+"consume" the last entry whose purchase token matches, and is used by
     * completeOrder after the server confirms. It works like the status-2 branch of
     * updateConsumeRecord but takes the token directly instead of a Purchase.
     */
    private void removeConsumeRecord(Activity activity, String productId, String purchaseToken, String packageName) {
        try {
            //查询消耗成功的商品，返回服务器验证后续拉起error需要继续上报的商品
            String uid = UtilsUser.getUserInfo().uid;

            String lastJsonKey = uid + "consume";

            List<String> failedRecord = new ArrayList<>();

            String lastJson = MmkvUtils.decodeString(lastJsonKey);

            if (lastJson.isEmpty()) {
                return;
            }


            int pos = -1;
            List<String> failedCondition = UtilsGson.GsonToList(lastJson, String.class);

            for (int i = 0; i < failedCondition.size(); i++) {
                String itemT = failedCondition.get(i);
                failedRecord.add(itemT);
                OrderFailBean failBean = UtilsGson.fromJson(itemT, OrderFailBean.class);
                String newToken = failBean.getPurchaseToken();
                if ((newToken + "consume").equals(purchaseToken + "consume")) {
                    pos = i;
                }
            }

            if (pos != -1) {
                failedRecord.remove(pos);
                if (UtilsApp.isListNull(failedRecord)) {
                    MmkvUtils.encode(lastJsonKey, "");
                } else {
                    String jsonStr = UtilsGson.toJson(failedRecord);
                    MmkvUtils.encode(lastJsonKey, jsonStr);
                    UtilsLog.d("paylog", "--移除消耗的商品json：" + jsonStr);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for a pre-order, then launches the store purchase with the returned order
     * number. The seriesDetail and bookDetail entries also send seriesEpisodesId and seriesId. A
     * failed request, an unsuccessful reply, missing data or an empty order number releases the
     * interstitial state and ends the flow.
     */
    public void requestPreOrder(Activity activity, String skuType, String paymentEntry, String googleProductId, String productId, String columnId, String seriesEpisodesId, String seriesId, String productKind) {

        BaseForm form = new BaseForm();
        form.addParam("paymentEntry", paymentEntry);
        form.addParam("paymentMethod", "googlePay");
        form.addParam("productId", productId);
        form.addParam("columnId", columnId);
        form.addParam("productKind", productKind);
        if ("seriesDetail".equals(paymentEntry) || "bookDetail".equals(paymentEntry)) {
            form.addParam("seriesEpisodesId", seriesEpisodesId);
            form.addParam("seriesId", seriesId);

        }

        // The raw cast lets the service's observable be used as Observable<BaseResultBean>; data
        // is cast to PrePayOrderBean below, and a different type there throws ClassCastException.
        Observable<BaseResultBean> observable = (Observable) HttpClient.Builder.getService().createPreOrder(HttpPostJson.getData(form.toJson()));

        CusObserver<BaseResultBean> sub = new CusObserver<BaseResultBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                InterstitialManager.INSTANCE.release();

            }

            @Override
            public void onNext(@NonNull BaseResultBean response) {

                if (response.isSuccess()) {

                    Object data = response.data;
                    if (data != null) {
                        PrePayOrderBean orderBean = (PrePayOrderBean) data;

                        String orderNo = orderBean.orderNo;

                        // Without an order number the purchase could not be linked to the
                        // pre-order, so the flow stops before querying the store.
                        if (UtilsApp.isNullString(orderNo)) {
                            UtilsLog.e("paylog", "orderNo ： null");
                            InterstitialManager.INSTANCE.release();
                            return;
                        }

                        String token = "";
                        token = orderBean.lastSubToken;
                        UtilsLog.d("paylog", "lastSubToken ： " + token);
                        //老会员更新订阅
                        if ("subs".equalsIgnoreCase(skuType) && orderBean.subscribeFlag) {
                            UtilsLog.d("paylog", "会员 更新订阅 lastSubToken ：" + token);

                        } else {
                            token = "";
                            UtilsLog.d("paylog", "非会员 非更新订阅");
                        }


                        BillingManager.skuType = skuType;

                        queryProductAndLaunch(activity, paymentEntry, googleProductId, orderNo, skuType, token);

                    } else {
                        InterstitialManager.INSTANCE.release();
                    }
                } else {
                    InterstitialManager.INSTANCE.release();
                }
            }

        };

        HttpUtils.
                toSubscribe(activity, HttpHelpConfig.getInstance().setShowLoading(false), observable, sub);
    }

    //查询未消耗的订单
    public void restoreUnconsumed(Activity activity, String skuType, boolean isTopUp) {


        // Looks up the purchases the store still lists for this product type and sends each
        // PURCHASED one through consumePurchase with isTopUp false, so no toasts appear. Pending
        // purchases are skipped. With no client it returns at once, and it does not call
        // ensureConnected first.
        UtilsLog.d("paylog", "-----查询需要补货的商品：");

        if(billingClient == null){
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(skuType).build();
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {

            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                try {
                    //成功查询到未消耗的商品
                    if (list != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                        for (Purchase item : list) {
                            if (Purchase.PurchaseState.PURCHASED == item.getPurchaseState()) {
                                UtilsLog.d("paylog", "----------需要补货的商品：");
                                // Already acknowledged subscriptions come back here too and only
                                // release the interstitial state in consumeSubscription; consumed
                                // in-app items are no longer listed.
                                consumePurchase(false, activity, item, "", skuType);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

    }

    /**
     * Looks up the product's details and opens the payment sheet, which needs a connected client.
     * With no client, or one ensureConnected reports as not ready, it releases the interstitial
     * state and calls onPurchaseError, so the caller has to try again after setup finishes. An OK
     * reply with products launches the first; an empty list only releases, and other codes also
     * show the store's debug message.
     */
    public void queryProductAndLaunch(Activity activity, String paymentEntry, String googleProductId, String orderNo, String skuType, String token) {

        if (billingClient == null) {
            InterstitialManager.INSTANCE.release();
            if (purchaseListener != null) {
                purchaseListener.onPurchaseError();
                UtilsLog.d("paylog", "-purchase-onPurchaseError");
            }
            return;
        }


        // 检查BillingClient连接状态
        if (ensureConnected()) {
            // 发起查询
            UtilsLog.d("paylog", "-开始调用google查询商品接口");
            // skuType doubles as the store product type here, so it has to be one of the store's
            // type strings, "inapp" or "subs".
            ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(googleProductId).setProductType(skuType).build());

            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {

                @Override
                public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                              @Nullable List<ProductDetails> productDetailsList) {
                    try {
                        UtilsLog.d("paylog", "billingResult Code : " + billingResult.getResponseCode() + " Message : " + billingResult.getDebugMessage());
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null) {

                            if (UtilsApp.isListNotNull(productDetailsList)) {
                                launchBillingFlow(activity, productDetailsList.get(0), skuType, orderNo, token);
                            } else {
                                InterstitialManager.INSTANCE.release();
                                UtilsLog.d("paylog", "billingResult list 为空");
                            }
                        } else {
                            // A non-OK reply, or a null list with OK, releases the interstitial
                            // state and shows the store's debug message to the user.
                            InterstitialManager.INSTANCE.release();
                            ToastUtils.showCenter(billingResult.getDebugMessage());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {

            if (purchaseListener != null) {
                UtilsLog.d("paylog", "---google连接失败");
                purchaseListener.onPurchaseError();
            }
            InterstitialManager.INSTANCE.release();

        }

    }

    // 拉起google原生支付窗口
    public static synchronized void launchBillingFlow(Activity act, ProductDetails productDetails, String skuType, String orderNo, String token) {
        // Builds and launches the billing flow for one product; the method is static and
        // synchronized on the class, so two launches are never built at once. Any exception, such
        // as a subscription with no offer details, releases the interstitial state. The purchase
        // outcome arrives only through PurchaseUpdateListener.
        try {

            ImmutableList<BillingFlowParams.ProductDetailsParams> productParamsList = null;
            // 构建产品详情参数
            if (skuType.equals("subs")) {
                // Subscriptions need an offer token, and the first offer in the details is used;
                // only the exact string "subs" takes this path, while the other type checks in
                // this class ignore case.
                String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
                UtilsLog.d("paylog", "productDetails : " + productDetails);
                UtilsLog.d("paylog", "offerToken : " + offerToken);
                productParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());

            } else {
                productParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
            }

            // The order number and user id travel with the purchase as JSON in the profile id;
            // updateConsumeRecord, saveFailedOrder and reportPurchase read orderNo back from it,
            // which links the store purchase to the server pre-order.
            GooglePayBean bean = new GooglePayBean();
            bean.orderNo = orderNo;
            bean.userId = UtilsUser.getUserInfo().id;

            String searchData = UtilsGson.toJson(bean);

            // 构建购买流程参数
            BillingFlowParams billingFlowParams = null;
            // With no token, as UtilsApp.isNullString decides, a plain purchase is launched; a
            // token from requestPreOrder adds update parameters that replace the subscription
            // bought with that old purchase token.
            if (UtilsApp.isNullString(token)) {
                billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productParamsList)
                        .setObfuscatedAccountId("" + UtilsUser.getUserInfo().id)
                        .setObfuscatedProfileId(searchData)
                        .build();

            } else {
                billingFlowParams = BillingFlowParams.newBuilder()
                        .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams
                                .newBuilder()
                                .setSubscriptionReplacementMode(5)
                                .setOldPurchaseToken(token)
                                .build())
                        .setProductDetailsParamsList(productParamsList)
                        .setObfuscatedAccountId("" + UtilsUser.getUserInfo().id)
                        .setObfuscatedProfileId(searchData)
                        .build();
            }

            billingClient.launchBillingFlow(act, billingFlowParams);

        } catch (Exception e) {
            InterstitialManager.INSTANCE.release();
            e.printStackTrace();
        }
    }
}
