/*
 * Calls player features by reflection because they may not exist in the linked SDK, and checks
 * whether the SDK version is at least 11.6.0.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXVodPlayer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VodVersionAdapter {

    private final TXVodPlayer vodPlayer;

    public VodVersionAdapter(TXVodPlayer vodPlayer) {
        this.vodPlayer = vodPlayer;
    }

    public void applyAudioNormalization(float value) {
        try {
            // getDeclaredMethod looks only at the runtime class itself, not its superclasses. A
            // missing or failing method is logged and otherwise ignored.
            Method method = vodPlayer.getClass().getDeclaredMethod("setAudioNormalization",
                float.class);
            method.setAccessible(true);
            method.invoke(vodPlayer, value);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            TUIPlayerLog.e("TUIVodVersionAdapterProxy",
                "setAudioNormalization called failed, this method may not exists in sdk, error:"
                    + e);
        }
    }

    public boolean isVersionSupported() {
        // This uses the numeric comparison, so an SDK version string of "11.6" also counts as
        // supported.
        return VersionUtils.isVersionAtLeast(TXLiveBase.getSDKVersionStr(), "11.6.0");
    }
}
