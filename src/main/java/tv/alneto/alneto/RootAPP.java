package tv.alneto.alneto;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;

import java.lang.ref.WeakReference;

import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsTime;
import tv.alneto.alneto.db.UtilsEvent;

/**
 * Application：全局上下文、当前 Activity 跟踪、前后台切换、埋点定时上报
 */
public class RootAPP extends Application {

    private static RootAPP instance;

    /**
     * Set true to make BuildFactory rebuild its Retrofit service (after the server URL changes).
     */
    public static boolean appReady = false;
    /**
     * The activity on top, as last resumed; both names hold the same reference.
     */
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * An alias of currentActivity; setCurrent replaces both, so they always hold the same
     * reference.
     */
    public static WeakReference<Activity> currentActivityRef = currentActivity;
    /**
     * True when this is the first start of the app on today's date.
     */
    public static boolean isTodayFirstStart = false;

    public String fcmToken = "";
    /**
     * True while the app is coming back to the front from the background.
     */
    public boolean isFrontFromBack = false;
    public long startTimeMillis;
    public String userAgent = "";

    private int startedCount = 0;
    private boolean wentToBack = false;
    private final Handler uploadHandler = new Handler(Looper.getMainLooper());

    public static RootAPP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance works for everything called later in onCreate.
        instance = this;
        startTimeMillis = System.currentTimeMillis();

        String today = UtilsTime.getCurDateToString("yyyy-MM-dd");
        // Compares with the day saved by the previous start. A missing value never equals today,
        // so a first install counts as a first start.
        isTodayFirstStart = !today.equals(MmkvUtils.decodeString("KEY_FIRST_START_DAY"));
        // Saved only after the comparison, so the flag reflects the previous run.
        MmkvUtils.encode("KEY_FIRST_START_DAY", today);

        userAgent = UtilsCommon.getDefaultUserAgent();
        UtilsCache.initDiskLruCache();
        // Facebook login and deferred app links need the SDK set up with the app's ids.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token));
        FacebookSdk.sdkInitialize(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycle());
        startEventUpload();
    }

    /**
     * 埋点批量上报：首次延迟 APP_UPLOAD_DURATION_FIRST，之后每 APP_UPLOAD_TIME（设置页可改）
     */
    private void startEventUpload() {
        // Posted to the main looper, so every upload and reschedule runs on the main thread.
        uploadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UtilsEvent.bpUpload();
                long debugTime = MmkvUtils.decodeLong(UtilsEvent.KEY_APP_UPLOAD_TIME_DEBUG);
                // A positive debug interval overrides the default. It is read on every run, so a
                // change applies from the next cycle.
                uploadHandler.postDelayed(this, debugTime > 0 ? debugTime : UtilsConstant.APP_UPLOAD_TIME);
            }
        }, UtilsEvent.APP_UPLOAD_DURATION_FIRST);
    }

    private class ActivityLifecycle implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            setCurrent(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Only the first start after every activity had stopped counts as a return. wentToBack
            // is never cleared, so every later return counts too.
            isFrontFromBack = startedCount == 0 && wentToBack;
            startedCount++;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            setCurrent(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // startedCount is the number of started, not yet stopped activities; zero means none
            // is visible.
            startedCount--;
            if (startedCount == 0) {
                wentToBack = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Cleared only if the destroyed activity is still the current one, so a newer resumed
            // activity is kept.
            if (currentActivity.get() == activity) {
                setCurrent(null);
            }
        }
    }

    private static void setCurrent(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        currentActivityRef = currentActivity;
    }
}
