package tv.alneto.alneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.ai.AIFragment;
import tv.alneto.alneto.activity.main.discover.DiscoverFragment;
import tv.alneto.alneto.activity.main.mine.MineFragment;
import tv.alneto.alneto.activity.main.novel.NovelFragment;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.utils.UtilsUser;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends AppTestBase {

    private Intent launch() {
        // A real launcher intent, as the home screen sends it, rather than a bare component start.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LoadingActivity.class.getName());
        LoadingActivity loading = open(LoadingActivity.class, launcher);
        waitFor(loading::isFinishing);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void guestLoginLandsOnDiscoverWithHomeData() {
        assertFalse(UtilsLogin.isLogin());
        Intent next = launch();
        // The guest session already holds a token before any account login.
        assertTrue(UtilsApp.isNotNullString(UtilsUser.getToken()));

        MainActivity main = open(MainActivity.class, next);
        waitFor(() -> main.getCurrentFragment() instanceof DiscoverFragment && main.getCurrentFragment().getView() != null);
        DiscoverFragment discover = (DiscoverFragment) main.getCurrentFragment();
        RecyclerView list = discover.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // every tab opens; back on another tab returns to Discover, on Discover it needs a second press
        Class<?>[] tabs = {NovelFragment.class, AIFragment.class, MineFragment.class};
        // Tabs 1 to 3 map to tabs[0] to tabs[2]. Tab 0 is Discover, which is already shown.
        for (int tab = 1; tab <= 3; tab++) {
            main.switchTab(tab);
            Class<?> expected = tabs[tab - 1];
            waitFor(() -> expected.isInstance(main.getCurrentFragment()) && main.getCurrentFragment().isVisible());
        }
        // The last tab opened is Mine; back from it must return to Discover.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> main.getCurrentFragment() instanceof DiscoverFragment && main.getCurrentFragment().isVisible());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A single back press on Discover must not finish the activity.
        assertFalse(main.isFinishing());
    }

    @Test
    public void failedGuestLoginStaysOnLoading() {
        // Port 1 on loopback refuses the connection, so guest login fails at the network.
        UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, "http://127.0.0.1:1/");
        LoadingActivity loading = open(LoadingActivity.class, null);
        // Real time for the refused connection, and any retry, to play out.
        pause(1500);
        assertFalse(loading.isFinishing());
    }

    /** A server that refuses the guest login still lets the user into the app, without a session. */
    @Test
    public void refusedGuestLoginStillEntersTheApp() throws IOException {
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            // HTTP 200 carrying an error code in the body: the login is refused by the app's
            // protocol, not at transport.
            byte[] body = "{\"code\":\"500\",\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            // The port was chosen by the system when the server bound port 0 above.
            UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
            launch();
            assertFalse(UtilsLogin.isLogin());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            refusing.stop(0);
        }
    }
}
