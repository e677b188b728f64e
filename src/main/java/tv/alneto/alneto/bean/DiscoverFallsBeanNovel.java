/*
 * Like DiscoverFallsBean, but its items list holds Book objects.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class DiscoverFallsBeanNovel implements Serializable {

    public List<Book> items;
}
