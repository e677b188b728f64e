// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoViewListener (TUIPlayerKit not served): what a video view tells its layers.
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

public interface TUIVideoViewListener {
    void onShortVideoDestroyed();

    void onViewRecycled(TUIBaseVideoView videoView);
}
