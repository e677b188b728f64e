/*
 * Serializable prize entry with string bonus, drawId and seriesId; toString prints all three
 * quoted, e.g. GameBean{bonus='5', drawId='7', seriesId='9'}.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class GameBean implements Serializable {

    public String bonus;
    public String drawId;
    public String seriesId;

    @Override
    public String toString() {
        return "GameBean{" +
                "bonus='" + bonus + '\'' +
                ", drawId='" + drawId + '\'' +
                ", seriesId='" + seriesId + '\'' +
                '}';
    }
}
