/*
 * Handles the reply to an email-binding request: only on success does it report the bound task
 * back to the fragment with its status raised by one, so a status of 0 becomes 1.
 */
package tv.alneto.alneto.activity.main.rewards;

import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.bean.BaseResultBean;

class EmailBindObserver extends CusObserver<BaseResultBean> {
    final EmailBindCallback callback;

    EmailBindObserver(EmailBindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResultBean baseResultBean) {
        if (baseResultBean.isSuccess()) {
            RewardsFragment.callReportTaskStatus(callback.fragment, callback.status + 1, callback.taskId);
        }
    }
}
