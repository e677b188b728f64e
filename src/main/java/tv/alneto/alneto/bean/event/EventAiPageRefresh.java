/*
 * A Serializable type with no fields, so an instance carries nothing beyond its class.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventAiPageRefresh implements Serializable {
}
