/*
 * Net-status owner that accepts a live source and can be told whether to play once ready.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;

public interface TUIAutoPlayable extends NetStatusHolderOwner {

    /**
     * 设置直播视频源
     * @param modelV2 视频模型实体
     */
    void setLiveSource(TUILiveSource modelV2);

    void setPlayOnReady(boolean playOnReady);
}
