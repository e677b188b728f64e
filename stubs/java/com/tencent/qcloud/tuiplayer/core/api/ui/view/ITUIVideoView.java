// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView (TUIPlayerKit not served): a page that a player controller is bound to.
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public interface ITUIVideoView {
    void attachBinder(TUIPlayerController controller);
    void bindController(TUIPlayerController controller);
    void unBindController();
    TUIPlayerController getController();
    TUIVideoRenderView getDisplayView();
    TUIPlaySource getVideoModel();
}
