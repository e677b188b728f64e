// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.LicenseChecker (TUIPlayerKit not served): the player licence check. There is no licence here and no licence server, so it always refuses.
package com.tencent.qcloud.tuiplayer.core;

public class LicenseChecker {
    public static boolean isLicensed() {
        return false;
    }
}
