/*
 * An empty Serializable type whose instances carry no data beyond their class.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventCloseSettingPage implements Serializable {
}
