package tv.alneto.alneto.activity.read.page;

/**
 * 翻页模式
 */

public enum PageMode {

  /**
   * 仿真
   */
  SIMULATION,
  /**
   * 覆盖
   */
  COVER,
  /**
   * 滑动
   */
  SLIDE,
  /**
   * 不显示动画效果
   */
  NONE,
  /**
   * 卷轴翻页
   */
  SCROLL,

}
