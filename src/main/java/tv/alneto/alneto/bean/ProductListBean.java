/*
 * Bundles account balances, an unlock flag, two product lists of the same item type, ad watch
 * counts and a list-level tagId.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表
 */
public class ProductListBean implements Serializable {
    /**
     * 用户账户信息
     */
    public AcctInfo acctInfo;
    /**
     * 是否能解锁
     */
    public boolean canUnLock;
    public List<ProductInfoList> productInfoList;
    /**
     * Uses the same ProductInfoList type as productInfoList, so items in both lists are read field
     * for field alike.
     */
    public List<ProductInfoList> productSubInfoList;
    /**
     * 购买观看数
     */
    public int adTotalCount;
    /**
     * 已经观看数
     */
    public int adCompleteCount;
    /**
     * bonus[0]和subscribeToken[1]
     */
    public String tagId;

    /**
     * Balances and needed amounts here are Strings, unlike the int coins and bonus in
     * ProductInfoList, so parse them before comparing.
     */
    public static class AcctInfo {
        public String coins;
        public String bonus;
        /**
         * 还需要多少coins解锁当前剧集
         */
        public String needCoins;
        public String needBonus;
    }

    public static class ProductInfoList implements Serializable {
        public String id;
        public String title;
        public String type;
        public String subTitle;
        public String displayPrice;
        public String threeProductId;
        /**
         * Each product carries its own tagId besides the list-level tagId above.
         */
        public String tagId;
        public int coins;
        public int bonus;
        public String markTitle;
        /**
         * 属于欧美地区，是默认商品
         */
        public boolean defaultSelected;
        public boolean userSubFlag;
        /*
         * w:周
         * m:月
         * s:季
         * y:年
         * */
        public String subCycle;
        public String columnId;
    }
}
