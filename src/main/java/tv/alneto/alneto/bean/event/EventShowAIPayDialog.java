/*
 * An empty Serializable class that can be identified only by its type.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventShowAIPayDialog implements Serializable {
}
