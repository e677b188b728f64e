package tv.alneto.alneto.activity.upcoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import permission.PermissionDialog;
import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class UpComingJobTest extends AppTestBase {

    @Test
    public void trailerPlaysFollowAsksCalendarAndAddsReminder() {
        MainActivity main = start();
        UpComingActivity.start(main, "2001");
        UpComingActivity up = follow(main, UpComingActivity.class);
        waitFor(() -> "Queen of the North".equals(up.bindingView.upComingName.getText().toString()));
        assertEquals("Jan 20", up.bindingView.upComingDate.getText().toString());

        // the trailer, through the player stand-in, from the play icon
        View play = up.findViewById(R.id.btnPlayIco);
        assertTrue(play.isShown());
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(up.player.isPlaying());
        assertFalse(play.isShown());

        // follow with the calendar refused: the permission dialog, and the follow is still sent
        up.findViewById(R.id.btnRemind).performClick();
        waitFor(() -> shadowOf(up).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(up).getLastRequestedPermission();
        up.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        assertTrue(up.bindingView.btnRemind.isSelected());

        // unfollow needs no permission; following again with the calendar allowed adds the reminder
        up.findViewById(R.id.btnRemind).performClick();
        assertFalse(up.bindingView.btnRemind.isSelected());
        shadowOf(up.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver calendar = shadowOf(up.getContentResolver());
        calendar.setCursor(CalendarContract.Calendars.CONTENT_URI, new BaseCursor() { // the device's one calendar, id 7
            public boolean moveToFirst() { return true; }
            public long getLong(int column) { return 7; }
            public void close() { }
        });
        up.findViewById(R.id.btnRemind).performClick();
        waitFor(() -> "Added to calendar successfully".equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver.InsertStatement event = calendar.getInsertStatements().get(0);
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getUri());
        assertEquals("Queen of the North premieres", event.getContentValues().getAsString(CalendarContract.Events.TITLE));
        assertTrue(up.bindingView.btnRemind.isSelected());
    }
}
