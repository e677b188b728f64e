// Stand-in for the LiteAV SDK's com.tencent.rtmp.TXLiveBase: only the version query.
package com.tencent.rtmp;

public class TXLiveBase {
    /**
     * Gives a fixed string in this stub, unlike the SDK, which returns its own version.
     */
    public static String getSDKVersionStr() {
        return "stand-in";
    }
}
