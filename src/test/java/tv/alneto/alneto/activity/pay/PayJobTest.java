package tv.alneto.alneto.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.billing.BillingManager;
import app.dialog2.HelpDialog;
import app.popup.RetainDialog;
import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.ai.AIActivity;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.mine.MineFragment;
import tv.alneto.alneto.activity.pay.qa.QAActivity;
import tv.alneto.alneto.activity.pay.record.MyWalletRecordListActivity;
import tv.alneto.alneto.activity.pay.record.MyWalletRecordListFragment;
import tv.alneto.alneto.activity.pay.record.MyWalletRecordListFragment2;
import tv.alneto.alneto.activity.pay.topup.TopUpListActivity;
import tv.alneto.alneto.activity.pay.vip.VipActivity;
import tv.alneto.alneto.activity.pay.wallet.MyWalletActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.bean.PayRecordBean;
import tv.alneto.alneto.bean.event.EventOnPurchaseFailOrError;
import tv.alneto.alneto.dialog.pay.PayListVipOnlyDialog;

/**
 * Billing never connects under this runner, so every attempt that reaches it ends in
 * EventOnPurchaseFailOrError. Counting those events shows which steps reached billing.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest extends AppTestBase {
    private MainActivity main;
    private int billingFailures;

    /** Play Billing gave no purchase: it never connects here (unpaid). */
    @Subscribe
    public void onBillingFailed(EventOnPurchaseFailOrError e) {
        // Each event counts once, so a test can assert exactly how many steps reached billing.
        billingFailures++;
    }

    @After
    public void stopListening() {
        // The default bus is process-wide. Without this, subscribers from earlier tests would stay
        // registered and the count would be wrong.
        EventBus.getDefault().unregister(this);
    }

    /** From the start, the profile tab's entry, then the screen it opens. */
    private <T extends Activity> T fromProfile(int entry, Class<T> type) {
        // Registered before start, so no failure event from startup or later steps is missed.
        EventBus.getDefault().register(this);
        main = start();
        main.switchTab(3);
        waitFor(() -> main.getCurrentFragment() instanceof MineFragment && main.getCurrentFragment().getView() != null);
        main.findViewById(entry).performClick();
        return follow(main, type);
    }

    private static RecyclerView list(Activity a, int id, int size) {
        RecyclerView rv = a.findViewById(id);
        // Waits for an exact item count, so it also checks the number of products.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == size);
        return rv;
    }

    /**
     * Clicks the first ClickableSpan in the text, and throws if there is none.
     */
    private static void tapLink(TextView text) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void topUpPreOrderUnpaidFailedPreOrderStopsRetainOnLeave() {
        TopUpListActivity top = fromProfile(R.id.top_up_button, TopUpListActivity.class);
        list(top, R.id.top_up_rv_products, 3);
        // rule: a failed pre-order (a product the server does not sell) never reaches billing
        BillingManager.purchase(top, "inapp", "wallet", "coins_gone", "p404", "", "", "");
        // Only this VIP tap may reach billing. If the failed pre-order above had reached it too,
        // the count would be 2.
        list(top, R.id.top_up_rv_vip_products, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> billingFailures > 0);
        // Gives a late second event time to arrive before the count is checked.
        pause(1000);
        assertEquals(1, billingFailures);

        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS); // the float settles a second after resume
        top.findViewById(R.id.iv_back).performClick();
        // Leaving the top-up screen once the float has settled offers a retain dialog.
        assertTrue(getLatestDialog() instanceof RetainDialog);
        getLatestDialog().findViewById(R.id.subsBuy).performClick(); // the offer is pre-ordered, then unpaid too
        waitFor(() -> billingFailures == 2);
        getLatestDialog().findViewById(R.id.subsclose).performClick();
        // Closing the retain dialog finishes the screen.
        assertTrue(top.isFinishing());
        main.findViewById(R.id.wallet_layout).performClick();
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, wallet.bindingView.customerServiceView.getVisibility()); // the offer's countdown
        assertTrue(wallet.bindingView.textCountdown.getText().toString().matches(".*\\d.*"));
    }

    @Test
    public void vipSubscribeUnpaidPurchaseServerRejectsPaidOneShowsSubscribed() throws Exception {
        VipActivity vip = fromProfile(R.id.vip_layout, VipActivity.class);
        list(vip, R.id.vip_recycler_view, 2);
        TextView status = vip.findViewById(R.id.vip_subscribe_status);
        String notSubscribed = vip.getString(R.string.str_user_non_subscription);
        waitFor(() -> notSubscribed.equals(status.getText().toString()));
        vip.findViewById(R.id.tv_subscribe_btn).performClick();
        waitFor(() -> billingFailures == 1);
        // rule: Play Billing reports a purchase through the listener GooglePayManager gives its client
        String token = purchased("vip_month", "GP1"); // an order nothing marked paid
        // Unfinished orders are kept in MMKV under uid + "consume", as a string that contains each
        // token.
        String kept = UtilsUser.getUserInfo().uid + "consume";
        assertTrue(MmkvUtils.decodeString(kept).contains(token));

        pause(2100); // a kept order is reported again once its time key has passed
        vip.findViewById(R.id.tv_restore_btn).performClick();
        // googleCompleteOrder refused it; no failed completion was stored before
        waitFor(() -> showedToast(vip.getString(R.string.mkv_recharge_tip)) && showedToast(vip.getString(R.string.purchase_records)));
        assertFalse(showedToast(vip.getString(R.string.recharge_success)));
        // A refused order stays kept, so the next restore reports it again.
        assertTrue(MmkvUtils.decodeString(kept).contains(token));
        assertEquals(notSubscribed, status.getText().toString());

        String paid = paid("vip_month"); // the test marks the subscribe tap's pre-order paid
        pause(2100);
        vip.findViewById(R.id.tv_restore_btn).performClick();
        waitFor(() -> vip.getString(R.string.str_user_be_subscribing).equals(status.getText().toString()));
        assertTrue(showedToast(vip.getString(R.string.recharge_success)));
        // Once the order is completed, its token is removed from the kept string.
        assertFalse(MmkvUtils.decodeString(kept).contains(paid));
        // the wallet's VIP record shows the product bought, at its price
        main.findViewById(R.id.wallet_layout).performClick();
        RecyclerView rows = ((MyWalletRecordListFragment) records(follow(main, MyWalletActivity.class), R.id.layout_record_vip)).bindingView.list;
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Monthly VIP", ((TextView) row.findViewById(R.id.wallet_record_date)).getText().toString());
        assertEquals("$14.99", ((TextView) row.findViewById(R.id.wallet_record_amount)).getText().toString());
    }

    @Test
    public void playerVipOnlySheetBuysUnpaidAndHelpLeadsToQa() {
        EventBus.getDefault().register(this);
        main = start();
        VideoListActivity.launch(main, "1001", "DiscoverPage");
        VideoListActivity player = follow(main, VideoListActivity.class);
        // The tap is repeated on every poll, since a tap made before the products load does not
        // show the sheet.
        waitFor(() -> { // a non-subscriber's download button, once the products are in
            player.findViewById(R.id.btn_download).performClick();
            return getLatestDialog() instanceof PayListVipOnlyDialog;
        });
        RecyclerView vips = getLatestDialog().findViewById(R.id.recycler_view_vip);
        assertEquals(2, vips.getAdapter().getItemCount());
        waitFor(() -> vips.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the second VIP product.
        vips.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> billingFailures == 1);
        getLatestDialog().findViewById(R.id.help_button).performClick();
        assertTrue(getLatestDialog() instanceof HelpDialog);
        // The terms link in the help dialog leads to the QA screen.
        tapLink(getLatestDialog().findViewById(R.id.btn_jump_terms));
        follow(player, QAActivity.class);
    }

    private Object records(MyWalletActivity wallet, int row) {
        wallet.findViewById(row).performClick();
        MyWalletRecordListActivity a = follow(wallet, MyWalletRecordListActivity.class);
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void walletBalanceTopUpRecordListsAndPaging() throws Exception {
        MyWalletActivity wallet = fromProfile(R.id.wallet_layout, MyWalletActivity.class);
        TextView coins = main.findViewById(R.id.coins_text); // the profile's balance from the same user page
        // The profile and the wallet must show the same balance.
        waitFor(() -> coins.length() > 0 && coins.getText().toString().equals(wallet.bindingView.textCoins.getText().toString()));
        wallet.findViewById(R.id.tv_top_up).performClick();
        TopUpListActivity top = follow(wallet, TopUpListActivity.class);
        list(top, R.id.top_up_rv_products, 3).findViewHolderForAdapterPosition(1).itemView.performClick(); // 500 coins + 50 bonus
        paid("coins_500"); // the test marks its pre-order paid
        pause(2100); // reported once its time key has passed
        top.findViewById(R.id.purchase_buy_refresh).performClick();
        // Coins show 550 (500 bought + 50 bonus), and the bonus alone shows 50.
        waitFor(() -> "550".equals(wallet.bindingView.textCoins.getText().toString()) && "50".equals(wallet.bindingView.textBonus.getText().toString()));
        MyWalletRecordListFragment topUps = (MyWalletRecordListFragment) records(wallet, R.id.layout_record_topup);
        BaseQuickAdapter<?, ?> topUpRows = (BaseQuickAdapter<?, ?>) topUps.bindingView.list.getAdapter();
        waitFor(() -> topUpRows.getData().size() == 1);
        // The top-up record holds the 500 coins bought, without the bonus.
        assertEquals(500, ((PayRecordBean.PayRecordItemBean) topUpRows.getData().get(0)).coins);
        assertTrue(records(wallet, R.id.layout_record_bonus) instanceof MyWalletRecordListFragment);
        // a guest has no VIP
        MyWalletRecordListFragment vip = (MyWalletRecordListFragment) records(wallet, R.id.layout_record_vip);
        waitFor(() -> vip.bindingView.lytEmpty.getVisibility() == View.VISIBLE);

        // rule, paging; a chat past the free ones is paid, leaving a purchase record if there is none
        AIActivity.start2(main);
        AIActivity ai = follow(main, AIActivity.class);
        waitFor(() -> ai.findViewById(R.id.ai_recycler_view) != null);
        RecyclerView chat = ai.findViewById(R.id.ai_recycler_view);
        MyWalletRecordListFragment2 f = (MyWalletRecordListFragment2) records(wallet, R.id.layout_record_purchase);
        RecyclerView rv = f.bindingView.recyclerView;
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // At most four rounds, each sending one chat and reloading the purchase list. The free
        // chats leave no record, so the loop stops at the first paid one.
        for (int i = 0; i < 4; i++) {
            pause(1000); // the list's answer
            if (!rows.getData().isEmpty()) break;
            int before = chat.getAdapter().getItemCount();
            ((EditText) ai.findViewById(R.id.ai_input_edit)).setText("hello");
            ai.findViewById(R.id.btn_send).performClick();
            // More than before + 1: the user's row plus at least one more row after it.
            waitFor(() -> chat.getAdapter().getItemCount() > before + 1);
            f.loadData(false);
        }
        Runnable scrollToEnd = () -> waitFor(() -> { // the last row asks for the next page; an empty one ends
            rv.scrollToPosition(rows.getItemCount() - 1);
            return rows.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        scrollToEnd.run();
        int n = rows.getData().size();
        // A chat costs 5, taken from the 50 bonus before any coins.
        assertTrue(n > 0);
        // the top-up's bonus is spent first
        assertEquals("-5 Bonus", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wallet_record2_amount)).getText().toString());
        // Refreshing and paging again must give the same count, so a refresh replaces the rows
        // rather than appending to them.
        f.loadData(false); // pull to refresh
        pause(1500);
        scrollToEnd.run();
        assertEquals(n, rows.getData().size());

        // With no active network, a newly opened record list shows its error page instead of
        // loading.
        shadowOf(wallet.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); // offline
        MyWalletRecordListFragment offline = (MyWalletRecordListFragment) records(wallet, R.id.layout_record_topup);
        assertEquals(View.VISIBLE, offline.bindingView.netErrorPage.getVisibility());
    }
}
