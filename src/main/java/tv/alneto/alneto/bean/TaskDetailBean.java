/*
 * Carries one int field, rewardBonus, and nothing else.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

/**
 * 签到详情
 */
public class TaskDetailBean implements Serializable {
    public int rewardBonus;
}
