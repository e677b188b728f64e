/*
 * A Serializable holder of a content string, which is still null after the explicit no-argument
 * constructor runs.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

public class EventSearchContent implements Serializable {
    public String content;
    public EventSearchContent () {

    }
}
