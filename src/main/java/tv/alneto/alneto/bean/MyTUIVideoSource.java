/*
 * Extends the player's TUIVideoSource with series, episode, origin page and charge fields so one
 * source object carries them.
 */
package tv.alneto.alneto.bean;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;

import java.io.Serializable;

public class MyTUIVideoSource extends TUIVideoSource implements Serializable {
    /**
     * 分享、短剧、系列剧：系列剧ID
     */
    public String seriesId;
    /**
     * 单集id: 短剧ID
     */
    public String seriesEpisodesId;

    public int episodes;
    public String fromPage;
    public boolean chargeFlag;
}
