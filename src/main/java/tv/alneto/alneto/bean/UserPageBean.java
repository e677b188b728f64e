/*
 * Combines a watch list of HomeItemBean items with a nested wallet holding bonus, coins and
 * subscription state.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class UserPageBean implements Serializable {
    public List<HomeItemBean> watchListResp;
    public UserWalletRespBean userWalletResp;

    /**
     * Wallet amounts are Strings; subscribeShow uses the codes listed below.
     */
    public static class UserWalletRespBean implements Serializable {
        public String bonus;
        public boolean subscribeFlag;
        public String coins;
        /**
         * 1-正常 2-折后 3-已经订阅
         */
        public int subscribeShow;
    }
}
