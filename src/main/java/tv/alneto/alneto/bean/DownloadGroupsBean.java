/*
 * Groups DownloadGroups2Bean items under one nameWw and seriesId, with an isSelectAPPLocal flag.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadGroupsBean implements Serializable {


    public String nameWw;
    public List<DownloadGroups2Bean> groupsBeans;
    public boolean isSelectAPPLocal;
    public String seriesId;
}
