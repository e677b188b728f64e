/*
 * Holds one page of VideoModel items with its paging counters, all stored as Strings.
 */
package tv.alneto.alneto.bean;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.io.Serializable;
import java.util.List;

public class LikeListBean implements Serializable {
    public List<VideoModel> items;
    public String currentPage;
    public String pageSize;
    public String totalPages;
    public String totalCount;
}
