// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.model.ITUISourceObserver (TUIPlayerKit not served): told when a source's ext info changes.
package com.tencent.qcloud.tuiplayer.core.model;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public interface ITUISourceObserver {
    void onExtInfoChanged(TUIPlaySource source);
}
