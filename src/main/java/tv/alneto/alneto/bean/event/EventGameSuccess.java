/*
 * A Serializable type with no members beyond those it inherits from Object.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventGameSuccess  implements Serializable {
}
