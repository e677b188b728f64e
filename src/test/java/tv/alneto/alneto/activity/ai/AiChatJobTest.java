package tv.alneto.alneto.activity.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.bean.AIBean;
import tv.alneto.alneto.dialog.pay.PayListAIDialog;

@RunWith(RobolectricTestRunner.class)
public class AiChatJobTest extends AppTestBase {

    private AIFragment chat;

    /** Guest login through the start screen, then the standalone AI page as the novel tab opens it. */
    private AIFragment openChat() {
        MainActivity home = start();
        AIActivity.start2(home);
        AIActivity ai = follow(home, AIActivity.class);
        waitFor(() -> ai.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        AIFragment f = (AIFragment) ai.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = f.getView().findViewById(R.id.ai_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return f;
    }

    private List<AIBean> rows() {
        return ((AIMultiAdapter) ((RecyclerView) chat.getView().findViewById(R.id.ai_recycler_view)).getAdapter()).getData();
    }

    private AIBean send(String text) {
        int before = rows().size();
        long tapAllowed = System.currentTimeMillis() + 510; // the send button ignores taps within 500 ms
        waitFor(() -> System.currentTimeMillis() > tapAllowed);
        ((EditText) chat.getView().findViewById(R.id.ai_input_edit)).setText(text);
        chat.getView().findViewById(R.id.btn_send).performClick();
        AIBean user = rows().get(before);
        assertEquals("1", user.messageType);
        assertEquals(text, user.message.message);
        waitFor(() -> rows().size() > before + 1 && !"-1".equals(rows().get(rows().size() - 1).messageType));
        return rows().get(rows().size() - 1);
    }

    @Test
    public void welcomeTopicsThenMessageGetsReply() {
        chat = openChat();
        AIBean welcome = rows().get(0);
        assertEquals("100", welcome.messageType);
        assertEquals(5, welcome.message.messageListResp.size());
        AIBean reply = send("any romance?");
        assertEquals("101", reply.messageType);
        assertEquals(2, reply.message.seriesJumpList.size());
    }

    @Test
    public void outOfFreeChatsAndCoinsOpensPayList() {
        chat = openChat();
        // 3 free chats, then 5 coins a chat from the guest's 50 (the same device may have chatted or spent coins in another test)
        int sent = 0;
        AIBean last;
        do {
            last = send("hello");
            sent++;
        } while (!"no_free_tips".equals(last.message.jumpUrl) && sent < 20);
        assertEquals("no_free_tips", last.message.jumpUrl);
        assertTrue(rows().get(rows().size() - 2).isFailed);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayListAIDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
