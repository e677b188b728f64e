/*
 * Drives one player and exposes its play source and player. start, stop, pause and resume return
 * int results, and the rest control looping, seeking and toggling playback.
 */
package com.tencent.qcloud.tuiplayer.core.delegate.player;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIBasePlayer;

public interface ITUIPlayerControllerApi {

    @Nullable
    TUIPlaySource getModel();

    @Nullable
    ITUIBasePlayer getPlayer();

    int start();

    int stop();

    int pause();

    int resume();

    boolean isPlaying();

    void setLoop(boolean isLoop);

    void seekTo(float time);

    void togglePlay();
}
