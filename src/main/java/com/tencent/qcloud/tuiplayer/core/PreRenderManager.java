/*
 * Prepares a player ahead of display from its play source. The constructor registers this object
 * as a preload listener on the data holder, but all four preload callbacks do nothing. preRender
 * branches on the player type. A vod player gets the file info cached under the video key, if
 * there is any, and then checkPrePlay. An auto-playable live player gets its live source. A source
 * of the wrong kind is logged, and any other player type is left alone.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;
import com.tencent.qcloud.tuiplayer.core.preload.TUIVideoDataHolder;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class PreRenderManager implements PreloadListener {

    private final TUIVideoDataHolder dataHolder;

    public PreRenderManager(TUIVideoDataHolder proxy) {
        this.dataHolder = proxy;
        // The holder keeps a reference to this manager from construction on, since the constructor
        // registers it.
        dataHolder.addListener(this);
    }

    @Override
    public void onPreloadStart(TUIVideoDataHolder sourceProxy) {

    }

    public void preRender(ITUIBasePlayer player, TUIPlaySource source, String videoKey) {
        // The lookup runs before the type checks, so it also happens for live players, which never
        // use the result.
        PreloadInfo video = dataHolder.findVideoByKey(videoKey);
        if (player instanceof VodPlayerApi) {
            VodPlayerApi vodPlayer = (VodPlayerApi) player;
            if (source instanceof TUIVideoSource) {
                // File info is optional here, and checkPrePlay runs whether or not any was found.
                if (video != null && video.getFileVideoInfo() != null) {
                    vodPlayer.setPreloadFileInfo(video.getFileVideoInfo());
                }
                vodPlayer.checkPrePlay((TUIVideoSource) source);
            } else {
                TUIPlayerLog.e("TUIPreRenderManager",
                    "checkPlayerPreRender failed, source is not vod");
            }
        } else if (player instanceof TUIAutoPlayable) {
            TUIAutoPlayable livePlayer = (TUIAutoPlayable) player;
            if (source instanceof TUILiveSource) {
                livePlayer.setLiveSource((TUILiveSource) source);
            } else {
                TUIPlayerLog.e("TUIPreRenderManager",
                    "checkPlayerPreRender failed, source is not live");
            }
        }
    }

    @Override
    public void onPreloadReady(TUIVideoDataHolder sourceProxy) {

    }

    @Override
    public void onPreloadCancel(TUIVideoDataHolder sourceProxy) {

    }

    @Override
    public void onPreloadError(TUIVideoDataHolder sourceProxy) {

    }
}
