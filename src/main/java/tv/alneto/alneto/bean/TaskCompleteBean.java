/*
 * Carries one int field, bonus, and no other data.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

/**
 * 每日任务完成获得的Bonus
 */
public class TaskCompleteBean implements Serializable {
    public int bonus;
}
