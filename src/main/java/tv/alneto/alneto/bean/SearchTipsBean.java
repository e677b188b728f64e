/*
 * Holds two lists of tips, contents and users, of one shared type.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchTipsBean implements Serializable {

    public ArrayList<TipsBean> contents;
    public ArrayList<TipsBean> users;

    /**
     * A non-static inner class, so each TipsBean holds a hidden reference to an enclosing
     * SearchTipsBean.
     */
    public class TipsBean implements Serializable {
        public String name;
        public String displayName;
        public String type;
        public String numDisplay;
    }
}
