// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge (TUIPlayerKit not served): what the player manager asks of the list view.
package com.tencent.qcloud.tuiplayer.core.api;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;

public interface TUIPlayerBridge {
    void changeCurPos(int position);

    int getCurrentPlayingIndex();

    int getCurrentScrollState();

    void postOnMain(Runnable runnable);

    void postHandlePlayCurrent(int position);

    void onCurrentPlayEnd();

    void onVodPlayerReady(ITUIVodPlayer player, TUIVideoSource videoSource);
}
