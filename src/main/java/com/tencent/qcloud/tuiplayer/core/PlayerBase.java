package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.ITUIVideoView;

/**
 * Binds a player to a video view. The VOD implementation returns 0 from start and tolerates unbind
 * when nothing is bound.
 */
public interface PlayerBase {

    /**
     * 播放前的准备，一般用户绑定回调
     */
    void preBind(ITUIVideoView videoView, ITUIBasePlayer player, String cacheKey);

    /**
     * 绑定播放器，一般是绑定显示视图，监听器等
     * @param videoView 容器
     * @param player    播放器
     */
    void bind(ITUIVideoView videoView, ITUIBasePlayer player, String cacheKey);

    /**
     * 开始播放
     * @param isNeedToPause 是否需要暂停
     * @return 0表示执行ok
     */
    int start(boolean isNeedToPause);

    void unbind();

    void onConfigChanged(PreloadContext config);

    void release();
}
