/*
 * One-shot preload condition that allows preloading one item until event 2008 arrives, then allows
 * the configured count and reruns the queued tasks. handled starts true, so getPreloadCount
 * returns 1; handle sets it false, and the count becomes preloadCount. After that, a strategy
 * change to a new positive count runs every pending task again.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.ArrayList;
import java.util.List;

public class TUIProgressiveCondition implements TUIPreloadCondition {
    private static final String TAG = "TUIProgressiveCondition";

    private int preloadCount;
    private boolean handled = true;
    private final List<Runnable> pendingTasks = new ArrayList<>();

    public TUIProgressiveCondition(int preloadCount) {
        this.preloadCount = preloadCount;
    }

    @Override
    public boolean isOneShot() {
        return true;
    }

    @Override
    public boolean match(int event) {
        TUIPlayerLog.v("TUIPreloadCore", TAG, "progressiveCondition match condition");
        return event == 2008;
    }

    /**
     * Values of 0 or below, and the current count, are ignored. Example: with count 3 and handle
     * already run, an update to 5 reruns all pending tasks, while a second update to 5 does
     * nothing.
     */
    public void updatePreloadCount(int strategyPreloadCount) {
        if (strategyPreloadCount > 0 && strategyPreloadCount != preloadCount) {
            preloadCount = strategyPreloadCount;
            TUIPlayerLog.v("TUIPreloadCore", TAG, "progressive preloadCount is update to:" + preloadCount);
            if (!handled) {
                TUIPlayerLog.v("TUIPreloadCore", TAG, "progressive preloadCount notify to:" + preloadCount);
                for (Runnable task : pendingTasks) {
                    task.run();
                }
            }
        }
    }

    @Override
    public void handle(int event) {
        handled = false;
        TUIPlayerLog.v("TUIPreloadCore", TAG, "progressiveCondition handle");
        for (Runnable task : pendingTasks) {
            task.run();
        }
    }

    public int getPreloadCount() {
        return handled ? 1 : preloadCount;
    }

    public void addPendingTask(Runnable task) {
        pendingTasks.add(task);
    }
}
