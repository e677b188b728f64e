/*
 * Takes the address typed into the email-binding dialog, closes the dialog, sends the address as
 * the bindEmail form parameter through the fragment's view model, and passes this callback's
 * status and task id to the reply observer.
 */
package tv.alneto.alneto.activity.main.rewards;

import tv.alneto.alneto.bean.BaseForm;

import emaildialog.EmailBindDialog;

class EmailBindCallback implements EmailBindDialog.Listener {
    final int status;
    final RewardsFragment fragment;
    final String taskId;

    EmailBindCallback(RewardsFragment fragment, int status, String taskId) {
        this.fragment = fragment;
        this.status = status;
        this.taskId = taskId;
    }

    @Override
    public void onEmailEntered(String email) {
        fragment.bindEmailDialog.closeDialog();
        BaseForm form = new BaseForm();
        form.addParam("bindEmail", email);
        fragment.viewModel.bindEmail2(fragment.getActivity(), form.toJson(), new EmailBindObserver(this));
    }
}
