// Stand-in for the LiteAV SDK's com.tencent.live2.impl.V2TXLivePlayerImpl: decodes nothing; startLivePlay
// reports onConnected and a first onVideoPlaying on the main looper, the rest only keep state.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;

import java.util.ArrayList;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private TextureView view;
    private String url;

    public V2TXLivePlayerImpl(Context context) {
    }

    public void setObserver(V2TXLivePlayerObserver observer) { this.observer = observer; }
    public int setRenderView(TextureView view) { this.view = view; return 0; }

    public int startLivePlay(String url) {
        this.url = url;
        handler.post(() -> {
            if (observer != null && this.url != null) {
                observer.onConnected(this, new Bundle());
                observer.onVideoPlaying(this, true, new Bundle());
            }
        });
        return 0;
    }

    public int stopPlay() {
        url = null;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int pauseAudio() { return 0; }
    public int resumeAudio() { return 0; }
    public int pauseVideo() { return 0; }
    public int resumeVideo() { return 0; }
    public int setCacheParams(float minTime, float maxTime) { return 0; }
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) { return 0; }
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) { return 0; }
    public void showDebugView(boolean show) {}
    /**
     * Fails with -1 and never calls onSnapshotComplete, unlike the SDK, which captures a frame.
     */
    public int snapshot() { return -1; }
    public int startLocalRecording(V2TXLiveDef.V2TXLiveLocalRecordingParams params) { return -1; }
    public void stopLocalRecording() {}
    /**
     * Restarts play with no onStreamSwitched, unlike the SDK, which switches and reports it.
     */
    public int switchStream(String url) { return startLivePlay(url); }
    public ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> getStreamList() { return new ArrayList<>(); }
    public int enableReceiveSeiMessage(boolean enable, int payloadType) { return 0; }
    public int enableVolumeEvaluation(int intervalMs) { return 0; }
    public int setPlayoutVolume(int volume) { return 0; }
    public int setProperty(String key, Object value) { return 0; }
}
