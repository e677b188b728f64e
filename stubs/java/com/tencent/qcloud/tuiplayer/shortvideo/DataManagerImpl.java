// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.shortvideo.DataManagerImpl (TUIPlayerKit not served): the data manager over the adapter's models and the player manager.
package com.tencent.qcloud.tuiplayer.shortvideo;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerBridge;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerManager;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.shortvideo.api.data.TUIShortVideoDataManager;

import java.util.List;

public class DataManagerImpl implements TUIShortVideoDataManager {
    private final ShortVideoAdapter adapter;
    private final TUIPlayerManager manager;
    private final TUIPlayerBridge bridge;

    public DataManagerImpl(ShortVideoAdapter adapter, TUIPlayerManager manager, TUIPlayerBridge bridge) {
        this.adapter = adapter;
        this.manager = manager;
        this.bridge = bridge;
    }

    @Override
    public int getCurrentDataCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getCurrentIndex() {
        return bridge.getCurrentPlayingIndex();
    }

    @Override
    public TUIPlaySource getCurrentModel() {
        return getDataByPageIndex(getCurrentIndex());
    }

    @Override
    public TUIPlaySource getDataByPageIndex(int index) {
        List<TUIPlaySource> models = adapter.getModels();
        return index >= 0 && index < models.size() ? models.get(index) : null;
    }

    /** Replaces the model at index in the player manager, then in the list (on the main thread). */
    @Override
    public int replaceData(TUIPlaySource source, int index) {
        if (index < 0 || index >= getCurrentDataCount()) return -1;
        int ret = manager.replaceData(source, index);
        if (ret == 0) {
            bridge.postOnMain(() -> {
                adapter.replaceModel(source, index);
                if (index == bridge.getCurrentPlayingIndex()) {
                    bridge.postHandlePlayCurrent(index);
                }
            });
        }
        return ret;
    }
}
