/*
 * Holds a product push record as public fields, with their meanings listed in the block comment
 * below and a toString that prints every field.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class ProductRetainBean implements Serializable {
    /*
     bonus：本次赠送的bonus
     coins：解锁集数
     countdown：倒计时的持续时间，单位：秒
     displayPrice：原始金额
     firstDisplayPrice：折后金额
     subTitle：副标题
     marketingCopy：营销文案
     frequency：一天显示的次数
     id：推送数据ID
     name：推送数据name
     productId：推送数据productId
     productType：商品类型
     startTime：数据创建的时间戳
     entry：入口
      */

    @Override
    public String toString() {
        // The int fields countdown and frequency print bare while the rest are quoted; startTime,
        // a long, is quoted too, and null strings print as null.
        return "ProductRetainBean{" +
                "bonus='" + bonus + '\'' +
                ", coins='" + coins + '\'' +
                ", countdown=" + countdown +
                ", displayPrice='" + displayPrice + '\'' +
                ", firstDisplayPrice='" + firstDisplayPrice + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", marketingCopy='" + marketingCopy + '\'' +
                ", frequency=" + frequency +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", productId='" + productId + '\'' +
                ", productType='" + productType + '\'' +
                ", startTime='" + startTime + '\'' +
                ", entry='" + entry + '\'' +
                '}';
    }

    /**
     * bonus and coins are Strings here, not ints, so callers must parse them before any
     * arithmetic.
     */
    public String bonus;
    public String coins;
    /**
     * Counts seconds, so a value of 90 means one and a half minutes.
     */
    public int countdown;
    public String displayPrice;
    public String firstDisplayPrice;
    public String subTitle;
    public String marketingCopy;
    public int frequency;
    public String id;
    public String name;
    public String productId;
    public String productType;
    public long startTime;
    public String entry;
}
