/*
 * Holds a pair of int values, start and end.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class VideoTabList implements Serializable {
    public int start;
    public int end;
}
