/*
 * Runs preloading as a producer and consumer. A PreloadProducer thread waits on the shared
 * ReentrantLock condition until there is a next item, fewer tasks than the allowed count, and no
 * pause. It then has PreloadDataProcessor pick the next task and hands that task's runnable to
 * downloadPool. startPreload moves the window and starts the producer, while pausePreload and
 * stopPreload flip the flags the producer loops on. Task results come back through
 * TUIPreloadCallback and are reposted onto the TagLogger thread; done and error remove the task
 * and signal the condition so the producer can continue.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.preload.TUIVideoDataHolder;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @desc 预加载的 ProducerConsumer 实现。
 * - Producer：根据 currentIndex 和预加载并发数创建预加载任务
 * - Consumer 线程池：线程数跟随预加载并发数，执行预加载任务。
 */
public class PreloadScheduler implements TUIPreloadCallback, Runnable, ConfigListener {

    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();
    private final TUIVodObserverDispatcher dispatcher;
    private final TUIProgressiveCondition concurrencyLimiter;
    private final ThreadPoolExecutor downloadPool;
    private final PreloadDataProcessor dataProcessor;
    private final PreloadProducer producer;
    private final TagLogger handler;

    /**
     * Runs the producer loop; shut down by stopPreload.
     */
    private ExecutorService producerPool = Executors.newFixedThreadPool(2);
    /**
     * Outer callback for reposted events; every repost checks it for null before calling.
     */
    private TUIPreloadCallback listener;
    /**
     * running keeps the producer loop alive, while paused holds it in its last wait. Their start
     * values mean nothing is produced until startPreload.
     */
    private volatile boolean running = false;
    private volatile boolean paused = true;
    /**
     * Once stopPreload sets this, startPreload returns immediately, so a stopped scheduler is not
     * restarted.
     */
    private boolean stopped = false;
    /**
     * Last index passed to startPreload, replayed when the global resolution changes.
     */
    private int preloadIndex;

    public PreloadScheduler(int baseCount, TXVodPreloadManager preloadManager, PreloadContext config,
                            TUIVideoDataHolder dataHolder) {
        // The cast relies on Executors.newFixedThreadPool returning a ThreadPoolExecutor, which
        // run() needs in order to change the core size.
        this.downloadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(baseCount);
        dispatcher = new TUIVodObserverDispatcher();
        concurrencyLimiter = new TUIProgressiveCondition(baseCount);
        dispatcher.addCondition(concurrencyLimiter);
        // Registers this Runnable with the limiter as a pending task; run() is the method that
        // resizes the download pool.
        concurrencyLimiter.addPendingTask(this);
        this.producer = new PreloadProducer(this);
        handler = TagLogger.create("TUIPreloadQueue");
        config.addConfigListener(this);
        dataProcessor = new PreloadDataProcessor(dataHolder, preloadManager, config, this);
    }

    @Override
    public void onGlobalResolutionChanged(long resolution) {
        // Replays startPreload at the last index. updateWindow moves the processor back to that
        // index unless it is already there, and the producer is signalled.
        startPreload(preloadIndex);
    }

    @Override
    public void onVodConfigChanged(PreloadContext config) {
        int count = config.getConfig().getPreloadConcurrentCount();
        // A negative concurrent count is clamped to 0. With 0, the producer stays in its
        // task-count wait for as long as running is true.
        if (count < 0) {
            count = 0;
        }
        concurrencyLimiter.updatePreloadCount(count);
        int mediaType = config.getConfig().getMediaType();
        dataProcessor.setMediaType(mediaType);
    }

