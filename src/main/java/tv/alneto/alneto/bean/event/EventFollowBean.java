/*
 * A Serializable holder of a seriesId string and a likeFlag boolean. Both setters return this, so
 * one instance can be filled in a single chained expression.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventFollowBean implements Serializable {
    public String seriesId;
    public boolean likeFlag;

    public EventFollowBean setSeriesId(String seriesId) {
        this.seriesId = seriesId;
        return this;
    }

    public EventFollowBean setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
        return this;
    }
}
