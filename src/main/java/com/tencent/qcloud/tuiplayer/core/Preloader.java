/*
 * Front end for preloading. It builds a PreloadScheduler with a base concurrency of one over the
 * shared TXVodPreloadManager and registers itself on the data holder. It forwards resume, pause,
 * per-source stop and release to the scheduler by posting them to the given TagLogger, so they run
 * on that handler's thread in the order they were made. The PreloadListener callbacks do nothing.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.preload.TUIVideoDataHolder;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

public class Preloader implements PreloadListener {

    private final TUIPlayerBridge playerBridge;

    private long lastPreloadIndex = 0;

    private final TagLogger handler;

    private final PreloadScheduler queue;

    public Preloader(Context appContext, TagLogger logHandler, TUIVideoDataHolder dataHolder,
                     @NonNull TUIPlayerBridge playerBridge, PreloadContext config) {
        this.handler = logHandler;
        this.playerBridge = playerBridge;
        dataHolder.addListener(this);
        // A base count of 1 sizes the download pool and the limiter at one until a config change
        // updates them.
        queue = new PreloadScheduler(1,
                TXVodPreloadManager.getInstance(appContext.getApplicationContext()), config, dataHolder);
    }

    @Override
    public void onPreloadStart(TUIVideoDataHolder holder) {

    }

    @Override
    public void onPreloadReady(TUIVideoDataHolder holder) {

    }

    @Override
    public void onPreloadError(TUIVideoDataHolder holder) {

    }

    @Override
    public void onPreloadCancel(TUIVideoDataHolder holder) {

    }

    public void resume() {
        postTask(new Runnable() {
            @Override
            public void run() {
                // The playing index is read when the posted task runs, not when resume was called.
                queue.startPreload(playerBridge.getCurrentPlayingIndex());
            }
        });
    }

    public void stopPreload(String source) {
        postTask(new Runnable() {
            @Override
            public void run() {
                queue.stopPreloadSource(source);
            }
        });
    }

    public void pause() {
        postTask(new Runnable() {
            @Override
            public void run() {
                queue.pausePreload();
            }
        });
    }

    public void release() {
        postTask(new Runnable() {
            @Override
            public void run() {
                TUIPlayerLog.v("TUIPreloadCore", "stopAllPreload");
                // After this runs, a later resume no longer starts anything, because the scheduler
                // stays stopped.
                queue.stopPreload();
            }
        });
    }

    private void postTask(Runnable task) {
        handler.post(task);
    }

    public void setPlayerController(TUIPlayerObservable player) {
        queue.setPlayer(player);
    }
}
