/*
 * Groups fields for an app open: series, episode number, group name, attributeTime, content and
 * media source, and language.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class OpenAppBean implements Serializable {
    public String seriesId;
    public int episode;
    public String groupName;
    public long attributeTime;
    public int contentSource;
    public String mediaSource;
    /**
     * 当前系统语言
     */
    public String language;
}
