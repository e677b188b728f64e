/*
 * Mutable holder pairing a source id with a preload speed; the fields stay null and 0 until the
 * setters run.
 */
package com.tencent.qcloud.tuiplayer.core;

public class TUIPreloadConfig {
    private String sourceId;
    private float speed;

    public String getSourceId() {
        return sourceId;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
