// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.TUIPlayerCore (TUIPlayerKit not served): the kit's version query.
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.rtmp.TXLiveBase;

public class TUIPlayerCore {
    public static String getSDKVersionStr() {
        return TXLiveBase.getSDKVersionStr();
    }
}
