/*
 * Holds sign-in data: a sign-in task list and a normal task list sharing SignInItemBean, plus day
 * count, today's flag, task id and user bonus.
 */
package tv.alneto.alneto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 签到信息
 */
public class SignInBean implements Serializable {
    /**
     * A long, while each item's bonus is an int.
     */
    public long adSignInBonus;
    public List<SignInItemBean> normalTask;
    /**
     * The fields after the nested class below, signInDays through userBonus, belong to SignInBean,
     * not to SignInItemBean.
     */
    public List<SignInItemBean> signInTask;
    /**
     * 签到集合
     */
    public static class SignInItemBean implements Serializable {
        public int type;
        public int day;
        public int bonus;
        public String taskId;
        public String description;
        /**
         * 0-未完成 1-其他状态
         */
        public int status;
        public int completedCount;
        public int totalCount;
        public String nameWw;
        public String jumpUrl;
        public boolean doneFlag;
        //区分左、右
        public boolean currentDayFlag;
        public boolean signInFlag;
        /**
         * 当天的任务
         */
        public boolean needShowTime;
    }

    /**
     * 已签天数
     */
    public int signInDays;
    /**
     * 是否签到
     */
    public boolean todaySignInFlag;
    /**
     * 签到任务
     */
    public String signInTaskId;
    /**
     * 用户总金币数
     */
    public int userBonus;
}
