/*
 * A Serializable holder of two strings, openId and code, both null until assigned.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventWeChatLogin implements Serializable {
    public String openId;
    public String code;
}
