package tv.alneto.alneto.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.db.bean.Event;

@RunWith(RobolectricTestRunner.class)
public class UtilsEventTest extends AppTestBase {

    /** Room refuses the main thread, so the test reads and writes from another one. */
    private static <T> T onDb(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Event row(String marker) {
        for (Event e : onDb(UtilsDb::selectAllEvents)) {
            if ((e.bpData + e.bpCommonData).contains(marker)) return e;
        }
        return null;
    }

    /**
     * App-level events get the device properties, others only their own; an event without
     * properties is dropped. An upload removes the rows it sent, not one stored meanwhile.
     */
    @Test
    public void eventsAreStoredThenUploadedBatchIsRemoved() throws InterruptedException {
        UtilsEvent.addEventAppViewScreen("h11screen", null);
        HashMap<String, Object> login = new HashMap<>();
        login.put("login_method", "h11login");
        UtilsEvent.event(UtilsEvent.login_success, UtilsEvent.login_success_cn, login);
        UtilsEvent.event(UtilsEvent.AppEnd, UtilsEvent.AppEnd_CN, new HashMap<>());
        waitFor(() -> row("h11screen") != null && row("h11login") != null);
        assertTrue(row("h11screen").bpData.contains("\"app_version\""));
        assertTrue(row("h11screen").bpCommonData.contains("\"eventNameEn\":\"AppViewScreen\""));
        assertFalse(row("h11login").bpData.contains("\"app_version\""));
        assertNull(row("\"AppEnd\""));

        UtilsEvent.bpUpload();
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10); // until the answer waits on the main looper
        }
        Event later = new Event();
        later.bpData = "h11later";
        onDb(() -> {
            UtilsDb.insertPersons(later);
            return null;
        });
        waitFor(() -> row("h11screen") == null);
        assertNull(row("h11login"));
        assertNotNull(row("h11later"));
    }
}
