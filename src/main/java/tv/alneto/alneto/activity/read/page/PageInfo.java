/*
 * Mutable holder for one page's items, label, count and index.
 */
package tv.alneto.alneto.activity.read.page;

import java.util.List;

/**
 * 单页面信息
 */

public class PageInfo {


  public List items;
  public String label;
  public int count;
  public int index;
}
