/*
 * Listens to a VOD player and passes event 2008 on to the registered preload conditions;
 * onPlayEvent is the only callback with a body. setPlayer moves this observer from the previous
 * player to the new one, and clear drops all conditions and detaches from the player.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.os.Bundle;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIFileVideoInfo;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.TUIVodObserver;
import com.tencent.rtmp.TXTrackInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TUIVodObserverDispatcher implements TUIVodObserver {

    /**
     * Kept in insertion order without duplicates; one-shot conditions leave the list after the
     * first 2008 event they see.
     */
    private final List<TUIPreloadCondition> conditions = new ArrayList<>();
    private TUIPlayerObservable player;

    public void addCondition(TUIPreloadCondition condition) {
        if (!conditions.contains(condition)) {
            conditions.add(condition);
        }
    }

    @Override
    public void onPlayEvent(ITUIVodPlayer vodPlayer, int event, Bundle param) {
        // event 2008 releases the waiting preload conditions
        if (event == 2008) {
            // The iterator's remove lets one-shot conditions drop out during the loop. A one-shot
            // condition is removed even when match returns false, so it is checked against a
            // single 2008 event only.
            final Iterator<TUIPreloadCondition> iterator = conditions.listIterator();
            while (iterator.hasNext()) {
                TUIPreloadCondition condition = iterator.next();
                if (condition.match(2008)) {
                    condition.handle(2008);
                }
                if (condition.isOneShot()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onPlayPrepare() {

    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {

    }

    @Override
    public void onPlayEnd() {

    }

    @Override
    public void onPlayBegin() {

    }

    @Override
    public void onPlayLoading() {

    }

    @Override
    public void onPlayLoadingEnd() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onSeek(float time) {

    }

    @Override
    public void onPlayProgress(long current, long duration, long playable) {

    }

    @Override
    public void onFirstFrameRendered() {

    }

    @Override
    public void onResolutionChanged(long width, long height) {

    }

    @Override
    public void onRetryConnect(int delMs, Bundle bundle) {

    }

    @Override
    public void onRcvAudioTrackInformation(List<TXTrackInfo> list) {

    }

    @Override
    public void onRcvSubTitleTrackInformation(List<TXTrackInfo> list) {

    }

    @Override
    public void onRecFileVideoInfo(TUIFileVideoInfo videoInfo) {

    }

    @Override
    public void onRcvTrackInformation(List<TXTrackInfo> trackInfos) {

    }

    @Override
    public void onRcvFirstIframe() {

    }

    /**
     * With no conditions left, a later 2008 event does nothing until addCondition runs again.
     */
    public void clear() {
        conditions.clear();
        setPlayer(null);
    }

    /**
     * Example: A followed by B removes this observer from A and adds it to B. A followed by A
     * again removes it and adds it back on A. A followed by null only removes it from A.
     */
    public void setPlayer(TUIPlayerObservable player) {
        if (this.player != player) {
            if (this.player != null) {
                this.player.removePlayerObserver(this);
            }
            this.player = player;
            if (this.player != null) {
                this.player.addPlayerObserver(this);
            }
        } else if (this.player != null) {
            this.player.removePlayerObserver(this);
            this.player.addPlayerObserver(this);
        }
    }
}
