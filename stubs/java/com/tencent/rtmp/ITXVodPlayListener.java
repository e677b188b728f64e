// Stand-in for the LiteAV SDK's com.tencent.rtmp.ITXVodPlayListener (SDK not served; native-only).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);

    interface ITXVodSubtitleDataListener {
    }
}
