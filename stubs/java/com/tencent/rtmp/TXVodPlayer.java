// Stand-in for the LiteAV SDK's com.tencent.rtmp.TXVodPlayer (native decoder/renderer, not served).
// Decodes nothing: it keeps its config, listener and view, and startVodPlay/pause/resume/stopPlay
// move its state and send PREPARED, PLAY_BEGIN, RCV_FIRST_I_FRAME, PLAY_PROGRESS and PLAY_END to the
// listener on the main looper, over a nominal clip of DURATION_MS played at the rate set.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int DURATION_MS = 10000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private Surface surface;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean started;
    private boolean prepared;
    private boolean playWhenPrepared;
    private boolean playing;
    private int renderMode;
    private int positionMs;
    private float rate = 1f;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public TXVodPlayConfig getConfig() {
        return config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /**
     * Kept and never drawn to; the SDK renders frames onto the surface or view it is given.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public boolean enableHardwareDecode(boolean enable) {
        return enable;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isPlaying() {
        return playing || playWhenPrepared && started;
    }

    public int startVodPlay(String url) {
        stopPlay(false);
        started = true;
        playWhenPrepared = autoPlay;
        handler.post(() -> {
            if (!started) return;
            prepared = true;
            send(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
            if (playWhenPrepared) {
                resume();
            }
        });
        return 0;
    }

    /**
     * Plays by URL only, ignoring appId, fileId and pSign, unlike the SDK, which can play a cloud
     * fileId.
     */
    public void startVodPlay(TXPlayInfoParams params) {
        startVodPlay(params.getUrl());
    }

    public void pause() {
        playWhenPrepared = false;
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (!started || playing) return;
        if (!prepared) {
            playWhenPrepared = true;
            return;
        }
        playing = true;
        if (positionMs == 0) {
            send(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
            send(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        }
        handler.postDelayed(tick, config.progressInterval);
    }

    public int stopPlay(boolean clearLastFrame) {
        started = false;
        prepared = false;
        playing = false;
        positionMs = 0;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void seek(float seconds) {
        positionMs = Math.max(0, Math.min(DURATION_MS, (int) (seconds * 1000)));
    }

    public float getCurrentPlaybackTime() {
        return positionMs / 1000f;
    }

    /**
     * Always ten seconds here, whatever the source; the SDK reports the media's own duration.
     */
    public float getDuration() {
        return DURATION_MS / 1000f;
    }

    private void onTick() {
        if (!playing) return;
        positionMs = Math.min(DURATION_MS, positionMs + (int) (config.progressInterval * rate));
        send(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
        if (positionMs < DURATION_MS) {
            handler.postDelayed(tick, config.progressInterval);
        } else if (loop) {
            positionMs = 0;
            handler.postDelayed(tick, config.progressInterval);
        } else {
            playing = false;
            send(TXLiveConstants.PLAY_EVT_PLAY_END);
        }
    }

    private void send(int event) {
        if (listener == null) return;
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, DURATION_MS);
        listener.onPlayEvent(this, event, param);
    }
}
