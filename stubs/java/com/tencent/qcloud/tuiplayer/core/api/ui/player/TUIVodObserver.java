// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver (TUIPlayerKit not served): VOD player callbacks.
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.RetryListener;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;
import com.tencent.rtmp.TXTrackInfo;

import java.util.List;

public interface TUIVodObserver extends ITUIBasePlayerObserver, RetryListener {
    void onError(int errId, String errMsg, Bundle extInfo);
    void onFirstFrameRendered();
    void onPlayBegin();
    void onPlayEnd();
    void onPlayEvent(ITUIVodPlayer player, int event, Bundle param);
    void onPlayLoading();
    void onPlayLoadingEnd();
    void onPlayPause();
    void onPlayPrepare();
    void onPlayProgress(long current, long duration, long playable);
    void onPlayStop();
    void onRcvAudioTrackInformation(List<TXTrackInfo> trackInfoList);
    void onRcvFirstIframe();
    void onRcvSubTitleTrackInformation(List<TXTrackInfo> trackInfoList);
    void onRcvTrackInformation(List<TXTrackInfo> trackInfoList);
    void onRecFileVideoInfo(TUIFileVideoInfo videoInfo);
    void onResolutionChanged(long width, long height);
    void onSeek(float position);
}
