/*
 * Holds a single play index, which stays -1 until setIndex is first called.
 */
package com.tencent.qcloud.tuiplayer.core;

public class PlayIndexHolder {

    private long index = -1;

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        if (index != this.index) {
            this.index = index;
        }
    }
}
