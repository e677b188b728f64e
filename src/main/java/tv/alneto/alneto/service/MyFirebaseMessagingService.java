/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging and turns them into
 * tappable system notifications or a server update. onMessageReceived logs the data payload and,
 * when the message has a notification part, passes the data map with its title and body to
 * showNotification. showNotification picks the screen to open from the "type" key, fills an Intent
 * with that screen's extras, wraps it in a PendingIntent and posts it on a high-importance
 * channel. onNewToken stores a non-empty token on the application object before calling
 * uploadFcmToken, and every entry point catches and logs its own exceptions.
 */
package tv.alneto.alneto.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Random;

import tv.alneto.alneto.R;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.rewards.RewardsActivity;
import tv.alneto.alneto.activity.read.detail.ReadDetailActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // 已登录时，把FCM token上报给服务端
    private void uploadFcmToken() {
        // Makes no request while logged out; the token still stays on the application object set
        // by onNewToken.
        if (UtilsLogin.isLogin()) {
            // The request body is a fresh BaseForm serialized to JSON; no token argument is passed
            // in here.
            String data = new BaseForm().toJson();
            Observable<BaseResultBean> dataRequest = HttpClient.Builder.getService().
                    updateFirebaseToken(HttpPostJson.getData(data));
            // Runs with no loading indicator, and onNext discards the response, so a finished
            // upload has no visible effect.
            HttpUtils.toSubscribe(null, HttpHelpConfig.getInstance().setShowLoading(false), dataRequest, new CusObserver<BaseResultBean>() {
                @Override
                public void onNext(BaseResultBean result) {
                }
            });
        }
    }


    /**
     * 推送的消息：执行各自不同逻辑使用
     *
     * @param data  json数据
     * @param title 标题
     * @param body  内容
     */
    private void showNotification(Map data, String title, String body) {

        try {

            Intent intent;
            // The literal is on the left of each equalsIgnoreCase, so a missing or null type
            // matches no branch and falls through to the main screen.
            String type = (String) data.get("type");
            if ("sign".equalsIgnoreCase(type)) {

                intent = new Intent(this, RewardsActivity.class);

            } else if ("player".equalsIgnoreCase(type)) {

                intent = new Intent(this, VideoListActivity.class);
                String seriesId = (String) data.get("seriesId");
                String episodesValue = (String) data.get("episodes");
                // The episode count arrives as a string in the data map and is turned into an int
                // extra for the player screen.
                int episodes = UtilsApp.getIntByString(episodesValue);
                intent.putExtra("SERIES_ID", seriesId);
                intent.putExtra("SERIES_EPISODES", episodes);

                // 来源
                intent.putExtra("from", "FROM_PUSH");
                intent.putExtra("source_from_category1", "MessagePush");

            } else if ("novelDetail".equalsIgnoreCase(type)) {

                intent = new Intent(this, ReadDetailActivity.class);
                String bookId = (String) data.get("bookId");
                intent.putExtra("from", "FROM_PUSH");
                // This screen receives the book id as a long, while the "reader" branch below
                // passes the same key's value to the main screen as a raw string.
                intent.putExtra("bookId", UtilsApp.getLongByString(bookId));

            } else {

                // This fallback serves "reader", "novelHome" and any other or missing type; for
                // unknown types it opens the main screen with no extras.
                intent = new Intent(this, MainActivity.class);
                if ("reader".equalsIgnoreCase(type)) {

                    String bookId = (String) data.get("bookId");
                    intent.putExtra("PUSH_READER_BOOK_ID", bookId);

                } else if ("novelHome".equalsIgnoreCase(type)) {

                    // Asks the main screen to open the tab at index 1.
                    intent.putExtra("KEY_TAB_NAME", 1);
                }
            }
            // If the target activity is already in the task, the activities above it are cleared
            // so it comes to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // 使用不同的随机数作为id，防止相互覆盖
            // The id is also the request code, so each notification keeps its own extras.
            int notificationId = new Random().nextInt();
            // 设置PendingIntent
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // 创建一个Notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "important_channel")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.icon_app_logo)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            // 发送Notification
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8+ drops a notification whose channel was never created
            NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder("important_channel",
                    NotificationManagerCompat.IMPORTANCE_HIGH).setName(getString(R.string.app_name)).build());
            // FLAG_UPDATE_CURRENT only replaces extras when a PendingIntent with the same request
            // code already exists. Creating a channel that already exists keeps its importance and
            // only refreshes its name, so doing it on every notification is harmless.
            notificationManager.notify(notificationId, builder.build());

        } catch (Exception e) {
            // Any failure, such as a ClassCastException from a non-string value in the map, is
            // logged and no notification is shown.
            UtilsLog.e(e.getMessage());
        }
    }

    /**
     * 收到消息回调
     *
     * @param remoteMessage The Remote Message
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        try {

            // The data payload is logged before any check, so every message is logged, including
            // data-only ones.
            super.onMessageReceived(remoteMessage);

            // 推送附带的数据
            Map mapData = remoteMessage.getData();
            UtilsLog.d("zhc", "推送FCM onMessageReceived mapData: " + mapData);

            // 基本推送数据
            RemoteMessage.Notification notification = remoteMessage.getNotification();

            // Data-only messages have no notification part and post nothing. While the app is in
            // the background, the system shows notification messages itself and does not call this
            // method.
            if (notification != null) {

                // 这2个值，可以由后台传过来
                String title = notification.getTitle();
                String body = notification.getBody();
                UtilsLog.d("zhc", "推送FCM title : " + title + " body :" + body);

                showNotification(mapData, title, body);
            }

        } catch (Exception e) {
            UtilsLog.e(e.getMessage());
        }

    }

    /**
     * 新的Token
     *
     * @param fcm The new token.
     */
    @Override
    public void onNewToken(@NonNull String fcm) {
        try {
            UtilsLog.d("zhc", "推送FCM onNewToken received");
            // A null or empty token is ignored and neither stored nor uploaded.
            if (UtilsApp.isNotNullString(fcm)) {
                // The token is stored on the application object before the upload, so it is kept
                // even when the user is logged out.
                RootAPP.getInstance().fcmToken = fcm;
                uploadFcmToken();
            }
        } catch (Exception e) {
            UtilsLog.e(e.getMessage());
        }
    }
}
