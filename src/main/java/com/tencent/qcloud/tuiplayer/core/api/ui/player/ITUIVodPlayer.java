/*
 * Declares the on-demand player contract on top of the shared base player and wraps a TXVodPlayer,
 * which getVodPlayer exposes. It covers loading a TUIVideoSource through prePlay and startPlay,
 * position and duration queries as floats, bitrate and resolution choice, audio and subtitle
 * tracks, rendering options and observers. As a ConfigListener it receives
 * onGlobalResolutionChanged and onVodConfigChanged.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.player;

import android.view.Surface;

import androidx.annotation.NonNull;

import com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerBitrateItem;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.PreloadContext;
import com.tencent.qcloud.tuiplayer.core.ConfigListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXTrackInfo;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXSubtitleView;

import java.util.List;

/**
 * TUIVodPlayer层
 */
public interface ITUIVodPlayer extends ITUIBasePlayer, ConfigListener {

    /**
     * The annotations require path and mime to be non-null, while subtitle may be null.
     */
    void addSubtitleSource(@NonNull String path, @NonNull String mime, String subtitle);

    void attachTRTC(Object object);

    void deselectTrack(int index);

    void detachTRTC();

    boolean enableHardwareDecode(boolean enable);

    List<TXTrackInfo> getAudioTrackInfo();

    int getBitrateIndex();

    float getBufferDuration();

    /**
     * This returns the SDK base type, and a TUIPlayerVideoConfig fits here because it extends
     * TXVodPlayConfig.
     */
    TXVodPlayConfig getConfig();

    float getCurrentPlayTime();

    float getCurrentPlaybackTime();

    float getDuration();

    int getHeight();

    float getPlayableDuration();

    List<TXTrackInfo> getSubtitleTrackInfo();

    List<TUIPlayerBitrateItem> getSupportResolution();

    TXVodPlayer getVodPlayer();

    int getWidth();

    boolean isLoop();

    /**
     * The resolution arrives as a long, the same type that switchResolution takes.
     */
    @Override
    void onGlobalResolutionChanged(long resolution);

    @Override
    void onVodConfigChanged(PreloadContext context);

    void prePlay(TUIVideoSource videoSource);

    void removePlayerObserver(TUIVodObserver observer);

    void seekTo(float position);

    void selectTrack(int index);

    void setAudioNormalization(float rate);

    void setAudioPlayoutVolume(int volume);

    void setBitrateIndex(int index);

    /**
     * Any TXVodPlayConfig is accepted, so the preload sizes of TUIPlayerVideoConfig are present
     * only when that subclass is passed.
     */
    void setConfig(TXVodPlayConfig config);

    void setLoop(boolean loop);

    void setMirror(boolean mirror);

    void setRate(float rate);

    void setRenderRotation(int rotation);

    boolean setRequestAudioFocus(boolean focus);

    void setStartTime(float time);

    void setStringOption(String key, Object value);

    void setSubtitleStyle(TXSubtitleRenderModel textRenderModel);

    void setSubtitleView(TXSubtitleView view);

    void setSurface(Surface surface);

    void setToken(String token);

    void setVodSubtitleDataListener(ITXVodPlayListener.ITXVodSubtitleDataListener listener);

    void snapshot(TXLivePlayer.ITXSnapshotListener listener);

    void addPlayerObserver(TUIVodObserver observer);

    void startPlay(TUIVideoSource url);

    void switchResolution(long resolution);
}
