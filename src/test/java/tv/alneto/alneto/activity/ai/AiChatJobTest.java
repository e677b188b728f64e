package tv.alneto.alneto.activity.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ai.provider.AiJumpLinkProvider;
import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.cache.download.DownloadListActivity;
import tv.alneto.alneto.activity.game.GameActivity;
import tv.alneto.alneto.activity.login.LoginActivity;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.record.RecordListActivity;
import tv.alneto.alneto.activity.main.rewards.RewardsActivity;
import tv.alneto.alneto.activity.pay.record.MyWalletRecordListActivity;
import tv.alneto.alneto.activity.pay.topup.TopUpListActivity;
import tv.alneto.alneto.activity.pay.vip.VipActivity;
import tv.alneto.alneto.activity.pay.wallet.MyWalletActivity;
import tv.alneto.alneto.activity.setting.LngActivity;
import tv.alneto.alneto.activity.setting.SettingActivity;
import tv.alneto.alneto.activity.setting.ZhuXiaoActivity;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.web.CustomWebActivity;
import tv.alneto.alneto.bean.AIBean;
import tv.alneto.alneto.bean.AIMessageBean;
import tv.alneto.alneto.dialog.pay.PayListAIDialog;

/**
 * Drives the chat screen end to end. Rows are read from the adapter's data, and views are used
 * only where a row's own widgets must be tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatJobTest extends AppTestBase {

    /**
     * Reassigned whenever the page is reopened, so the helpers always read the fragment currently
     * on screen.
     */
    private AIFragment chat;

    /** The standalone AI page as the novel tab opens it. */
    private AIFragment openChat(MainActivity home) {
        // Returns only once the last row is a welcome row ("100"). Every test therefore starts
        // from a settled list with the welcome at the bottom, even when older history sits above
        // it.
        AIActivity.start2(home);
        AIActivity ai = follow(home, AIActivity.class);
        // The fragment and then its adapter's data arrive asynchronously, so each needs its own
        // wait before it can be read.
        waitFor(() -> ai.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        AIFragment f = (AIFragment) ai.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = f.getView().findViewById(R.id.ai_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && "100".equals(((AIMultiAdapter) list.getAdapter()).getData().get(list.getAdapter().getItemCount() - 1).messageType));
        return f;
    }

    /**
     * Reads the live adapter data, so the result grows as replies arrive. Call it again rather
     * than keeping the list.
     */
    private List<AIBean> rows() {
        return ((AIMultiAdapter) ((RecyclerView) chat.getView().findViewById(R.id.ai_recycler_view)).getAdapter()).getData();
    }

    private View row(int position) {
        RecyclerView list = chat.getView().findViewById(R.id.ai_recycler_view);
        // A RecyclerView only binds rows near the screen, so without the scroll an off-screen
        // position has no view holder.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last row once the loading row is gone: the reply, or the user's message when it failed. */
    private AIBean answered() {
        // "-1" marks the loading row, and while it is last the answer has not come. The list must
        // not be empty, or get(-1) throws.
        waitFor(() -> !"-1".equals(rows().get(rows().size() - 1).messageType));
        return rows().get(rows().size() - 1);
    }

    private AIBean send(String text) {
        int before = rows().size();
        pause(510); // the send button ignores taps within 500 ms
        ((EditText) chat.getView().findViewById(R.id.ai_input_edit)).setText(text);
        chat.getView().findViewById(R.id.btn_send).performClick();
        // The user's row must be appended at index before as soon as the click returns, before any
        // answer.
        AIBean user = rows().get(before);
        assertEquals("1", user.messageType);
        assertEquals(text, user.message.message);
        return answered();
    }

    @Test
    public void welcomeTopicsThenMessageGetsReply() {
        chat = openChat(start());
        AIBean welcome = rows().get(0);
        assertEquals("100", welcome.messageType);
        // The welcome row carries five topics.
        assertEquals(5, welcome.message.messageListResp.size());
        View input = chat.getView().findViewById(R.id.ai_input_edit), sendButton = chat.getView().findViewById(R.id.btn_send);
        assertTrue(input.isShown() && input.getWidth() > 0); // it can be typed into
        assertEquals(View.GONE, sendButton.getVisibility()); // nothing to send while the input is empty
        AIBean reply = send("any romance?");
        // The input is cleared once sent, and an empty input hides the send button.
        assertEquals(View.GONE, sendButton.getVisibility()); // the input is cleared once sent
        assertEquals("101", reply.messageType);
        assertEquals(2, reply.message.seriesJumpList.size());
    }

    @Test
    public void topicClickRetryAfterFailedSendAndHistoryOnReturn() throws java.io.IOException {
        MainActivity home = start();
        chat = openChat(home);
        RecyclerView topics = row(0).findViewById(R.id.rv);
        waitFor(() -> topics.getChildCount() > 0);
        TextView topic = topics.getChildAt(0).findViewById(R.id.textView);
        topic.performClick();
        AIBean answer = answered();
        // A topic's text is sent as the user's message, so it sits just above the answer.
        assertEquals(topic.getText().toString(), rows().get(rows().size() - 2).message.message);
        assertTrue("101".equals(answer.messageType) || "102".equals(answer.messageType));

        UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, "http://127.0.0.1:9/"); // the server is out of reach
        AIBean failed = send("any romance?");
        // With the server out of reach there is no reply row, and answered() returns the user's
        // own row marked failed.
        assertTrue(failed.isFailed);
        View retry = row(rows().indexOf(failed)).findViewById(R.id.vRetry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // Restored before the retry, or the retry fails the same way.
        UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, backendUrl());
        retry.performClick();
        AIBean reply = answered();
        assertEquals(2, reply.message.seriesJumpList.size());
        // The retry resends the same text rather than adding a new message, and no row stays
        // failed.
        assertEquals("any romance?", rows().get(rows().size() - 2).message.message);
        assertFalse(rows().stream().anyMatch(r -> r.isFailed));

        // leave the page and come back: the conversation is read back from the cache
        chat.getView().findViewById(R.id.backImageView).performClick();
        assertTrue(chat.getActivity().isFinishing());
        // rows() still reads the old fragment here, so kept counts the conversation as it was when
        // the page was left.
        int kept = rows().size();
        chat = openChat(home);
        assertEquals(kept + 1, rows().size()); // and a new welcome below it
        // kept - 2 is the retried message, since the last two kept rows were it and its reply.
        assertEquals("any romance?", rows().get(kept - 2).message.message);
    }

    @Test
    public void outOfFreeChatsAndCoinsOpensPayList() {
        chat = openChat(start());
        // 3 free chats, then 5 coins a chat from the new guest's 50
        for (int i = 0; i < 13; i++) {
            // 13 chats = 3 free + 50 / 5 paid. Each must succeed before the fourteenth is refused.
            assertFalse(send("hello " + i).isFailed);
        }
        AIBean last = send("hello");
        // The refusal comes back as a reply with "no_free_tips" in jumpUrl, and the user's message
        // above it is marked failed.
        assertEquals("no_free_tips", last.message.jumpUrl);
        assertTrue(rows().get(rows().size() - 2).isFailed);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayListAIDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 50 coins − 10 paid chats × 5 = 0.
        assertEquals("Your balance: 0 coins", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_topup_current_coins)).getText().toString());
    }

    @Test
    public void jumpLinkIdsOpenTheirScreens() {
        MainActivity home = start();
        // Each jump id is paired with the screen it opens. A null screen means the system's
        // notification settings are expected instead.
        Object[][] targets = {{"1", TopUpListActivity.class}, {"2", RewardsActivity.class}, {"3", GameActivity.class},
                {"4", MyWalletActivity.class}, {"5", LoginActivity.class}, {"6", VipActivity.class}, {"9", LngActivity.class},
                {"10", ZhuXiaoActivity.class}, {"11", CustomWebActivity.class}, {"12", CustomWebActivity.class},
                {"14", CustomWebActivity.class}, {"15", SettingActivity.class}, {"18", RecordListActivity.class},
                {"19", RecordListActivity.class}, {"20", DownloadListActivity.class}, {"21", MyWalletRecordListActivity.class},
                {"24", MyWalletRecordListActivity.class}, {"8", null}};
        AiJumpLinkProvider links = new AiJumpLinkProvider(home, null);
        for (Object[] target : targets) {
            AIBean bean = new AIBean();
            bean.messageType = "101";
            bean.message = new AIMessageBean();
            bean.message.jumpType = "3";
            bean.message.jumpUrl = (String) target[0];
            bean.message.promptWw = "open";
            // A fresh holder for each id, so spans left from the previous id cannot be clicked by
            // mistake.
            BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(home).inflate(R.layout.ai_item_view_content, null));
            links.convert(holder, bean);
            // convert must render at least one ClickableSpan for this bean, or the [0] below
            // throws.
            TextView text = holder.getView(R.id.tvContent);
            ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
            if (target[1] == null) { // push settings: the system's notification page for this app
                Intent push = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
                assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, push.getAction());
            } else {
                Activity screen = follow(home, (Class<? extends Activity>) target[1]);
                // The id is the failure message, so a broken mapping names its id.
                assertFalse((String) target[0], screen.isFinishing());
            }
        }
    }
}
