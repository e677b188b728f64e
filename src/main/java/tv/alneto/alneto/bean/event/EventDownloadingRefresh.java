/*
 * A Serializable class without fields, so only the type itself conveys anything.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventDownloadingRefresh implements Serializable {
}
