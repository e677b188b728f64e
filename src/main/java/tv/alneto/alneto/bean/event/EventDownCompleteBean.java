/*
 * A Serializable holder for one String, userName, which stays null until it is assigned directly.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventDownCompleteBean implements Serializable {
    public String userName;
}
