// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.NetStatusListener (TUIPlayerKit not served): net status callback.
package com.tencent.qcloud.tuiplayer.core.api;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public interface NetStatusListener {
    void onPlayerNetStatus(TUIPlaySource playSource, Bundle extraInfo);
}
