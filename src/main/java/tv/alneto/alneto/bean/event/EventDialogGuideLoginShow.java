/*
 * A non-Serializable type with no fields, whose instances differ from others only by class.
 */
package tv.alneto.alneto.bean.event;

public class EventDialogGuideLoginShow {
}
