// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.preload.TUIPreloadObserver (TUIPlayerKit not served): told when a source's preload state changes.
package com.tencent.qcloud.tuiplayer.core.api.preload;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

public interface TUIPreloadObserver {
    void onVodPreloadStatusChanged(TUIVideoSource source, int state, long preloadBytes);
}
