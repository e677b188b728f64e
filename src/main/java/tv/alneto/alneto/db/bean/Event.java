/*
 * Room entity for one stored event row, holding two string payloads under an auto-assigned numeric
 * key.
 */
package tv.alneto.alneto.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Event {
    /**
     * Leave at 0 before insert so that SQLite assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    public long idEvent;

    public String bpData;

    public String bpCommonData;


    @Override
    public String toString() {
        return "Event{" +
                "idEvent=" + idEvent +
                ", bpData='" + bpData + '\'' +
                ", bpCommonData='" + bpCommonData + '\'' +
                '}';
    }
}
