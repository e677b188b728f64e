/*
 * Routes in-app purchase work through one GooglePayManager instance held in static fields. init
 * stores the activity and builds the helper with the three static listeners. purchase and
 * refreshPurchases then forward to that helper, and release clears both fields, so those calls do
 * nothing until init runs again. The purchase listener handles results: on success it preloads an
 * interstitial and consumes the purchase; on error or failure it posts EventOnPurchaseFailOrError
 * and releases the interstitial. Each public path catches and prints exceptions instead of
 * throwing them.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import ads.InterstitialManager;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.bean.event.EventOnPurchaseFailOrError;

public abstract class BillingManager {

    /**
     * Read by the purchase callbacks and the background refresh. init sets it, each purchase
     * request overwrites it, and release clears it.
     */
    static Activity activity;
    public static GooglePayManager billingHelper;
    public static PurchaseListener purchaseListener = new PurchaseListener();
    public static NoOpStateListener listener = new NoOpStateListener();
    public static NoOpCallbacks callbacks = new NoOpCallbacks();

    /**
     * Passed as the product type to consumePurchase in onPurchased; no shown code reassigns it
     * from "inapp".
     */
    public static String skuType = "inapp";

    /**
     * Does nothing when the activity argument or the helper is null, for example before init or
     * after release. The four helper calls run in order on a worker thread started through
     * UtilsThread, and each receives isToastSuccess. An exception in one call skips the calls
     * after it.
     */
    public static void refreshPurchases(final Activity activity, final boolean isToastSuccess) {
        try {
            if (activity != null && billingHelper != null) {
                UtilsThread.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            billingHelper.restoreUnconsumed(BillingManager.activity, "inapp", isToastSuccess);
                            billingHelper.restoreUnconsumed(BillingManager.activity, "subs", isToastSuccess);
                            billingHelper.reportConsumedOrders(BillingManager.activity, isToastSuccess);
                            billingHelper.retryFailedOrders(BillingManager.activity, isToastSuccess);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(Activity activity) {
        BillingManager.activity = activity;
        // The builder registers the three static listener instances, so every init reuses the same
        // listener objects.
        billingHelper = GooglePayManager.getInstance().setPurchaseListener(purchaseListener)
                .setFlowListener(listener).setSetupListener(callbacks)
                .initialize(BillingManager.activity);
    }

    /**
     * Only drops the two references; nothing on the helper is called here.
     */
    public static void release() {
        try {
            activity = null;
            billingHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no overrides, so FlowListener can declare no abstract methods.
     */
    public static class NoOpStateListener implements GooglePayManager.FlowListener {
    }

    /**
     * Ignores every setup outcome, including the error code, so setup failures leave no trace in
     * this class.
     */
    public static class NoOpCallbacks implements GooglePayManager.SetupListener {

        @Override
        public void onSetupFinished() {
        }

        @Override
        public void onSetupFailed(int error) {
        }

        @Override
        public void onDisconnected() {
        }
    }

    public static class PurchaseListener implements GooglePayManager.PurchaseListener {
        @Override
        public void onPurchased(Purchase purchase) {
            try {
                // Uses the activity most recently stored by init or purchaseInternal.
                InterstitialManager.INSTANCE.preload(activity);
                UtilsLog.d("zhc", "--MyOnPurchaseFinishedListener--purchase=" + purchase.toString());
                // Consumes with the static skuType and an empty string as the fourth argument.
                billingHelper.consumePurchase(true, activity, purchase, "", skuType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPurchaseError() {
            try {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventOnPurchaseFailOrError());
                InterstitialManager.INSTANCE.release();
                UtilsLog.e("zhc", "--MyOnPurchaseFinishedListener--onPurchaseError=");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Handled the same way as onPurchaseError, but the log line also carries the response
         * code.
         */
        @Override
        public void onPurchaseFailed(int responseCode) {
            try {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventOnPurchaseFailOrError());
                InterstitialManager.INSTANCE.release();
                UtilsLog.e("zhc", "--MyOnPurchaseFinishedListener--responseCode=" + responseCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Differs from purchaseInternal only in passing the fixed channel "1".
     */
    public static synchronized void purchase(Activity activity, String skuType, String requestId,
            String skuId, String offerId, String originJson, String originSignature, String currentPrice) {
        purchaseInternal( activity, skuType, requestId,
                skuId, offerId, originJson, originSignature, currentPrice,"1");
    }

    /**
     * Synchronized on the class, so two requests cannot interleave the activity update with the
     * pre-order call. The skuType parameter hides the static field and goes only to
     * requestPreOrder.
     */
    public static synchronized void purchaseInternal(Activity activity, final String skuType,
            String requestId, String skuId,
            String offerId, String originJson,
            String originSignature, String currentPrice, String channel) {
        try {
            if( activity != null && billingHelper != null ) {
                BillingManager.activity = activity;
                billingHelper.requestPreOrder(activity, skuType, requestId,
                        skuId, offerId, originJson, originSignature, currentPrice, channel);
            } else {
                // With no helper or activity, no purchase starts, and the interstitial is released
                // as it is after a failed purchase.
                InterstitialManager.INSTANCE.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
