/*
 * Carries a single field, the seriesId, and nothing else.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class NextVideoBean implements Serializable {
    public String seriesId;
}
