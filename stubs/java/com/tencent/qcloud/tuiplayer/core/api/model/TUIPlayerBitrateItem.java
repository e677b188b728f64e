// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerBitrateItem (TUIPlayerKit not served): one resolution a source offers.
package com.tencent.qcloud.tuiplayer.core.api.model;

public class TUIPlayerBitrateItem {
    private int width;
    private int height;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
}
