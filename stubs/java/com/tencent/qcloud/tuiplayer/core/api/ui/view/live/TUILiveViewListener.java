// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveViewListener (TUIPlayerKit not served): what a live page tells its layers.
package com.tencent.qcloud.tuiplayer.core.api.ui.view.live;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoViewListener;

public interface TUILiveViewListener extends TUIVideoViewListener {
    void onBindData(TUILiveSource source);
    void onExtInfoChanged(TUILiveSource source);
    void onPlayerControllerBind(TUIPlayerController controller);
    void onPlayerControllerUnBind(TUIPlayerController controller);
}
