package tv.alneto.alneto.bean.event;

import java.io.Serializable;

/**
 *  解锁成功
 */
public class EventUnLockSuccess implements Serializable {
}
