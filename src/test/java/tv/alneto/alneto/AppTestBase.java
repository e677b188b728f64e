package tv.alneto.alneto;

import static org.junit.Assert.fail;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.Backend;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.utils.UtilsUser;

/**
 * Starts the backend replacement (stubs/backend) once per test class loader and points the app's
 * own server setting at it, as a user would in the settings screen.
 */
public abstract class AppTestBase {
    private static String url;

    protected static synchronized String backendUrl() throws IOException {
        if (url == null) {
            url = new Backend().start(0);
        }
        return url;
    }

    @Before
    public void pointAppAtBackend() throws IOException {
        // a fresh start: the user cached in UtilsUser's static field would outlive the test's storage
        UtilsUser.clearUserData(null);
        UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, backendUrl());
        // as the settings screen's server switch does: the HTTP service is rebuilt for the new URL
        RootAPP.appReady = true;
    }

    /** Runs the main looper (where Rx delivers the HTTP answers) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 15 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
