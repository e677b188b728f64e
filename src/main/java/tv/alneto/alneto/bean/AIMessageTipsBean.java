/*
 * Serializable entry with string id, seriesId, seriesName, nameWw and promptWw.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class AIMessageTipsBean implements Serializable {
    public String id;
    public String seriesId;
    public String nameWw;
    public String promptWw;

    public String seriesName;

}
