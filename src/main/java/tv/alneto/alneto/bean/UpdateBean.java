/*
 * Holds a type string and a content string, nothing more.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    public String type;
    public String content;
}
