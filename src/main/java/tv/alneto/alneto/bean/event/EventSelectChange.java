/*
 * A Serializable holder of an isSelectAll flag that is explicitly initialised to false.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventSelectChange implements Serializable {
    public boolean isSelectAll=false;
}
