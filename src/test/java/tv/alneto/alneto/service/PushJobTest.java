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

    /** A new FCM token is kept and uploaded; a book push shows on "important_channel" and its tap opens the book. */
    @Test
    public void tokenAndPushNotificationOpensItsScreen() {
        MainActivity main = start();
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        fcm.onNewToken("h17-fcm-token");
        assertEquals("h17-fcm-token", RootAPP.getInstance().fcmToken);

        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New chapter");
        push.putString("gcm.n.body", "The Moonlit Manor continues");
        push.putString("type", "novelDetail");
        push.putString("bookId", "3001");
        fcm.onMessageReceived(new RemoteMessage(push));

        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("important_channel", shown.getChannelId());
        assertNotNull(nm.getNotificationChannel("important_channel"));
        assertEquals("New chapter", shown.extras.getString(Notification.EXTRA_TITLE));
        ReadDetailActivity detail = open(ReadDetailActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
        waitFor(() -> "The Moonlit Manor".equals(detail.bindingView.F.getText().toString()));
    }
}
