/*
 * A plain class with no fields and not Serializable, so only its type carries information.
 */
package tv.alneto.alneto.bean.event;

public class EventDialogGuideLoginClose {
}
