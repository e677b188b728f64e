package tv.alneto.alneto.activity.main.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.novel.NovelFragment;
import tv.alneto.alneto.bean.SignInBean;

@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest extends AppTestBase {
    private RewardsActivity screen;
    private RewardsFragment page;

    /** The novel tab's reward icon, then the rewards page with its rows. */
    private void openRewards() {
        MainActivity main = start();
        main.switchTab(1);
        waitFor(() -> main.getCurrentFragment() instanceof NovelFragment && main.getCurrentFragment().getView() != null);
        ((NovelFragment) main.getCurrentFragment()).bindingView.rewardImg.performClick();
        screen = follow(main, RewardsActivity.class);
        // The assignment sits inside the wait because the fragment is attached after the activity
        // starts, so each poll reads it again.
        waitFor(() -> (page = (RewardsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout)) != null
                && page.taskAdapter != null && page.taskAdapter.getItemCount() == 6);
        assertEquals(7, page.signAdapter.getItemCount());
        // Row 0 is the notification task.
        View row = page.bindingView.taskRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Turn on notifications", ((TextView) row.findViewById(R.id.sign_in_task_item_name)).getText().toString());
    }

    /** Taps after the screens' 500 ms double-tap guard. */
    private static void tap(View v) {
        pause(510);
        v.performClick();
    }

    private SignInBean.SignInItemBean task(String id) {
        // Tasks are found by taskId so the tests do not depend on row order. An unknown id fails
        // the test.
        for (SignInBean.SignInItemBean t : page.normalTasks) if (id.equals(t.taskId)) return t;
        throw new AssertionError(id);
    }

    private void tapTask(String id) {
        // Uses the task's index in normalTasks as the adapter position, so the rows must follow
        // normalTasks order.
        tap(page.bindingView.taskRecyclerView.findViewHolderForAdapterPosition(page.normalTasks.indexOf(task(id))).itemView);
    }

    private void waitStatus(String id, int status) {
        waitFor(() -> task(id).status == status);
    }

    private String bonus() {
        return page.bindingView.bonusText.getText().toString();
    }

    @Test
    public void checkInOnceADay() {
        openRewards();
        tap(page.bindingView.infoView);
        assertTrue(page.infoDialog.isShowing());
        page.infoDialog.dismiss();
        // A new guest starts with a bonus of 0. A check-in pays 5, marks the first day and
        // disables the claim button.
        assertEquals("0", bonus());
        tap(page.bindingView.claimButton);
        waitFor(() -> page.signRewardDialog != null && page.signRewardDialog.isShowing());
        assertEquals("+5", ((TextView) page.signRewardDialog.findViewById(R.id.tv_title)).getText().toString());
        waitFor(() -> "5".equals(bonus()));
        assertTrue(((SignInBean.SignInItemBean) page.signAdapter.getItem(0)).signInFlag);
        assertFalse(page.bindingView.claimButton.isEnabled());
        // a second check-in the same day (a forced tap on the disabled button) is refused
        tap(page.bindingView.claimButton);
        waitFor(() -> "You have already checked in today".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", bonus());
    }

    @Test
    public void notificationTaskClaimedOnce() {
        openRewards();
        // Status goes to 1 when the task is done and to 2 once its reward is claimed.
        tapTask("t_push"); // notifications are on: done at once
        waitStatus("t_push", 1);
        tapTask("t_push"); // claim
        waitStatus("t_push", 2);
        assertEquals("+10", ((TextView) page.pointsDialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("10", bonus());
        // a task already complete: reporting it again is refused and pays nothing
        RewardsFragment.callReportTaskStatus(page, 2, "t_push");
        // The report is called directly with status 2, bypassing the row. It must be refused, and
        // the bonus stays 10.
        waitFor(() -> "Task already completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", bonus());
    }

    @Test
    public void loginRateAndAdTasks() {
        openRewards();
        tapTask("t_login"); // the guest is sent to log in
        assertEquals("tv.alneto.alneto.activity.login.LoginActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tapTask("t_ad"); // the ad does not load, as the stand-in answers: no reward, nothing counted
        assertEquals(0, task("t_ad").completedCount);
        tapTask("t_rate");
        assertTrue(page.rateAppDialog.isShowing());
        RecyclerView stars = page.rateAppDialog.findViewById(R.id.score_list);
        BaseQuickAdapter<?, ?> scores = (BaseQuickAdapter<?, ?>) stars.getAdapter();
        // Five stars followed by the right button sends the user to the store page and marks the
        // task done.
        scores.getOnItemClickListener().onItemClick(scores, stars, 4); // the fifth star
        page.rateAppDialog.findViewById(R.id.right).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction()); // the store page
        waitStatus("t_rate", 1);
    }

    @Test
    public void bindEmailNeedsValidAddress() {
        openRewards();
        tapTask("t_email");
        EditText email = page.bindEmailDialog.findViewById(R.id.et_email);
        // An invalid address keeps the dialog open with the tips toast. A valid one closes it and
        // completes the task.
        email.setText("not-an-email");
        page.bindEmailDialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(page.bindEmailDialog.isShowing());
        assertEquals(screen.getString(R.string.str_email_tips1), ShadowToast.getTextOfLatestToast());
        email.setText("reader@example.org");
        page.bindEmailDialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(page.bindEmailDialog.isShowing());
        waitStatus("t_email", 1);
    }
}
