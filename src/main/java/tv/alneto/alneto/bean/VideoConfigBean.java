/*
 * Holds playback settings, HD as a long with its text form HDStr and a float speed, through
 * chainable setters.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

public class VideoConfigBean implements Serializable {
    public long HD;
    public String HDStr;

    /**
     * Stays 0.0f unless setSpeed is called.
     */
    public float speed;

    public VideoConfigBean setHD(long HD) {
        this.HD = HD;
        return this;
    }

    public VideoConfigBean setHDStr(String HDStr) {
        this.HDStr = HDStr;
        return this;
    }

    public VideoConfigBean setSpeed(float speed) {
        this.speed = speed;
        return this;
    }
}
