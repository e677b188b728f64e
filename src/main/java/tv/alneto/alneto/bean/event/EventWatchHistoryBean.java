/*
 * A Serializable type with no fields, conveying nothing beyond its class.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventWatchHistoryBean implements Serializable {
}
