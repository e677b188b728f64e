/*
 * A Serializable pair of an int index and a long timeTag. Both start at zero and are set through
 * setters that return this, so the calls can be chained.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventBitrateIndex implements Serializable {
    public int index;
    public long timeTag;

    public EventBitrateIndex setIndex(int index) {
        this.index = index;
        return this;
    }

    public EventBitrateIndex setTimeTag(long timeTag) {
        this.timeTag = timeTag;
        return this;
    }
}
