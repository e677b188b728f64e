package tv.alneto.alneto.bean;

import java.io.Serializable;

/**
 * Mixed naming such as channel_id next to adSetName matches the keys the data is read with, so
 * renaming a field changes its key.
 */
public class PastingBean implements Serializable {
    public String channel_id;
    public String adSetName;
    public String sid;
    public int sno;
    public String appName;
    public String mediaSource;
    public String language;
    public int contentSource;

}
