/*
 * Serializable AI message record holding type, source, time, failure flag and an optional nested
 * AIBean.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class AIBean implements Serializable {
    public String idAppLocal;

    public String messageType;
    public String messageSource;
    public  AIMessageBean message;
    public long time;
    public boolean isFailed;

    public AIBean aIBeanFailed;
}
