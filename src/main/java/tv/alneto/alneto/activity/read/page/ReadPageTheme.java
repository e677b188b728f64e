/*
 * Pairs each reading theme with a background colour resource and a text colour resource, which
 * callers read back through the two getters.
 */
package tv.alneto.alneto.activity.read.page;

import tv.alneto.alneto.R;

/**
 * 阅读页背景与字体颜色主题
 */

public enum ReadPageTheme {

  BG_0(R.color.read_bg_default, R.color.read_font_default),
  BG_1(R.color.read_bg_1, R.color.read_font_1),
  BG_2(R.color.read_bg_3, R.color.read_font_3);

  private int backgroundRes;
  private int textRes;

  ReadPageTheme(int backgroundRes, int textRes) {
    this.backgroundRes = backgroundRes;
    this.textRes = textRes;
  }

  public int getBackgroundRes() {
    return backgroundRes;
  }

  public int getTextRes() {
    return textRes;
  }
}
