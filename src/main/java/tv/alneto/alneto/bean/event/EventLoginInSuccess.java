/*
 * A stateless Serializable class that is created without arguments and carries no data.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventLoginInSuccess implements Serializable {
}
