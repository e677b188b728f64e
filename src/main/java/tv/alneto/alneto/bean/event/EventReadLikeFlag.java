/*
 * A Serializable holder of one public likeFlag boolean, which is false unless set.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventReadLikeFlag implements Serializable {
    public boolean likeFlag;
}
