/*
 * A Serializable holder of one int event code, set through a setter that returns this for
 * chaining.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventVideoPlayBannerStartNext  implements Serializable {
    public int event;
    public EventVideoPlayBannerStartNext setEvent(int event) {
        this.event = event;
        return this;
    }
}
