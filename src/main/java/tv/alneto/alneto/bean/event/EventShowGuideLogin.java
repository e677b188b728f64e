/*
 * Wraps one public Activity reference, which is null until a caller assigns it.
 */
package tv.alneto.alneto.bean.event;

import android.app.Activity;

import java.io.Serializable;

public class EventShowGuideLogin implements Serializable {
    public Activity activity;
}
