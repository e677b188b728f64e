/*
 * Fans every TUIVodObserver event out to the registered observers, so one player callback reaches
 * each of them in registration order. The list is a CopyOnWriteArrayList, so each loop walks a
 * snapshot. An observer added or removed during a dispatch, even by another observer's callback,
 * only takes effect from the next event.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @desc 视频播放事件广播器，便于播放库使用统一的观察者模式广播播放事件
 */
public class VodObserverBroadcaster implements TUIVodObserver {

    /**
     * Copy-on-write: each add or remove copies the array, which suits a list that changes rarely
     * but is read on every event.
     */
    List<TUIVodObserver> observers = new CopyOnWriteArrayList<>();

    public void addObserver(TUIVodObserver observer) {
        // An observer equal to one already registered is skipped, so a repeat call does not double
        // its events.
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    public boolean hasObserver(TUIVodObserver observer) {
        return this.observers.contains(observer);
    }

    public void removeObserver(TUIVodObserver observer) {
        // Removes the first equal entry; removing an observer that was never added does nothing.
        this.observers.remove(observer);
    }

    @Override
    public void onError(int error, String reason, Bundle extraInfo) {
        // An exception thrown by one observer ends the loop, so observers after it miss that
        // event.
        for (TUIVodObserver observer : observers) {
            observer.onError(error, reason, extraInfo);
        }
    }

    @Override
    public void onFirstFrameRendered() {
        for (TUIVodObserver observer : observers) {
            observer.onFirstFrameRendered();
        }
    }

    @Override
    public void onPlayBegin() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayBegin();
        }
    }

    @Override
    public void onPlayEnd() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayEnd();
        }
    }

    @Override
    public void onPlayEvent(ITUIVodPlayer player, int event, Bundle payload) {
        // The same player and payload instances are passed to every observer, so a change one
        // observer makes to the Bundle is seen by the next.
        for (TUIVodObserver observer : observers) {
            observer.onPlayEvent(player, event, payload);
        }
    }

    @Override
    public void onPlayLoading() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayLoading();
        }
    }

    @Override
    public void onPlayLoadingEnd() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayLoadingEnd();
        }
    }

    @Override
    public void onPlayPause() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayPause();
        }
    }

    @Override
    public void onPlayPrepare() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayPrepare();
        }
    }

    @Override
    public void onPlayProgress(long current, long duration, long playable) {
        // Progress values reach each observer exactly as given; nothing is converted or checked.
        for (TUIVodObserver observer : observers) {
            observer.onPlayProgress(current, duration, playable);
        }
    }

    @Override
    public void onPlayStop() {
        for (TUIVodObserver observer : observers) {
            observer.onPlayStop();
        }
    }

    @Override
    public void onRcvAudioTrackInformation(List<TXTrackInfo> trackInfoList) {
        for (TUIVodObserver observer : observers) {
            observer.onRcvAudioTrackInformation(trackInfoList);
        }
    }

    @Override
    public void onRcvFirstIframe() {
        for (TUIVodObserver observer : observers) {
            observer.onRcvFirstIframe();
        }
    }

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> trackInfoList) {
        for (TUIVodObserver observer : observers) {
            observer.onRcvSubTitleTrackInformation(trackInfoList);
        }
    }

    @Override
    @Deprecated
    public void onRcvTrackInformation(List<TXTrackInfo> trackInfoList) {
        // The deprecated track callback is still forwarded, so observers that override it keep
        // receiving it.
        for (TUIVodObserver observer : observers) {
            observer.onRcvTrackInformation(trackInfoList);
        }
    }

    @Override
    public void onRecFileVideoInfo(TUIFileVideoInfo videoInfo) {
        for (TUIVodObserver observer : observers) {
            // Every observer receives the same videoInfo instance.
            observer.onRecFileVideoInfo(videoInfo);
        }
    }

    @Override
    public void onResolutionChanged(long width, long height) {
        for (TUIVodObserver observer : observers) {
            observer.onResolutionChanged(width, height);
        }
    }

    @Override
    public void onRetryConnect(int error, Bundle extraInfo) {
        for (TUIVodObserver observer : observers) {
            observer.onRetryConnect(error, extraInfo);
        }
    }

    @Override
    public void onSeek(float offsetMs) {
        for (TUIVodObserver observer : observers) {
            observer.onSeek(offsetMs);
        }
    }

    public void clearObservers() {
        // Clearing does not stop a dispatch already under way; that dispatch finishes over its
        // snapshot.
        observers.clear();
    }
}
