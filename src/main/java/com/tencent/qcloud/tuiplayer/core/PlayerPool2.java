/*
 * Limits how many players stay bound to keys at the same time. acquire returns the player already
 * bound to a key, or creates one while the pool is under capacity. When the pool is full, acquire
 * takes a player from another key and rebinds it through the factory. Released players go to an
 * idle queue along with their last key, and createPlayer reuses them before asking the factory for
 * a new one. Each entry carries an index that decides which active key gives up its player. Every
 * acquire or update moves the entry to the end of the insertion-ordered active map.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class PlayerPool2<T extends ITUIBasePlayer> {

    /**
     * The idle queue is FIFO, so the player released earliest is the first to be reused.
     */
    private final Queue<PoolEntry<T>> idlePlayers;
    /**
     * The map keeps insertion order, and removing then re-putting a key moves it to the end. The
     * head is therefore the entry that was acquired or updated least recently, and reclaim checks
     * it first.
     */
    private final Map<String, PoolEntry<T>> activePlayers;
    /**
     * Keys are compared by entry identity. This gives each idle entry's last key, so createPlayer
     * can tell the factory which key the player is leaving.
     */
    private final Map<PoolEntry<T>, String> idleKeys = new IdentityHashMap<>();
    private final Object              lock = new Object();
    private final PlayerFactory<T>    playerFactory;
    private final String              poolTag;
    /**
     * setCapacity can change the capacity. Lowering it does not evict anything; it only makes the
     * next acquire of a new key reclaim instead of create.
     */
    private       int                 capacity;

    public PlayerPool2(PlayerFactory<T> factory, int capacity, String poolTag) {
        this.playerFactory = factory;
        this.capacity = capacity;
        this.idlePlayers = new LinkedList<>();
        this.activePlayers = new LinkedHashMap<>();
        this.poolTag = poolTag;
    }

    // Rebinds an entry with a lower index to the key, falling back to one with an index not above it.
    private PoolEntry<T> reclaim(String key, int index) {
        PoolEntry<T> reclaimedObject = null;

        // The first pass takes the oldest entry whose index is strictly lower than the requested
        // one. For example, with active indices 3, 5 and 7 in that order and a requested index of
        // 5, the entry with index 3 is taken.
        Iterator<Map.Entry<String, PoolEntry<T>>> iterator = activePlayers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PoolEntry<T>> entry = iterator.next();
            PoolEntry<T> entryValue = entry.getValue();
            if (entryValue.getIndex() < index) {
                reclaimedObject = entryValue;
                // The factory receives the new key first and then the key the player was bound to.
                playerFactory.rebind(reclaimedObject.getPlayer(), key, entry.getKey());
                reclaimedObject.setIndex(index);

                // The entry is removed through the iterator, then the new key is put at the end of
                // the map. The break right after stops the loop before the modified map is
                // iterated again.
                iterator.remove();
                activePlayers.put(key, reclaimedObject);
                break;
            }
        }
        if (reclaimedObject == null) {
            // This pass runs only when no index is lower, and it also accepts an equal index. With
            // indices 5 and 7 and a request for 5, the entry with index 5 is taken. With indices 6
            // and 7, nothing qualifies and null is returned.
            iterator = activePlayers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, PoolEntry<T>> entry = iterator.next();
                PoolEntry<T> entryValue = entry.getValue();
                if (entryValue.getIndex() <= index) {
                    reclaimedObject = entryValue;
                    playerFactory.rebind(reclaimedObject.getPlayer(), key, entry.getKey());
                    reclaimedObject.setIndex(index);

                    iterator.remove();
                    activePlayers.put(key, reclaimedObject);
                    break;
                }
            }
        }
        return reclaimedObject;
    }

    private T findPlayer(String key) {
        PoolEntry<T> poolEntry = activePlayers.get(key);
        return poolEntry != null ? poolEntry.getPlayer() : null;
    }

    /**
     * Capacity is written without taking the lock, and it is read inside acquire.
     */
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public T getPlayer(String key) {
        synchronized (lock) {
            return findPlayer(key);
        }
    }

    /**
     * rebind is called with the same key as both the new and the old key. The entry keeps its
     * index and is recorded in idleKeys, so a later createPlayer can pass this key as the old one.
     */
    public void release(String key) {
        synchronized (lock) {
            PoolEntry<T> entry = activePlayers.get(key);
            if (entry != null) {
                playerFactory.rebind(entry.getPlayer(), key, key);
                activePlayers.remove(key);
                idleKeys.put(entry, key);
                idlePlayers.offer(entry);
            }
        }
    }

    /**
     * A null key is logged and yields null. Otherwise the call always returns a player bound to
     * the key, taken from the active map, reclaimed, or created.
     */
    public T acquire(String key, int index) {
        synchronized (lock) {
            TUIPlayerLog.v("TUIPlayerPool", "start acquire obj, key:" + key + ",tag:" + poolTag);
            T result = null;
            if (key != null) {
                PoolEntry<T> poolEntry = activePlayers.get(key);
                // When the key is already active, only its index changes, and the key moves to the
                // end of the order.
                if (poolEntry != null) {
                    activePlayers.remove(key);
                    poolEntry.setIndex(index);
                    activePlayers.put(key, poolEntry);
                    result = poolEntry.getPlayer();
                    TUIPlayerLog.v("TUIPlayerPool", "player update index:" + key + ",tag:" + poolTag);
                } else {
                    // A new key at or above capacity must take a player from another key instead
                    // of growing the pool.
                    if (activePlayers.size() >= this.capacity) {
                        poolEntry = reclaim(key, index);
                        // Reaching this branch means every active index is higher than the
                        // requested one. The head entry, the one touched least recently, is taken
                        // no matter what its index is.
                        if (poolEntry == null) {
                            // pool is full and nothing could be reclaimed, reuse the first entry
                            Iterator<Map.Entry<String, PoolEntry<T>>> iterator = activePlayers.entrySet().iterator();
                            Map.Entry<String, PoolEntry<T>> entry = iterator.next();
                            if (entry != null) {
                                poolEntry = entry.getValue();
                                if (poolEntry != null) {
                                    TUIPlayerLog.v("TUIPlayerPool", "start reset player, key:" + key + ",tag:" + poolTag);
                                    playerFactory.rebind(poolEntry.getPlayer(), key, entry.getKey());
                                    poolEntry.setIndex(index);
                                } else {
                                    // the first entry holds no player, create a new one in its place
                                    TUIPlayerLog.v("TUIPlayerPool", "met a null player, remove it and create new for acquire:" + key + ", oldKey:" + entry.getKey() + ",tag:" + poolTag);
                                    // The new player comes from the idle queue if any are waiting,
                                    // and from the factory otherwise.
                                    poolEntry = new PoolEntry<>(createPlayer(key), index);
                                }
                                iterator.remove();
                                activePlayers.put(key, poolEntry);
                            } else {
                                TUIPlayerLog.w("TUIPlayerPool", "met a null player entry, remove it and create new for acquire:" + key + ",tag:" + poolTag);
                                // met a null player entry, remove it and create new player
                                iterator.remove();
                                poolEntry = new PoolEntry<>(createPlayer(key), index);
                                activePlayers.put(key, poolEntry);
                            }
                        }
                        result = poolEntry.getPlayer();
                    } else {
                        // Below capacity, the pool grows by one entry for this key.
                        TUIPlayerLog.w("TUIPlayerPool", "pool is health, create player directly:" + key + ",tag:" + poolTag);
                        poolEntry = new PoolEntry<>(createPlayer(key), index);
                        activePlayers.put(key, poolEntry);
                        result = poolEntry.getPlayer();
                    }
                }
            } else {
                TUIPlayerLog.e("TUIPlayerPool", "player key is empty, please check obj ,tag:" + poolTag);
            }
            return result;
        }
    }

    /**
     * Unlike acquire, this method does not synchronize on lock. Re-putting the key moves it to the
     * end, so reclaim checks it last.
     */
    public void updateIndex(String key, int index) {
        PoolEntry<T> poolEntry = activePlayers.get(key);
        if (poolEntry != null) {
            poolEntry.setIndex(index);
            activePlayers.remove(key);
            activePlayers.put(key, poolEntry);
        }
    }

    /**
     * This is called only from acquire while the lock is held. An idle player is rebound from its
     * recorded last key to the new key. Its old PoolEntry is dropped, and the caller wraps the
     * player in a fresh entry.
     */
    private T createPlayer(String key) {
        T player = null;
        if (!idlePlayers.isEmpty()) {
            PoolEntry<T> idleEntry = idlePlayers.poll();
            player = idleEntry.getPlayer();
            playerFactory.rebind(player, key, idleKeys.remove(idleEntry));
        } else {
            player = playerFactory.createPlayer(key);
        }
        return player;
    }

    public T acquire(String key) {
        // This overload uses a fixed index of 102.
        return acquire(key, 102);
    }

    /**
     * stop is called only on active players. Idle players are dropped from the queue without being
     * stopped.
     */
    public void releaseAll() {
        synchronized (lock) {
            for (PoolEntry<T> entry : activePlayers.values()) {
                if (entry != null && entry.getPlayer() != null) {
                    entry.getPlayer().stop();
                }
            }
            activePlayers.clear();
            idlePlayers.clear();
            idleKeys.clear();
        }
    }
}
