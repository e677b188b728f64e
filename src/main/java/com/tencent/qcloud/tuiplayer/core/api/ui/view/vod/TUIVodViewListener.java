/*
 * Callbacks an on-demand video view receives when a video source is bound or its extra info
 * changes, and when a player controller is bound, attached or unbound.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view.vod;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoViewListener;

public interface TUIVodViewListener extends TUIVideoViewListener {
    void onBindData(TUIVideoSource source);

    void onExtInfoChanged(TUIVideoSource source);

    void onPlayerControllerUnBind(TUIPlayerController controller);

    void onPlayerAttached(TUIPlayerController controller);

    void onPlayerControllerBind(TUIPlayerController controller);
}
