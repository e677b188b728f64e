// Stand-in for the LiteAV SDK's com.tencent.liteav.txcplayer.model.TXSubtitleRenderModel: the subtitle style fields.
package com.tencent.liteav.txcplayer.model;

public class TXSubtitleRenderModel {
    public int canvasWidth;
    public int canvasHeight;
    public int fontColor;
    public float fontSize;
    public boolean isBondFontStyle;
}
