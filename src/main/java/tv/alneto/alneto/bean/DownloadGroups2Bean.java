/*
 * One downloaded item: nameWw, cover link and seriesId alongside its TXVodDownloadMediaInfo
 * record.
 */
package tv.alneto.alneto.bean;

import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo;

import java.io.Serializable;

public class DownloadGroups2Bean implements Serializable {


    public String nameWw;
    public String coverLink;
    public String seriesId;
    public TXVodDownloadMediaInfo mediaInfo;



}
