/*
 * An empty Serializable class, so every instance is interchangeable with any other.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventEditSuccess implements Serializable {
}
