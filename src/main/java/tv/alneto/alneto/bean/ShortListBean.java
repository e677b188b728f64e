/*
 * Describes a series with its episode VideoModel list, definitions, flags and counts.
 */
package tv.alneto.alneto.bean;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.io.Serializable;
import java.util.List;

public class ShortListBean implements Serializable {
    public String seriesId;
    public String completionStatus;
    public String nameWw;
    public String synopsis;
    public String coverLink;
    /**
     * totalEpisodes and needCoins are Strings while currentEpisodes is an int, so parse them
     * before comparing.
     */
    public String totalEpisodes;
    public String seriesEpisodesId;
    public List<VideoModel> episodeList;
    public List<Integer> definitions;
    public boolean likeFlag;
    public boolean subscribeFlag;
    public boolean newFlag;
    public int currentEpisodes;
    public String needCoins;

}
