/*
 * Pairs a pooled player with a mutable index. The player reference stays fixed for the entry's
 * lifetime, while PlayerPool2 changes the index on each acquire, reclaim or update. equals is not
 * overridden, so entries compare by identity.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;

public class PoolEntry<T extends ITUIBasePlayer> {

    private       int index;
    private final T   player;

    public PoolEntry(T object, int index) {
        this.player = object;
        this.index = index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public T getPlayer() {
        return player;
    }

}
