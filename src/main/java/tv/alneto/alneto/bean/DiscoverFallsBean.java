/*
 * Serializable list of VideoModel items from the liteav vodcommon package.
 */
package tv.alneto.alneto.bean;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.io.Serializable;
import java.util.List;

public class DiscoverFallsBean implements Serializable {

    public List<VideoModel> items;
}
