// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.player.TUILiveObserver (TUIPlayerKit not served): live player callbacks.
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;

public interface TUILiveObserver extends ITUIBasePlayerObserver {
    void onAudioLoading(ITUILivePlayer player, Bundle extraInfo);
    void onAudioPlaying(ITUILivePlayer player, boolean firstPlay, Bundle extraInfo);
    void onConnected(ITUILivePlayer player, Bundle extraInfo);
    void onError(ITUILivePlayer player, int code, String msg, Bundle extraInfo);
    void onWarning(ITUILivePlayer player, int code, String msg, Bundle extraInfo);
    void onLocalRecordBegin(ITUILivePlayer player, int code, String storagePath);
    void onLocalRecordComplete(ITUILivePlayer player, int code, String storagePath);
    void onLocalRecording(ITUILivePlayer player, long durationMs, String storagePath);
    void onPlayPause();
    void onPlayStop();
    void onPlayoutAudioFrame(ITUILivePlayer player, V2TXLiveDef.V2TXLiveAudioFrame audioFrame);
    void onPlayoutVolumeUpdate(ITUILivePlayer player, int volume);
    void onReceiveSeiMessage(ITUILivePlayer player, int payloadType, byte[] data);
    void onRenderVideoFrame(ITUILivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame);
    void onSnapshotComplete(ITUILivePlayer player, Bitmap image);
    void onStatisticsUpdate(ITUILivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics);
    void onStreamSwitched(ITUILivePlayer player, String url, int code);
    void onVideoLoading(ITUILivePlayer player, Bundle extraInfo);
    void onVideoPlaying(ITUILivePlayer player, boolean firstPlay, Bundle extraInfo);
    void onVideoResolutionChanged(ITUILivePlayer player, int width, int height);
}
