/*
 * Carries paging counters as ints; its field names use snake_case, unlike most beans in this
 * package.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class PublicPage implements Serializable {
    /**
     * 总条数
     */
    public int total_count;
    /**
     * 总页数
     */
    public int total_page;
    /**
     * 当前页
     */
    public int current_page;
    /**
     * 每页条数
     */
    public int page_size;
}
