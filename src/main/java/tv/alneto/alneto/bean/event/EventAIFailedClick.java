/*
 * A Serializable holder for a single AIBean reference, kept in the public field aIBeanFailed.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

import tv.alneto.alneto.bean.AIBean;

public class EventAIFailedClick implements Serializable {
    public AIBean aIBeanFailed;
}
