/*
 * A Serializable class with no fields or methods, told apart only by its type.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventDefault  implements Serializable {
}
