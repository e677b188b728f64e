/*
 * Fans config notifications out to every registered listener, and is itself a ConfigListener so it
 * can stand where a single listener is expected. All access to the list is synchronized on it, so
 * adds, clears and dispatches from different threads do not interleave.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.ArrayList;
import java.util.List;

public class ConfigDispatcher implements ConfigListener {
    private final List<ConfigListener> listeners = new ArrayList<ConfigListener>();

    public void addListener(ConfigListener l) {
        synchronized (listeners) {
            // A listener already in the list (by equals) is skipped, so it is notified once per
            // event.
            if (!listeners.contains(l)) {
                listeners.add(l);
            }
        }
    }

    @Override
    public void onGlobalResolutionChanged(long resolution) {
        // Callbacks run while the lock is held, so a listener must not call addListener or
        // removeAll from inside its callback.
        synchronized (listeners) {
            TUIPlayerLog.v("TUIVodConfigDispatcher", "notifyConfigResolutionChanged resolution:" + resolution);
            for (ConfigListener listener : listeners) {
                listener.onGlobalResolutionChanged(resolution);
            }
        }
    }

    @Override
    public void onVodConfigChanged(PreloadContext config) {
        synchronized (listeners) {
            TUIPlayerLog.v("TUIVodConfigDispatcher", "notifyStrategyChanged:" + config);
            for (ConfigListener listener : listeners) {
                listener.onVodConfigChanged(config);
            }
        }
    }

    public void removeAll() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
