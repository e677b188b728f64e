// Stand-in for the vodcommon demo module's com.tencent.liteav.demo.vodcommon.entity.ConfigBean (demo source, not a served artifact): the player options; DASH is off.
package com.tencent.liteav.demo.vodcommon.entity;

public class ConfigBean {
    private static final ConfigBean INSTANCE = new ConfigBean();
    private boolean isUseDash;

    public static ConfigBean getInstance() {
        return INSTANCE;
    }

    public boolean isIsUseDash() {
        return isUseDash;
    }
}
