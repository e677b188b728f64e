/*
 * Carries the int bonus and the long adSignInBonus, nothing else.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;

/**
 * 签到任务完成，获取的bonus
 */
public class SignTaskSuccessBean implements Serializable {
    public int bonus;
    public long adSignInBonus;
}
