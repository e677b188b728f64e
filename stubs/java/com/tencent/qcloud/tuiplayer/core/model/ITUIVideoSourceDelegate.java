// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.model.ITUIVideoSourceDelegate (TUIPlayerKit not served): a source that a view attaches to.
package com.tencent.qcloud.tuiplayer.core.model;

public interface ITUIVideoSourceDelegate {
    void attachView(ITUISourceObserver observer);
}
