// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler (TUIPlayerKit not served): a player that can be reset for reuse.
package com.tencent.qcloud.tuiplayer.core.engine;

public interface ITUIPlayerReuseHandler {
    void resetPlayer();
}
