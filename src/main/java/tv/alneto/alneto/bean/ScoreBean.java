/*
 * Stores an int index, set through a setter that returns this.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class ScoreBean implements Serializable {
    public int index;

    public ScoreBean setIndex(int index) {
        this.index = index;
        return this;
    }
}
