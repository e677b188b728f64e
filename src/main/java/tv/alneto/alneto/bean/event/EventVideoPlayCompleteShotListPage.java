/*
 * A Serializable holder of a single int event, which is zero until it is set through the chaining
 * setter that returns this.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

/**
 *  shorts 页面 播放结束
 */
public class EventVideoPlayCompleteShotListPage implements Serializable {
    public int event;

    public EventVideoPlayCompleteShotListPage setEvent(int event) {
        this.event = event;
        return this;
    }
}
