/*
 * Serializable pair of a string orderNo and a long userId.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class GooglePayBean implements Serializable {

    public String orderNo;
    public long userId;
}
