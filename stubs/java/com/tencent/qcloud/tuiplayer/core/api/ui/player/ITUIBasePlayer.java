// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer (TUIPlayerKit not served): what every player offers.
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import android.view.Surface;

import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.rtmp.ui.TXSubtitleView;

public interface ITUIBasePlayer {
    void pause();

    void resumePlay();

    void stop();

    void stop(boolean needClearLastImg);

    boolean isPlaying();

    void setMute(boolean mute);

    void setDisplayView(TUIVideoRenderView renderView);

    int getRenderMode();

    void setRenderMode(int renderMode);
}
