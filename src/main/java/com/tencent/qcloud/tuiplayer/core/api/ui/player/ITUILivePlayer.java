/*
 * Declares the live-stream player contract on top of the shared base player. It covers observer
 * registration, a live config object, the underlying V2TXLivePlayer and its stream list, and calls
 * for SEI messages, volume, rotation, recording, snapshots and stream switching. Through
 * TUILiveConfigListener it also receives onLiveConfigChanged with a PreloadContext.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerLiveConfig;
import com.tencent.qcloud.tuiplayer.core.PreloadContext;
import com.tencent.qcloud.tuiplayer.core.TUILiveConfigListener;

import java.util.ArrayList;

/**
 * TUILivePlayer层
 */
public interface ITUILivePlayer extends ITUIBasePlayer, TUILiveConfigListener {
    void addLiveObserver(TUILiveObserver observer);

    int enableReceiveSeiMessage(boolean enable, int payload_type);

    int enableVolumeEvaluation(int interval);

    TUIPlayerLiveConfig getConfig();

    /**
     * Exposes the underlying SDK player, so callers can reach calls that this interface doesn't
     * wrap.
     */
    V2TXLivePlayer getLivePlayer();

    ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> getStreamList();

    @Override
    void onLiveConfigChanged(PreloadContext context);

    void prePlay(TUILiveSource liveSource);

    void removeLiveObserver(TUILiveObserver observer);

    void setConfig(TUIPlayerLiveConfig config);

    int setPlayoutVolume(int volume);

    int setProperty(String key, Object value);

    int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    void showDebugView(boolean show);

    int snapshot();

    int startLocalRecording(V2TXLiveDef.V2TXLiveLocalRecordingParams params);

    void startPlay(TUILiveSource liveSource);

    void stopLocalRecording();

    int switchStream(TUILiveSource streamList);
}
