// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.TUIPlayerManager (TUIPlayerKit not served): the public player manager, the in-tree TUIPlayerManagerImpl under its API name.
package com.tencent.qcloud.tuiplayer.core.api;

import android.content.Context;

import com.tencent.qcloud.tuiplayer.core.TUIPlayerManagerImpl;

public class TUIPlayerManager extends TUIPlayerManagerImpl {
    public TUIPlayerManager(Context context, TUIPlayerBridge bridge) {
        super(context, bridge);
    }
}
