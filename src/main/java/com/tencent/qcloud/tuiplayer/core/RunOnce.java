/*
 * Wraps a Runnable with a ran flag. runOnce runs the action under a lock and sets the flag on
 * every call, while runIfNotRun calls runOnce only if the flag is still unset.
 */
package com.tencent.qcloud.tuiplayer.core;

import androidx.annotation.NonNull;

public class RunOnce {
    private final Object lock = new Object();
    private boolean ran = false;
    private final Runnable action;

    // 默认构造函数：空操作
    public RunOnce() {
        this(new Runnable() {
            @Override
            public void run() {
                // 空操作
            }
        });
    }

    // 带参数的构造：接受自定义操作
    public RunOnce(@NonNull Runnable action) {
        this.action = action;
    }

    public void runOnce() {
        synchronized (lock) {
            action.run();
            ran = true;
        }
    }

    public void runIfNotRun() {
        if (!ran) {
            runOnce();
        }
    }
}
