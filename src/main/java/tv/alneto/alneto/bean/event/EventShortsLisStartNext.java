/*
 * A Serializable type with no fields; an instance signals only through its class.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventShortsLisStartNext implements Serializable {
}