    @Override
    public void run() {
        // 下载线程数跟随当前允许的预加载并发数
        lock.lock();
        try {
            // Signalling after the resize wakes the producer to recheck the task count against the
            // new limit.
            downloadPool.setCorePoolSize(concurrencyLimiter.getPreloadCount());
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 开始预加载，根据当前播放 index，动态添加预加载任务到任务池中
     *
     * @param currentIndex 当前播放index
     */
    public void startPreload(int currentIndex) {
        if (stopped) {
            return;
        }
        // The window is updated before the producer is woken, so the next pickNext starts right
        // after currentIndex.
        preloadIndex = currentIndex;

        // 预加载 currentIndex 之后的 preloadCount 个数据
        dataProcessor.updateWindow(currentIndex, concurrencyLimiter.getPreloadCount());

        if (producerPool.isShutdown()) {
            producerPool = Executors.newFixedThreadPool(2);
        }
        lock.lock();
        // Setting running, clearing paused and signalling, all under the lock, releases a producer
        // blocked in any of its three waits.
        running = true;
        paused = false;
        condition.signalAll();
        TUIPlayerLog.i("TUIPreloadCore", "TUIPreloadQueue", "startAllPreload, signal producer");
        lock.unlock();
        // A new producer is submitted only when its running flag is false; a loop that is already
        // running picks up the new window after the signal.
        if (!producer.isRunning()) {
            producerPool.execute(producer);
        }
    }

    public void stopPreload() {
        // Order matters here. The handler thread is released so queued callbacks are dropped.
        // running is then cleared and waiters woken so the producer leaves its loop. Last, both
        // pools are interrupted and the remaining tasks cancelled.
        stopped = true;
        handler.release();
        lock.lock();
        TUIPlayerLog.i("TUIPreloadCore", "TUIPreloadQueue", "stopAllPreload, signal producer");
        running = false;
        condition.signalAll();
        lock.unlock();
        dispatcher.clear();
        dispatcher.setPlayer(null);
        producerPool.shutdownNow();
        downloadPool.shutdownNow();
        listener = null;
        dataProcessor.stopAll();
    }

    public void stopPreloadSource(String videoKey) {
        dataProcessor.stopPreload(videoKey);
    }

    public void pausePreload() {
        lock.lock();
        // Only paused is set. Tasks already in downloadPool keep going, and the producer stops
        // handing out new ones at its pause wait.
        paused = true;
        TUIPlayerLog.i("TUIPreloadCore", "TUIPreloadQueue", "pausePreload, signal producer");
        condition.signalAll();
        lock.unlock();
    }

    public void setPlayer(TUIPlayerObservable player) {
        dispatcher.setPlayer(player);
    }

    @Override
    public void onPreloadReady(TUIPreloadTask TUIPreloadTask, String key, String dataPath,
                               TUIFileVideoInfo videoInfo) {
        // Ready events are only forwarded; the task stays in the list until it is done or fails.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPreloadReady(TUIPreloadTask, key, dataPath, videoInfo);
                }
            }
        });
    }

    @Override
    public void onPreloadError(TUIPreloadTask TUIPreloadTask, int errCode, String errMsg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Removing the task under the lock and signalling frees a slot for a producer
                // waiting on the task count.
                lock.lock();
                dataProcessor.removeTask(TUIPreloadTask);
                condition.signalAll();
                lock.unlock();
                if (listener != null) {
                    listener.onPreloadError(TUIPreloadTask, errCode, errMsg);
                }
                TUIPlayerLog.e("TUIPreloadCore", "TUIPreloadQueue", "preload error:"
                        + TUIPreloadTask.getSource().getPath() + ",errorCode:" + errCode + ",errorMsg:"
                        + errMsg);
            }
        });
    }

    @Override
    public void onPreloadDone(TUIPreloadTask TUIPreloadTask) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                lock.lock();
                // Same as the error path: the slot is freed before the listener hears of it.
                dataProcessor.removeTask(TUIPreloadTask);
                condition.signalAll();
                lock.unlock();
                if (listener != null) {
                    listener.onPreloadDone(TUIPreloadTask);
                }
                TUIPlayerLog.v("TUIPreloadCore", "TUIPreloadQueue",
                        "preload done:" + TUIPreloadTask.getSource().getPath());
            }
        });
    }

    /**
     * The producer loop, run on producerPool, reading the scheduler's flags, lock and processor
     * directly.
     */
    static class PreloadProducer implements Runnable {

        private final PreloadScheduler scheduler;
        private volatile boolean running = false;

        public PreloadProducer(PreloadScheduler preloadScheduler) {
            this.scheduler = preloadScheduler;
        }

        private void dispatchNext() {
            TUIPreloadTask TUIPreloadTask = scheduler.dataProcessor.pickNext();
            if (TUIPreloadTask == null) {
                return;
            }
            // A task already preloaded is registered by pickNext but not executed here.
            if (!TUIPreloadTask.isAlreadyPreloaded() && scheduler.running) {
                Runnable task = TUIPreloadTask.createPreloadRunnable();
                scheduler.downloadPool.execute(task);
            }
        }

        private void clearTasks() {
            scheduler.dataProcessor.stopAll();
        }

        public boolean isRunning() {
            return running;
        }

        @Override
        public void run() {
            running = true;
            // 等待时添加超时时间，避免一直阻塞
            long timeoutMills = 1000;
            // Each wait times out after 1000 ms, so every loop rechecks its condition and running
            // at least once a second even without a signal.
            while (scheduler.running) {
                try {
                    scheduler.lock.lock();
                    // 等待倒计时或者被唤醒
                    while (!scheduler.dataProcessor.hasNext()) {
                        TUIPlayerLog.w("TUIPreloadCore", "TUIPreloadQueue",
                                "PreloadDataProducer preload done, wait new data add in");
                        if (!scheduler.running) {
                            // break only leaves this wait loop; the later loops and the final
                            // running check then end the outer loop.
                            break;
                        }
                        scheduler.condition.await(timeoutMills, TimeUnit.MILLISECONDS);
                    }
                    // 如果预加载到达上限，等待
                    while (scheduler.dataProcessor.getTaskCount() >=
                            scheduler.concurrencyLimiter.getPreloadCount()) {
                        TUIPlayerLog.w("TUIPreloadCore", "TUIPreloadQueue",
                                "PreloadDataProducer runningCount is full, wait data consume");
                        if (!scheduler.running) {
                            break;
                        }
                        scheduler.condition.await(timeoutMills, TimeUnit.MILLISECONDS);
                    }
                    // 如果 pause 了，也停止消费任务，wait
                    while (scheduler.paused) {
                        TUIPlayerLog.e("TUIPreloadCore", "TUIPreloadQueue",
                                "PreloadDataProducer is in pause status");
                        if (!scheduler.running) {
                            break;
                        }
                        scheduler.condition.await(timeoutMills, TimeUnit.MILLISECONDS);
                    }
                    // 生产并消费任务
                    if (scheduler.running) {
                        // dispatchNext runs while the lock is held, so no done or error callback
                        // can remove a task while pickNext adds one.
                        dispatchNext();
                        // 唤醒其他线程，继续消费
                        scheduler.condition.signalAll();
                    } else {
                        // 唤醒其他线程，结束任务
                        scheduler.condition.signalAll();
                        break;
                    }
                } catch (InterruptedException e) {
                    // An interrupt, such as one from shutdownNow, is logged and the loop retries;
                    // it still exits once running is false.
                    TUIPlayerLog.e("TUIPreloadCore", "TUIPreloadQueue",
                            "PreloadDataProducer preload error, and retry next time:" + e);
                } finally {
                    scheduler.lock.unlock();
                }
            }
            // When the loop ends, all remaining tasks are cancelled and the running flag is
            // cleared so a later startPreload can submit a new producer.
            clearTasks();
            running = false;
        }

    }

}
