package tv.alneto.alneto.bean.event;

import java.io.Serializable;

/**
 * 关闭阅读 抽屉
 */
public class EventCloseReadDrawer implements Serializable {
}
