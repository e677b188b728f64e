// Stand-in for the LiteAV SDK's com.tencent.live2.V2TXLivePlayer: the live player calls the code makes.
package com.tencent.live2;

import android.view.TextureView;

import java.util.ArrayList;

public interface V2TXLivePlayer {
    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TextureView view);

    int startLivePlay(String url);

    int stopPlay();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();

    int setCacheParams(float minTime, float maxTime);

    int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);

    void showDebugView(boolean show);

    int snapshot();

    int startLocalRecording(V2TXLiveDef.V2TXLiveLocalRecordingParams params);

    void stopLocalRecording();

    int switchStream(String url);

    ArrayList<V2TXLiveDef.V2TXLiveStreamInfo> getStreamList();

    int enableReceiveSeiMessage(boolean enable, int payloadType);

    int enableVolumeEvaluation(int intervalMs);

    int setPlayoutVolume(int volume);

    int setProperty(String key, Object value);
}
