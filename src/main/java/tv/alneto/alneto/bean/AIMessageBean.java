/*
 * Message payload with text, promptWw, jump type and URL, plus two lists of AIMessageTipsBean
 * entries.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

public class AIMessageBean implements Serializable {
    public String promptWw;
    public List<AIMessageTipsBean>messageListResp;
    public String message;
    public String jumpType;
    public String jumpUrl;
    public List<AIMessageTipsBean>seriesJumpList;

}
