/*
 * Holds one page of HomeItemBean records with current and total page numbers.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class RecordBean implements Serializable {
    public List<HomeItemBean> items;
    public int currentPage;
    public int totalPages;
}
