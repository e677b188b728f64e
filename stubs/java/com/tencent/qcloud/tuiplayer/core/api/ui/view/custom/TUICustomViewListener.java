// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomViewListener (TUIPlayerKit not served): what a custom page tells its layers.
package com.tencent.qcloud.tuiplayer.core.api.ui.view.custom;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoViewListener;

public interface TUICustomViewListener extends TUIVideoViewListener {
    void onBindData(TUIPlaySource source);
    void onExtInfoChanged(TUIPlaySource source);
    void onPlayerControllerBind();
    void onPlayerControllerUnBind();
}
