package tv.alneto.alneto.bean.event;

import java.io.Serializable;

/**
 * 暂停广播
 */
public class EventPause implements Serializable {
}
