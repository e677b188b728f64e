/*
 * A Serializable holder that pairs a VideoModel with a from string; both are null by default.
 */
package tv.alneto.alneto.bean.event;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.io.Serializable;

public class EventTongBuBean  implements Serializable {
    public VideoModel videoModel;
    public String from;
}
