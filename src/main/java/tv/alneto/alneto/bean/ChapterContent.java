/*
 * Holds a title, content text and unlockFlag. It is the one bean here that is not Serializable,
 * and toString quotes the boolean.
 */
package tv.alneto.alneto.bean;

public class ChapterContent {
    public String title;
    public boolean unlockFlag;
    public String content;

    @Override
    public String toString() {
        return "ChapterContent{" +
                "title='" + title + '\'' +
                ", unlockFlag='" + unlockFlag + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
