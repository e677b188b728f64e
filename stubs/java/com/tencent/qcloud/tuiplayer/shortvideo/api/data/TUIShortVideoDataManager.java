// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.shortvideo.api.data.TUIShortVideoDataManager (TUIPlayerKit not served): reads and replaces the list's models.
package com.tencent.qcloud.tuiplayer.shortvideo.api.data;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;

public interface TUIShortVideoDataManager {
    int getCurrentDataCount();

    int getCurrentIndex();

    TUIPlaySource getCurrentModel();

    TUIPlaySource getDataByPageIndex(int index);

    int replaceData(TUIPlaySource source, int index);
}
