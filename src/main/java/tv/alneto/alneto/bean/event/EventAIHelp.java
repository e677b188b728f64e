/*
 * A Serializable holder for a stop flag. Its setter returns this, so calls can be chained.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventAIHelp implements Serializable {
    public boolean stop;

    public EventAIHelp setStop(boolean stop) {
        this.stop = stop;
        return this;
    }
}
