/*
 * A Serializable class with neither fields nor methods of its own.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventSwitchLanguage  implements Serializable {
}
