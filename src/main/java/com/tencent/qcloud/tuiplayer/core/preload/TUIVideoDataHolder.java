/*
 * Holds an ordered list of preload entries behind one lock and tells registered listeners about
 * some changes. Callers append, insert, replace or remove entries by position, and look entries up
 * by index or by video key. appendSource and insertModels call onPreloadCancel, removeModels calls
 * onPreloadReady, clear calls onPreloadError and setSource calls onPreloadStart. replaceData,
 * replaceRangeData and removeModelByIndex notify no one. Listeners are called while the lock is
 * held.
 */
package com.tencent.qcloud.tuiplayer.core.preload;

import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.PreloadInfo;
import com.tencent.qcloud.tuiplayer.core.PreloadListener;

import java.util.ArrayList;
import java.util.List;

public class TUIVideoDataHolder {
    /**
     * Its own monitor is the lock for every read or change of the entries.
     */
    private final List<PreloadInfo>     items     = new ArrayList<>();
    /**
     * addListener keeps it free of duplicates; removeListener and clearListener change it
     * directly.
     */
    private final List<PreloadListener> listeners = new ArrayList<>();

    public void addListener(PreloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void appendSource(List<PreloadInfo> videoList) {
        synchronized (items) {
            items.addAll(videoList);
            for (PreloadListener listener : listeners) {
                listener.onPreloadCancel(this);
            }
        }
    }

    public void clear() {
        synchronized (items) {
            items.clear();
            for (PreloadListener listener : listeners) {
                listener.onPreloadError(this);
            }
        }
    }

    public void clearListener() {
        listeners.clear();
    }

    /**
     * Scans from the end, so with duplicate keys the last matching entry wins. Each get takes the
     * lock separately. Null is returned when nothing matches, and TextUtils.equals treats two null
     * keys as equal.
     */
    public PreloadInfo findVideoByKey(String key) {
        for (int i = size() - 1; i >= 0; i--) {
            PreloadInfo item = get(i);
            if (TextUtils.equals(item.getVideoKey(), key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * An index at or past the end gives null instead of throwing.
     */
    public PreloadInfo get(int index) {
        synchronized (items) {
            if (index < items.size()) {
                return items.get(index);
            }
            return null;
        }
    }

    public TUIPlaySource getSource(int index) {
        PreloadInfo item = get(index);
        return item != null ? item.getSource() : null;
    }

    /**
     * An index equal to the size appends. An index past the size leaves the list unchanged and
     * notifies no one.
     */
    public void insertModels(List<PreloadInfo> sources, int index) {
        synchronized (items) {
            if (index <= items.size()) {
                items.addAll(index, sources);
                for (PreloadListener listener : listeners) {
                    listener.onPreloadCancel(this);
                }
            }
        }
    }

    public boolean isEmpty() {
        synchronized (items) {
            return items.isEmpty();
        }
    }

    public void removeListener(PreloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Indices refer to positions before removal, because all targets are collected first and then
     * removed in one pass. For example, [0, 2, 2] on [a, b, c] removes a and c. Null and
     * out-of-range indices are skipped, and removeAll drops every entry equal to a target.
     */
    public void removeModelByIndex(List<Integer> indexList) {
        synchronized (items) {
            int               size        = items.size();
            List<PreloadInfo> removeItems = new ArrayList<>();

            for (int i = 0; i < indexList.size(); i++) {
                Integer index = indexList.get(i);
                if (index == null || index < 0 || index >= size) {
                    continue;
                }
                PreloadInfo item = items.get(index);
                if (item != null && !removeItems.contains(item)) {
                    removeItems.add(item);
                }
            }

            items.removeAll(removeItems);
        }
    }

    public void removeModels(int index, int count) {
        synchronized (items) {
            // Returns with no change when the range would run past the last element; for example
            // index 2, count 4 on five items is rejected because 6 exceeds 5.
            if (index >= items.size() || index + count > items.size()) {
                return;
            }

            items.subList(index, index + count).clear();
            for (PreloadListener listener : listeners) {
                listener.onPreloadReady(this);
            }
        }
    }

    /**
     * Swaps the entry in place. An index at or past the end does nothing.
     */
    public void replaceData(PreloadInfo info, int index) {
        synchronized (items) {
            if (index < items.size()) {
                items.remove(index);
                items.add(index, info);
            }
        }
    }

    /**
     * Overwrites up to list.size() entries from startIndex, clipping at the end and growing the
     * list as needed. With size 5, startIndex 3 and four new entries, endIndex is 5: two entries
     * are cleared, four are inserted and the size becomes 7. A startIndex at or past the size does
     * nothing.
     */
    public void replaceRangeData(List<PreloadInfo> list, int startIndex) {
        synchronized (items) {
            int size = items.size();
            if (startIndex < size) {
                int endIndex = (list.size() + startIndex <= size) ? (list.size() + startIndex) : size;
                items.subList(startIndex, endIndex).clear();
                items.addAll(startIndex, list);
            }
        }
    }

    public void setSource(List<PreloadInfo> sources) {
        synchronized (items) {
            // clear takes the same reentrant lock, so no other thread sees the empty list between
            // clear and the refill. Listeners get onPreloadError first and onPreloadStart after.
            clear();
            items.addAll(sources);
            for (PreloadListener listener : listeners) {
                listener.onPreloadStart(this);
            }
        }
    }

    public int size() {
        synchronized (items) {
            return items.size();
        }
    }
}
