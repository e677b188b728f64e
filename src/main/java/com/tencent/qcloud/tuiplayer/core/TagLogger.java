/*
 * Despite its name, a Handler bound to its own HandlerThread. create starts a thread named by the
 * tag. release drops every queued callback and then quits the looper, so nothing posted earlier or
 * later runs.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.Handler;
import android.os.HandlerThread;

public class TagLogger extends Handler {

    private final HandlerThread thread;

    public TagLogger(HandlerThread thread) {
        super(thread.getLooper());
        this.thread = thread;
    }

    public static TagLogger create(String tag) {
        HandlerThread thread = new HandlerThread(tag);
        thread.start();
        return new TagLogger(thread);
    }

    public void release() {
        removeCallbacksAndMessages(null);
        thread.quitSafely();
    }
}
