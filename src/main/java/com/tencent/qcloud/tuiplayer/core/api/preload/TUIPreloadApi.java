/*
 * A process-wide registry of preload-status observers, created lazily through the holder class on
 * the first getInstance call. Each observer is added once, and notifyPreloadStateChanged passes a
 * source, status and player id to all of them in the order they were added.
 */
package com.tencent.qcloud.tuiplayer.core.api.preload;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

import java.util.ArrayList;
import java.util.List;

public class TUIPreloadApi {
    private static class InstanceHolder {
        private static final TUIPreloadApi instance = new TUIPreloadApi();
    }

    public static TUIPreloadApi getInstance() {
        return InstanceHolder.instance;
    }

    private final List<TUIPreloadObserver> observers = new ArrayList<>();

    public void addObserver(TUIPreloadObserver o) {
        synchronized (observers) {
            // contains compares with equals, so adding the same observer twice keeps only one
            // entry.
            if (!observers.contains(o)) {
                observers.add(o);
            }
        }
    }

    /**
     * 清除所有已添加的观察者
     */
    public void clearObservers() {
        synchronized (observers) {
            observers.clear();
        }
    }

    public void notifyPreloadStateChanged(TUIVideoSource source, int status, long playerId) {
        // The lock is held through every callback, so add and remove calls from other threads wait
        // until all observers have been notified.
        synchronized (observers) {
            for (TUIPreloadObserver observer : observers) {
                observer.onVodPreloadStatusChanged(source, status, playerId);
            }
        }
    }

    public void removeObserver(TUIPreloadObserver o) {
        synchronized (observers) {
            observers.remove(o);
        }
    }

}
