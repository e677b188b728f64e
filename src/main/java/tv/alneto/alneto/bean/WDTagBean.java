/*
 * Holds a tag's id, its display text and a boolean flag.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class WDTagBean implements Serializable {
    public String id;
    public String display;
    public boolean flag;
}
