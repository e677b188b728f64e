package tv.alneto.alneto.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具类
 */
public class UtilsThread {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: idle threads are reused, and new ones start without limit while all are busy.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void runOnSubThread(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Runs at once when already on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Always posts, even from the main thread. The delay counts from this call.
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
