package com.tencent.qcloud.tuiplayer.shortvideo.ui.view;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;

/**
 * Host callbacks for the short-video list. Exactly one of the three layer-creation methods must be
 * implemented per item type, and the rest have empty defaults.
 */
public abstract class TUIShortVideoListener {

    /**
     * 创建点播层布局的回调
     *
     * @param layoutManager 点播层Manager
     * @param position
     */
    public abstract void onCreateVodLayer(TUIVodLayerManager layoutManager, int position);

    /**
     * 创建直播层布局的回调
     *
     * @param proxy  直播层定制回调
     * @param position
     */
    public abstract void onCreateLiveLayer(TUILiveLayerManager proxy, int position);

    /**
     * 自由布局viewlayer
     *
     * @param layoutManager
     * @param position
     */
    public abstract void onCreateCustomLayer(TUICustomLayerManager layoutManager, int position);

    /**
     * 当前ViewPager2scroll滚动
     *
     * @param position             当前滚动的position
     * @param positionOffset       滚动偏移
     * @param positionOffsetPixels 滚动偏移像素
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 当前viewPager2页面切换时会调用
     *
     * @param position 当前切到到的位置
     * @param data     切换的新的播放数据
     */
    public abstract void onPageChanged(int position, TUIPlaySource data);

    /**
     * 点播播放器就绪回调
     *
     * @param player 当前player引用
     * @param model  该条item数据
     */
    public void onVodPlayerReady(ITUIVodPlayer player, TUIVideoSource model) {

    }

    /**
     * 网络状态回调
     *
     * @param model 当前播放数据
     * @param bundle 状态信息
     */
    public void onNetStatus(TUIPlaySource model, Bundle bundle) {

    }

    /**
     * 不建议再继续使用
     *
     * @param layoutManager
     * @param position
     */
    @Deprecated
    public void onCreateItemLayer(TUILayerManger layoutManager, int position) {

    }
}
