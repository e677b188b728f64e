/*
 * Carries one noScroll flag, which starts true rather than the usual boolean default of false, and
 * offers a chaining setter for it.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventMainPageScroll  implements Serializable {

    public boolean noScroll = true;
    public EventMainPageScroll setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
        return this;
    }
}
