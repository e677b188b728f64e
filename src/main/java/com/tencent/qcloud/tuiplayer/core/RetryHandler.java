/*
 * Retries a failed player operation a limited number of times. When an error arrives and the
 * network is up, it counts the attempt, informs the listener, and schedules the retry task on the
 * main thread 500 ms later. When the network is down, it registers with NetworkReceiver and
 * retries right away once connectivity returns. retryCount goes back to zero only through
 * resetRetryCount, so the limit, 1 by default, covers all errors until a reset. stop cancels a
 * scheduled retry and unregisters the network observer.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class RetryHandler implements NetworkReceiver.NetworkListener {

    private final Context       context;
    private final Handler       handler;
    private final RetryListener listener;
    private final Runnable      retryTask;
    private final String        key;
    private       int           retryCount    = 0;
    private       int           maxRetryCount = 1;

    public RetryHandler(Context context, String key, Runnable retryTask, RetryListener listener) {
        // The application context is stored, so the object does not keep a shorter-lived context
        // alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());
        this.key = key;
        // The wrapper is kept in a field because removeCallbacks in stop must receive the same
        // Runnable instance that was posted.
        this.retryTask = new Runnable() {
            @Override
            public void run() {
                TUIPlayerLog.i("TUIPlayerRetryHandler",
                    "start retry, cur" + retryCount + ", max:" + maxRetryCount);
                retryTask.run();
            }
        };
    }

    public void resetRetryCount() {
        this.retryCount = 0;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public void stop() {
        handler.removeCallbacks(retryTask);
        NetworkReceiver.getInstance().removeObserver(RetryHandler.this, key);
    }

    protected void doRetry(int errorCode, Bundle extraInfo) {
        // For example, with a maximum of 1, the first error retries and the count goes from 0 to
        // 1, and the second error is ignored.
        if (retryCount >= maxRetryCount) {
            TUIPlayerLog.w("TUIPlayerRetryHandler",
                "doRetryHandler ignored, retryCount met max, cur" + retryCount + ", max:"
                    + maxRetryCount);
            return;
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The count goes up before the delayed post, so an attempt cancelled by stop within
            // 500 ms still uses up one retry.
            retryCount += 1;
            listener.onRetryConnect(errorCode, extraInfo);
            TUIPlayerLog.i("TUIPlayerRetryHandler",
                "net is connected, will retry after 500, cur:" + retryCount + ", max:"
                    + maxRetryCount);
            handler.postDelayed(retryTask, 500);
        } else {
            // While offline, the count is unchanged and the listener is not told. The retry
            // happens in onNetworkChanged.
            NetworkReceiver.getInstance().addObserver(this, key, context);
        }
    }

    public void onPlayerError(ITUIVodPlayer player, int errorCode, Bundle extraInfo) {
        doRetry(errorCode, extraInfo);
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        // Once the limit is reached, the registration is dropped so that later network changes
        // stop arriving.
        if (retryCount >= maxRetryCount) {
            TUIPlayerLog.w("TUIPlayerRetryHandler",
                "onNetChanged doRetryHandler ignored, retryCount met max, current" + retryCount
                    + ", max:" + maxRetryCount);
            NetworkReceiver.getInstance().removeObserver(this, key);
            return;
        }
        // Disconnect events keep the observer registered. On reconnect the retry is posted with no
        // delay, and listener.onRetryConnect is not called.
        if (isConnected) {
            retryCount += 1;
            handler.post(retryTask);
            NetworkReceiver.getInstance().removeObserver(this, key);
        }
    }
}
