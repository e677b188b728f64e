/*
 * Fans every live-player callback out to a list of registered observers. It implements the same
 * observer interface, so a player can be given this one object as its observer. Each callback
 * loops over the list and passes the same arguments to each observer, in the order they were
 * added. The list is copy-on-write, so observers can be added or removed from another thread, or
 * from inside a callback, while a dispatch is running. A running dispatch keeps iterating over the
 * snapshot it started with.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUILivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUILiveObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveObserverDispatcher implements TUILiveObserver {

    /**
     * A CopyOnWriteArrayList iterates over a snapshot, so changes made during a dispatch never
     * throw ConcurrentModificationException and only show up from the next event on. Each write
     * copies the backing array, which stays cheap while the observer count is small.
     */
    List<TUILiveObserver> observers = new CopyOnWriteArrayList<>();

    /**
     * The duplicate check uses equals, so adding an observer that is already present does nothing.
     * Each registered observer therefore receives each event at most once.
     */
    public void addObserver(TUILiveObserver l) {
        if (!observers.contains(l)) {
            observers.add(l);
        }
    }

    public boolean hasObserver(TUILiveObserver l) {
        return observers.contains(l);
    }

    /**
     * Removing an observer that is not in the list does nothing. If a dispatch is in progress, the
     * removed observer may still get that one event from the snapshot.
     */
    public void removeObserver(TUILiveObserver l) {
        observers.remove(l);
    }

    @Override
    public void onAudioLoading(ITUILivePlayer livePlayer, Bundle extraInfo) {
        // If one observer throws, the exception leaves this loop and the observers after it miss
        // that event. The same holds for every forwarding method below.
        for (TUILiveObserver listener : observers) {
            listener.onAudioLoading(livePlayer, extraInfo);
        }
    }

    @Override
    public void onAudioPlaying(ITUILivePlayer livePlayer, boolean firstPlay, Bundle extraInfo) {
        for (TUILiveObserver listener : observers) {
            listener.onAudioPlaying(livePlayer, firstPlay, extraInfo);
        }
    }

    @Override
    public void onConnected(ITUILivePlayer livePlayer, Bundle extraInfo) {
        for (TUILiveObserver listener : observers) {
            listener.onConnected(livePlayer, extraInfo);
        }
    }

    @Override
    public void onError(ITUILivePlayer livePlayer, int errorCode, String errorMsg,
            Bundle extraInfo) {
        for (TUILiveObserver listener : observers) {
            listener.onError(livePlayer, errorCode, errorMsg, extraInfo);
        }
    }

    @Override
    public void onLocalRecordBegin(ITUILivePlayer livePlayer, int errCode, String storagePath) {
        for (TUILiveObserver listener : observers) {
            listener.onLocalRecordBegin(livePlayer, errCode, storagePath);
        }
    }

    @Override
    public void onLocalRecordComplete(ITUILivePlayer livePlayer, int errCode, String storagePath) {
        for (TUILiveObserver listener : observers) {
            listener.onLocalRecordComplete(livePlayer, errCode, storagePath);
        }
    }

    @Override
    public void onLocalRecording(ITUILivePlayer livePlayer, long durationMs, String storagePath) {
        for (TUILiveObserver listener : observers) {
            listener.onLocalRecording(livePlayer, durationMs, storagePath);
        }
    }

    /**
     * This callback and onPlayStop carry no player argument, so observers cannot tell from the
     * call which player paused or stopped.
     */
    @Override
    public void onPlayPause() {
        for (TUILiveObserver listener : observers) {
            listener.onPlayPause();
        }
    }

    @Override
    public void onPlayStop() {
        for (TUILiveObserver listener : observers) {
            listener.onPlayStop();
        }
    }

    @Override
    public void onPlayoutAudioFrame(ITUILivePlayer livePlayer, V2TXLiveDef.V2TXLiveAudioFrame audioFrame) {
        // Every observer receives the same audio frame reference, on whatever thread the player
        // invoked this method.
        for (TUILiveObserver listener : observers) {
            listener.onPlayoutAudioFrame(livePlayer, audioFrame);
        }

    }

    @Override
    public void onPlayoutVolumeUpdate(ITUILivePlayer livePlayer, int volume) {
        for (TUILiveObserver listener : observers) {
            listener.onPlayoutVolumeUpdate(livePlayer, volume);
        }
    }

    @Override
    public void onReceiveSeiMessage(ITUILivePlayer livePlayer, int payloadType, byte[] data) {
        for (TUILiveObserver listener : observers) {
            listener.onReceiveSeiMessage(livePlayer, payloadType, data);
        }
    }

    @Override
    public void onRenderVideoFrame(ITUILivePlayer livePlayer, V2TXLiveDef.V2TXLiveVideoFrame frame) {
        // Every observer receives the same video frame reference, in turn on the calling thread. A
        // slow observer delays all the observers after it.
        for (TUILiveObserver listener : observers) {
            listener.onRenderVideoFrame(livePlayer, frame);
        }
    }

    @Override
    public void onSnapshotComplete(ITUILivePlayer livePlayer, Bitmap bitmap) {
        for (TUILiveObserver listener : observers) {
            listener.onSnapshotComplete(livePlayer, bitmap);
        }
    }

    @Override
    public void onStatisticsUpdate(ITUILivePlayer livePlayer,
            V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        for (TUILiveObserver listener : observers) {
            listener.onStatisticsUpdate(livePlayer, statistics);
        }
    }

    @Override
    public void onStreamSwitched(ITUILivePlayer livePlayer, String url, int code) {
        for (TUILiveObserver listener : observers) {
            listener.onStreamSwitched(livePlayer, url, code);
        }
    }

    @Override
    public void onVideoLoading(ITUILivePlayer livePlayer, Bundle extraInfo) {
        for (TUILiveObserver listener : observers) {
            listener.onVideoLoading(livePlayer, extraInfo);
        }
    }

    @Override
    public void onVideoPlaying(ITUILivePlayer livePlayer, boolean firstPlay, Bundle extraInfo) {
        for (TUILiveObserver listener : observers) {
            listener.onVideoPlaying(livePlayer, firstPlay, extraInfo);
        }
    }

    @Override
    public void onVideoResolutionChanged(ITUILivePlayer livePlayer, int width, int height) {
        for (TUILiveObserver listener : observers) {
            listener.onVideoResolutionChanged(livePlayer, width, height);
        }
    }

    @Override
    public void onWarning(ITUILivePlayer livePlayer, int warningCode, String warningMsg,
            Bundle extraInfo) {
        for (TUILiveObserver listener : observers) {
            listener.onWarning(livePlayer, warningCode, warningMsg, extraInfo);
        }
    }

    /**
     * A dispatch already running finishes over its snapshot, even after the list is cleared.
     */
    public void clearObservers() {
        observers.clear();
    }
}
