/*
 * A Serializable holder of a single isSub flag that defaults to false.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

/**
 * 订阅成功
 * 付费成功
 */
public class EventPayGoogleTopUpSuccess  implements Serializable {
    public boolean isSub;
}
