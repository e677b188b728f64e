/*
 * A Serializable marker type with no state of its own.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventDownDeleteBean implements Serializable {
}
