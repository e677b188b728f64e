/*
 * Passes one live-config change on to each registered listener, and is itself a listener, so
 * dispatchers can be chained. Every access to the list is synchronized on it, and a listener is
 * stored at most once.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.ArrayList;
import java.util.List;

public class TUILiveConfigDispatcher implements TUILiveConfigListener {

    private static final String TAG = "TUILiveConfigDispatcher";

    private final List<TUILiveConfigListener> listeners = new ArrayList<>();

    public void addListener(TUILiveConfigListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Listeners run while the lock is held, so addListener or clear called from another thread
     * waits until the loop ends.
     */
    @Override
    public void onLiveConfigChanged(PreloadContext config) {
        synchronized (listeners) {
            TUIPlayerLog.v(TAG, "notifyStrategyChanged:" + config);
            for (TUILiveConfigListener liveConfigListener : listeners) {
                liveConfigListener.onLiveConfigChanged(config);
            }
        }
    }

    public void clear() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
