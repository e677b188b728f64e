/*
 * Stores an order's product id, purchase token, order number, package name, SKU type and time
 * behind plain getters and setters that perform no checks.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class OrderFailBean implements Serializable {
    private String pId;
    private String purchaseToken;
    private String orderNo;
    private String packageName;
    //inapp,subs,分别是一次性内购、订阅类型消耗品
    private String skuType;
    /**
     * Starts at 0 until setTime is called; the setter accepts any long without checks.
     */
    private long time = 0;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSkuType() {
        return skuType;
    }

    public long getTime() {
        return time;
    }

    /**
     * The getter and setter for pId follow the field's lowercase p, hence getpId and setpId.
     */
    public String getpId() {
        return pId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }
}
