/*
 * Describes one main-screen tab: its name, an icon as a resource id or a URL, selection state,
 * hot-point flag and unread count, set through chainable setters.
 */
package tv.alneto.alneto.bean;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class MainTabBean implements Serializable {
    public String tabName;
    /**
     * Lint checks values assigned here against drawable resource ids; the field stays 0 when no
     * resource is set.
     */
    @DrawableRes
    public int tabIconResId;
    public String tabIconUrl;
    public boolean isTabSelected;
    public boolean needShowHotPoint;
    /**
     * 显示的未读数量
     */
    public int unReadCount;

    public MainTabBean setNeedShowHotPoint(boolean needShowHotPoint) {
        this.needShowHotPoint = needShowHotPoint;
        return this;
    }

    public MainTabBean setTabIconResId(int tabIconResId) {
        this.tabIconResId = tabIconResId;
        return this;
    }

    public MainTabBean setTabIconUrl(String tabIconUrl) {
        this.tabIconUrl = tabIconUrl;
        return this;
    }

    public MainTabBean setTabName(String tabName) {
        this.tabName = tabName;
        return this;
    }

    /**
     * Writes isTabSelected and, like the other setters, returns this for chaining.
     */
    public MainTabBean setTabSelected(boolean tabSelected) {
        isTabSelected = tabSelected;
        return this;
    }
}
