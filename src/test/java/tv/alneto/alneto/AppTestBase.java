package tv.alneto.alneto;

import static org.junit.Assert.fail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.billing.BillingManager;
import app.billing.GooglePayManager;
import backend.Backend;
import tv.alneto.alneto.activity.LoadingActivity;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;

/**
 * Starts the backend replacement (stubs/backend) once per test class loader and points the app's
 * own server setting at it, as a user would in the settings screen.
 */
public abstract class AppTestBase {
    private static Backend backend;
    /**
     * A non-null url means the backend is running. Every later call and every test class in this
     * class loader reuses it.
     */
    private static String url;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    protected static synchronized String backendUrl() throws IOException {
        if (url == null) {
            backend = new Backend();
            url = backend.start(0);
        }
        return url;
    }

    @Before
    public void pointAppAtBackend() throws IOException {
        // a fresh start: the user cached in UtilsUser's static field would outlive the test's storage
        UtilsUser.clearUserData(null);
        // and the tap guards' last taps, kept in a static map, would hold back a new test's first taps
        ReflectionHelpers.<Map<?, ?>>getStaticField(UtilsAntiShake.class, "lastClickTimes").clear();
        // a new guest on the backend for each test: the device id is what guest login sends
        UtilsSP.putString("DEVICE_ID", getClass().getSimpleName() + System.nanoTime());
        // backendUrl starts the backend on its first call.
        UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, backendUrl());
        // as the settings screen's server switch does: the HTTP service is rebuilt for the new URL
        RootAPP.appReady = true;
    }

    /**
     * Screens a test opened are destroyed after it, as when the user leaves them, so their EventBus
     * subscribers and timers do not act on later tests.
     */
    @After
    public void closeScreens() {
        // Screens close in reverse of the order they opened, so a screen is destroyed before the
        // one that started it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app itself
            }
        }
        opened.clear();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        // The controller is recorded before setup, so a screen that fails during setup is still
        // closed after the test.
        return controller.setup().get();
    }

    /** Opens the screen the given one started last, checking it is of the given type. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A different screen fails the assertion. If nothing was started, next is null and this
        // line throws a NullPointerException.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** The launcher screen's guest login, then the home screen it opens. */
    protected MainActivity start() {
        LoadingActivity loading = open(LoadingActivity.class, null);
        // LoadingActivity finishes itself only after it has started MainActivity.
        waitFor(loading::isFinishing);
        return follow(loading, MainActivity.class);
    }

    /** Play Billing reports a purchase of the order through the listener GooglePayManager gives its client. */
    protected static String purchased(String productId, String orderNo) throws Exception {
        // The listener is an inner class of GooglePayManager, so its constructor takes the outer
        // instance and is reached by reflection.
        Constructor<?> c = Class.forName("app.billing.GooglePayManager$PurchaseUpdateListener").getDeclaredConstructor(GooglePayManager.class);
        c.setAccessible(true);
        // nanoTime keeps every token distinct within a run.
        String token = "token-" + System.nanoTime();
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":1,"
                + "\"acknowledged\":false,\"obfuscatedProfileId\":\"{\\\"orderNo\\\":\\\"" + orderNo + "\\\"}\"}", "signature");
        ((PurchasesUpdatedListener) c.newInstance(BillingManager.billingHelper))
                .onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase));
        return token;
    }

    /** The test's own call marks the user's latest pre-order paid at the backend; then Play reports its purchase. */
    protected static String paid(String productId) throws Exception {
        String[] orderNo = new String[1];
        // markPaid is retried until it returns an order number rather than null.
        waitFor(() -> (orderNo[0] = backend.markPaid(UtilsUser.getUserInfo().uid)) != null);
        return purchased(productId, orderNo[0]);
    }

    /** Runs the main looper (where Rx delivers the HTTP answers) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // After the 30 s cap the test fails instead of hanging.
        long end = System.currentTimeMillis() + 30000; // room for a slower machine
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 30 s");
            }
            // Each pass drains the main looper, then sleeps 20 ms so the HTTP threads can answer.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets real time pass (the app's tap guards count it) while the main looper runs. */
    protected static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        // Waits on System.currentTimeMillis, which idle() does not move.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Moves the main looper's clock on, so delayed work and frames run, as a user pausing between steps. */
    protected static void idle(long ms) {
        // Unlike pause, this moves only the looper's clock: no real time passes.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
