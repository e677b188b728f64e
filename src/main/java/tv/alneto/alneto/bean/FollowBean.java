/*
 * Pairs a seriesId with its likeFlag as one serializable record.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class FollowBean implements Serializable {

    public boolean likeFlag;
    public String seriesId;

}
