/*
 * A Serializable class without state, so all its instances are equivalent.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventUpdateEditUI implements Serializable {
}
