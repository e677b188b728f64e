package tv.alneto.alneto.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.read.detail.ReadDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends AppTestBase {

    /** A new FCM token is kept and uploaded; each book push shows on "important_channel" and its tap opens its own book. */
    @Test
    public void tokenAndPushNotificationOpensItsScreen() {
        MainActivity main = start();
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        fcm.onNewToken("h17-fcm-token");
        assertEquals("h17-fcm-token", RootAPP.getInstance().fcmToken);

        fcm.onMessageReceived(bookPush("New chapter", "3001"));
        fcm.onMessageReceived(bookPush("New book", "3002"));

        // two pushes showing: the older one still opens its own book
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
        Notification shown = shadowOf(nm).getAllNotifications().stream()
                .filter(n -> "New chapter".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("important_channel", shown.getChannelId());
        assertNotNull(nm.getNotificationChannel("important_channel"));
        ReadDetailActivity detail = open(ReadDetailActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
        waitFor(() -> "The Moonlit Manor".equals(detail.bindingView.readDetailName.getText().toString()));
    }

    private static RemoteMessage bookPush(String title, String bookId) {
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", title);
        push.putString("gcm.n.body", "Read on");
        push.putString("type", "novelDetail");
        push.putString("bookId", bookId);
        return new RemoteMessage(push);
    }
}
