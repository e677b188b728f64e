/*
 * A Serializable holder of an int type and an isNoData flag, which default to 0 and false.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventDownloading implements Serializable {
    public int type;
    public boolean isNoData;
}
