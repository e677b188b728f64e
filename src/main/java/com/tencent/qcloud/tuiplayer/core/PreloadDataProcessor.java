/*
 * Keeps the list of live preload tasks built from a TUIVideoDataHolder, along with the position
 * they are picked from. pickNext advances currentIndex one item at a time. It skips items whose
 * source type is not 1 and items that already have a task with the same key and byte count, then
 * creates and registers a new TUIPreloadTask. updateWindow moves currentIndex when playback moves,
 * and evicts the oldest task when the list is full and a wanted item lacks a task. removeTask,
 * stopPreload and stopAll take tasks out, and the last two also cancel them.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.anno.TUIMediaTypeParam;
import com.tencent.qcloud.tuiplayer.core.preload.TUIVideoDataHolder;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @desc 真正的预加载数据处理者。<p>
 * 提供 {@link #updateWindow(int, int)} 的能力，动态更新 tasks 以及 tasks 的个数</p>
 */
public class PreloadDataProcessor {

    /**
     * Tasks in creation order; index 0 is the oldest and is the one submitWithEvict cancels first.
     */
    private final List<TUIPreloadTask> tasks = Collections.synchronizedList(new ArrayList<>());
    private final TUIVideoDataHolder dataHolder;
    private final TXVodPreloadManager preloadManager;
    private final PreloadContext config;
    private final TUIPreloadCallback listener;
    /**
     * Index of the last item handed out by pickNext or set by updateWindow; it is volatile so
     * hasNext can read it without the lock.
     */
    private volatile int currentIndex = 0;
    @TUIMediaTypeParam
    private int mediaType = 0;
    /**
     * Guards tasks and currentIndex together. Java monitors are reentrant, so pickNext can
     * recurse, and submitWithEvict and addTask can lock again inside updateWindow and pickNext.
     */
    private final Object lock = new Object();

    public PreloadDataProcessor(TUIVideoDataHolder dataHolder, TXVodPreloadManager preloadManager,
                                PreloadContext config,
                                TUIPreloadCallback listener) {
        this.dataHolder = dataHolder;
        this.preloadManager = preloadManager;
        this.config = config;
        this.listener = listener;
    }

    /**
     * 在播放位置改变时，通知预加载模块更新预加载的数据
     *
     * @param currentIndex 当前播放的 index
     * @param preloadCount 当前配置的预加载个数
     */
    public void updateWindow(int currentIndex, int preloadCount) {
        synchronized (lock) {
            // A repeated index returns early, so calling again with the same position does no
            // eviction work.
            if (this.currentIndex == currentIndex) {
                return;
            }
            this.currentIndex = currentIndex;
            // With no tasks there is nothing to evict, so only currentIndex is moved; pickNext
            // will then start right after the new position.
            if (tasks.isEmpty()) {
                return;
            }
            // The window starts just after the playing item: with currentIndex 4 and preloadCount
            // 2 it covers indexes 5 and 6.
            int index = currentIndex + 1;
            int totalSize = dataHolder.size();
            int end = index + preloadCount;
            for (; index < end; index++) {
                PreloadInfo info = dataHolder.get(index);

                // A null entry is skipped without widening the window.
                if (info != null) {
                    // For other source types the window end is pushed one further, capped at
                    // totalSize - 1. For example, with totalSize 10 an end of 9 becomes 10 and is
                    // set back to 9.
                    if (info.getSourceDataType() == 1) {
                        long preloadBytes = config.computePreloadBytes(info);
                        String key = info.getVideoKey();
                        // 在范围内，都先获取一次并校验
                        if (info.isPreloadable(preloadBytes)
                                && !containsTask(key, preloadBytes)) {
                            // Only an old task is evicted here. The new item's task is created
                            // later by pickNext, which counts on from the currentIndex already set
                            // above.
                            submitWithEvict(preloadCount);
                        }
                    } else if (++end >= totalSize) {
                        // 非点播数据不占用窗口，窗口向后顺延，但不超过数据末尾
                        end = totalSize - 1;
                    }
                }
            }
        }
    }

