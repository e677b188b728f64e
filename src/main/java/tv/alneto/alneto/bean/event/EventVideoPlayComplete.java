/*
 * Holds an int event and a from string. Only event has a chaining setter; from must be assigned
 * directly.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventVideoPlayComplete implements Serializable {
    public int event;
    public String from;

    public EventVideoPlayComplete setEvent(int event) {
        this.event = event;
        return this;
    }
}
