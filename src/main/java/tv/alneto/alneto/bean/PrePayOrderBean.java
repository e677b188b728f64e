/*
 * Holds an order number, the last subscription token and whether the user already subscribes.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

/**
 * 预订单
 */
public class PrePayOrderBean implements Serializable {

    public String orderNo;
    public String lastSubToken;
    /**
     * 是否已经是订阅用户
     */
    public boolean subscribeFlag;
}
