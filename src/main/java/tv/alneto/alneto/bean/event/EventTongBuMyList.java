/*
 * A Serializable holder of a seriesId string and an episodes count. They start as null and 0 and
 * are filled through setters that return this, so the calls can be chained.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventTongBuMyList  implements Serializable {
    public String seriesId;
    public int episodes;

    public EventTongBuMyList setSeriesId(String seriesId) {
        this.seriesId = seriesId;
        return this;
    }

    public EventTongBuMyList setEpisodes(int episodes) {
        this.episodes = episodes;
        return this;
    }
}
