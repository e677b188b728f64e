// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.TUIPlayerObservable (TUIPlayerKit not served): a player observers can be added to.
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;

public interface TUIPlayerObservable {
    void addPlayerObserver(TUIVodObserver observer);

    void removePlayerObserver(TUIVodObserver observer);
}
