/*
 * Serializable wrapper holding a list of AIBean records under data.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class AIBeanCache implements Serializable {
    public List<AIBean>data;
}
