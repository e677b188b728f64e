/*
 * Wraps a list of payment records; each PayRecordItemBean holds one record whose type code,
 * documented below, tells what kind of entry it is.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 付费记录
 */
public class PayRecordBean implements Serializable {

    public List<PayRecordItemBean> items;

    /**
     * Amounts such as coins and bonus are ints, while prices and dates stay Strings, so no
     * formatting or date parsing happens in this bean.
     */
    public static class PayRecordItemBean implements Serializable {
        /**
         * 2-充值记录 3-短剧单集付费记录（看剧） 4-追剧记录（订阅记录） 5-活动（赠送送Bonus Bonus为奖励金     ）
         */
        public int type;
        /**
         * coins,bonus
         */
        public int coinType;
        /**
         * 扣的coins数量
         */
        public int coins;
        /**
         * 系列剧期数
         */
        public int episodes;
        /**
         * 系列剧名称
         */
        public String nameWw;
        /**
         * 美国地区显示内容
         */
        public String title;
        /**
         * 充值日期
         */
        public String topUpDate;
        /**
         * 追剧状态 时间
         */
        public String expireDate;
        /**
         * expireFlag sits beside expireDate and expireDataStr; nothing in this class keeps the
         * three consistent.
         */
        public boolean expireFlag;
        public String expireDataStr;
        public String displayPrice;
        /**
         * 可能是icon资源
         */
        public String sourceName;
        public String productName;
        public int bonus;
        public int contentSource;
        public String tradeDate;
        public int sourceCode;

    }
}
