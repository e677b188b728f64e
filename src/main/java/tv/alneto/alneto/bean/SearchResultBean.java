/*
 * Holds one search-record name as its only field.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class SearchResultBean implements Serializable {
    //搜索记录
    public String name;
}
