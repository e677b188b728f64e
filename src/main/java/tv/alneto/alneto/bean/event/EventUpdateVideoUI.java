/*
 * A Serializable holder of a showUI flag, false by default, and a pageName string. Each setter
 * returns this, so both values can be set in one chained expression.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventUpdateVideoUI implements Serializable {
    public boolean showUI=false;
    public String pageName;

    public EventUpdateVideoUI setShowUI(boolean showUI) {
        this.showUI = showUI;
        return this;
    }

    public EventUpdateVideoUI setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }
}