    public void setMediaType(@TUIMediaTypeParam int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * 判断是否有下一个数据
     *
     * @return true/false
     */
    public boolean hasNext() {
        // True while the index after currentIndex is still inside the data; the producer waits on
        // this before calling pickNext.
        return currentIndex + 1 < dataHolder.size();
    }

    /**
     * 取出下一个待预加载的点播任务，跳过非点播数据和已存在的任务
     */
    public TUIPreloadTask pickNext() {
        synchronized (lock) {
            // currentIndex is advanced before the lookup, so each call consumes one index,
            // including calls that end up skipping an item.
            int index = ++currentIndex;
            PreloadInfo info = dataHolder.get(index);
            // Running past the data returns null and leaves currentIndex past the last item, so
            // hasNext stays false until updateWindow moves it back.
            if (info == null) {
                return null;
            }
            int dataType = info.getSourceDataType();
            if (dataType == 1) {
                // The computed byte count is stored on the info and passed to the new task;
                // containsTask compares it with each task's id.
                info.setPreloadBytes(config.computePreloadBytes(info));
                long preloadBytes = info.getPreloadBytes();
                if (containsTask(info.getVideoKey(), preloadBytes)) {
                    TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadDataProcessor",
                            "preload task reused ,source:" + info.getPath());
                    // Recursion moves on to the next index, one stack frame per reused item in a
                    // row.
                    return pickNext();
                }
                TUIPreloadTask task = new TUIPreloadTask(info, preloadManager,
                        preloadBytes, mediaType);
                task.setCallback(listener);
                addTask(task);
                TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadDataProcessor",
                        "pickNext success, ready to start:" + info.getPath());
                return task;
            }
            TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadDataProcessor",
                    "preload task is not Vod, jump it, type: "
                            + dataType + ",source:"
                            + info.getPath());
            // Items of any source type other than 1 are skipped the same way, by recursing to the
            // next index.
            return pickNext();
        }
    }

    public int getTaskCount() {
        synchronized (lock) {
            return tasks.size();
        }
    }

    public void removeTask(TUIPreloadTask task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }

    private void submitWithEvict(int preloadCount) {
        synchronized (lock) {
            // Evicts at most one task per call, and only when the list already holds preloadCount
            // or more. With preloadCount 2 and two tasks, the oldest is cancelled and removed.
            if (tasks.size() >= preloadCount) {
                TUIPreloadTask task = tasks.get(0);
                task.cancel();
                TUIPlayerLog.w("TUIPreloadCore", "TUIPreloadDataProcessor",
                        "preload task is phase out, video:" + task.getCacheKey());
                tasks.remove(0);
            }
        }
    }

    /**
     * 判断任务是否存在，根据 videoKey 和 preloadBytes 判断
     * @param videoKey     视频的唯一标识
     * @param preloadBytes 预加载的长度
     */
    private boolean containsTask(String videoKey, long preloadBytes) {
        // Both callers hold lock, as does every method here that changes tasks.
        for (TUIPreloadTask task : tasks) {
            if (TextUtils.equals(videoKey, task.getPlayKey())) {
                // A task matches only when both the key and the byte count agree, so a different
                // preload size for the same video counts as a new task.
                if (preloadBytes == task.getTaskId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 终止预加载
     *
     * @param playKey 视频的唯一标识
     */
    public void stopPreload(String playKey) {
        synchronized (lock) {
            // Only the first task with the key is cancelled; the loop breaks right after removing
            // it, before the iterator advances again.
            for (TUIPreloadTask task : tasks) {
                if (TextUtils.equals(playKey, task.getPlayKey())) {
                    TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadDataProcessor",
                            "stopPreload \uFF1A" + task.getSource().getPath());
                    task.cancel();
                    tasks.remove(task);
                    break;
                }
            }
        }
    }

    private void addTask(TUIPreloadTask task) {
        synchronized (lock) {
            tasks.add(task);
        }
    }

    public void stopAll() {
        synchronized (lock) {
            // Every task is cancelled before the list is cleared.
            for (TUIPreloadTask task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
    }
}
