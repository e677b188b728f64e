/*
 * Serializable wrapper around a list of BookRecommendBean entries.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class BookRelateList implements Serializable {

    public List<BookRecommendBean> bookRelateList;


}
