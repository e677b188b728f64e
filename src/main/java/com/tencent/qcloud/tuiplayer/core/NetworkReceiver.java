/*
 * Process-wide singleton that fans connectivity broadcasts out to listeners grouped by a string
 * tag. The first addObserver registers the receiver on the application context, and releasing the
 * last tag through releaseListeners unregisters it. On each broadcast, onReceive asks NetworkUtils
 * whether a network is available. It then notifies listeners only when that result differs from
 * the last one reported, so repeated broadcasts with the same result are dropped. Reads and writes
 * of the listener map, including notification, happen under the map's own lock.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkReceiver extends BroadcastReceiver {

    public interface NetworkListener {
        void onNetworkChanged(boolean isConnected);
    }

    private static class NetworkReceiverHolder {
        private static final NetworkReceiver instance = new NetworkReceiver();
    }

    public static NetworkReceiver getInstance() {
        return NetworkReceiverHolder.instance;
    }

    private final Map<String, List<NetworkListener>> listenersByTag = new HashMap<>();
    /**
     * -1 means nothing reported yet, so the first broadcast always notifies; 0 is the last
     * reported connected state and 1 the last reported disconnected state.
     */
    private volatile int  networkState = -1;
    /**
     * Set only in ensureRegistered, so it stays null until the first addObserver;
     * unregisterReceiver's null check covers that case.
     */
    private          Context appContext;
    private          boolean registered = false;

    private NetworkReceiver() {
    }

    /**
     * Registration happens inside the lock, so two concurrent first calls register the receiver
     * only once. The same listener may still appear under several different tags.
     */
    public void addObserver(NetworkListener listener, String tag, Context context) {
        synchronized (listenersByTag) {
            ensureRegistered(context);
            TUIPlayerLog.i("TUINetReceiver", "start addObserverAndReg, tag:" + tag);
            List<NetworkListener> list = listenersByTag.get(tag);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                list.add(listener);
            } else {
                if (!list.contains(listener)) {
                    list.add(listener);
                } else {
                    TUIPlayerLog.w("TUINetReceiver", "observer is already exists, skip add, tag:" + tag);
                }
            }
            // Needed for a new list; for an existing list it stores the same object again.
            listenersByTag.put(tag, list);
        }
    }

    public void removeObserver(NetworkListener listener, String tag) {
        synchronized (listenersByTag) {
            TUIPlayerLog.i("TUINetReceiver", "start removeObserver, tag:" + tag);
            // Leaves the tag's entry in place even when its list becomes empty. Only
            // releaseListeners removes a tag, and so only it can trigger unregistering.
            if (listenersByTag.containsKey(tag)) {
                List<NetworkListener> list = listenersByTag.get(tag);
                if (list != null) {
                    list.remove(listener);
                }
                listenersByTag.put(tag, list);
            }
        }
    }

    public void registerReceiver(Context context) {
        TUIPlayerLog.i("TUINetReceiver", "start reg net receiver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot send broadcasts to it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, intentFilter);
        }
        registered = true;
    }

    public void unregisterReceiver(Context context) {
        TUIPlayerLog.i("TUINetReceiver", "start unRegister net receiver");
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag and the null context guard against a second call or a call before any registration.
        if (registered && context != null) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    public void releaseListeners(String tag) {
        synchronized (listenersByTag) {
            TUIPlayerLog.i("TUINetReceiver", "start release net listener, tag:" + tag);
            listenersByTag.remove(tag);
            // Once no tag remains the broadcast is unregistered. A later addObserver registers it
            // again through ensureRegistered.
            if (listenersByTag.isEmpty()) {
                //反注册广播
                unregisterReceiver(appContext);
            }
        }
    }

    private void ensureRegistered(Context context) {
        if (!registered) {
            // Keeps the application context rather than the caller's, so the registration is not
            // tied to an activity's lifetime.
            appContext = context.getApplicationContext();
            registerReceiver(appContext);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(context);
        if (!isNetworkConnected) {
            notifyDisconnected();
        } else {
            notifyConnected();
        }
    }

    private void notifyConnected() {
        synchronized (listenersByTag) {
            if (networkState != 0) {
                TUIPlayerLog.i("TUINetReceiver", "network is connected ,notify listeners, listener size:"
                        + listenersByTag.size());
                for (String tag : listenersByTag.keySet()) {
                    List<NetworkListener> listeners = listenersByTag.get(tag);
                    if (listeners != null) {
                        // Walks the list backwards, so the most recently added listener is told
                        // first.
                        for (int i = listeners.size() - 1; i >= 0; i--) {
                            listeners.get(i).onNetworkChanged(true);
                        }
                    }
                }
                // Recorded only after every listener has been told, so a second connected
                // broadcast is ignored until a disconnect is seen.
                networkState = 0;
            }
        }
    }

    private void notifyDisconnected() {
        synchronized (listenersByTag) {
            if (networkState != 1) {
                TUIPlayerLog.i("TUINetReceiver", "network is disconnected ,notify listeners, listener size:"
                        + listenersByTag.size());
                for (String tag : listenersByTag.keySet()) {
                    List<NetworkListener> listeners = listenersByTag.get(tag);
                    if (listeners != null) {
                        for (int i = listeners.size() - 1; i >= 0; i--) {
                            listeners.get(i).onNetworkChanged(false);
                        }
                    }
                }
                networkState = 1;
            }
        }
    }
}
