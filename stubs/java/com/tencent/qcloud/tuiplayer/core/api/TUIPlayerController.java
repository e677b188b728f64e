// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController (TUIPlayerKit not served): the controller a video view is bound to.
package com.tencent.qcloud.tuiplayer.core.api;

import com.tencent.qcloud.tuiplayer.core.delegate.player.ITUIPlayerControllerApi;
import com.tencent.qcloud.tuiplayer.core.player.ITUIBasePlayerObserver;

public interface TUIPlayerController extends ITUIPlayerControllerApi {
    void addPlayerObserver(ITUIBasePlayerObserver observer);

    void removePlayerObserver(ITUIBasePlayerObserver observer);

    boolean containObserver(ITUIBasePlayerObserver observer);
}
