/*
 * Binds a chat reply row. Depending on jumpType, its text either sits above a list of series jump
 * items or becomes one underlined clickable link. When jumpType is "1", the prompt is plain text
 * and seriesJumpList fills a vertical list. For any other jumpType, the whole prompt is a single
 * click span. A tap uses the jumpType and jumpUrl captured at bind time to open a web page, post
 * an EventBus event for the host screen, or open an in-app screen. The list adapter is set on
 * every bind and is empty in the link case, so a recycled row drops its old items.
 */
package app.ai.provider;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.AiChatListener;
import org.greenrobot.eventbus.EventBus;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.ai.provider.sub.AiItemClickListAdapter;
import tv.alneto.alneto.activity.cache.download.DownloadListActivity;
import tv.alneto.alneto.activity.game.GameActivity;
import tv.alneto.alneto.activity.main.record.RecordListActivity;
import tv.alneto.alneto.activity.main.rewards.RewardsActivity;
import tv.alneto.alneto.activity.pay.record.MyWalletRecordListActivity;
import tv.alneto.alneto.activity.pay.topup.TopUpListActivity;
import tv.alneto.alneto.activity.pay.vip.VipActivity;
import tv.alneto.alneto.activity.pay.wallet.MyWalletActivity;
import tv.alneto.alneto.activity.setting.LngActivity;
import tv.alneto.alneto.activity.setting.SettingActivity;
import tv.alneto.alneto.activity.setting.ZhuXiaoActivity;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.SpannableStringUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.base.utils.UtilsNotifications;
import tv.alneto.alneto.base.web.CustomWebActivity;
import tv.alneto.alneto.bean.AIBean;
import tv.alneto.alneto.bean.AIMessageBean;
import tv.alneto.alneto.bean.AIMessageTipsBean;
import tv.alneto.alneto.bean.event.EventAIFailedClick;
import tv.alneto.alneto.bean.event.EventShowAIPayDialog;
import tv.alneto.alneto.db.UtilsEvent;

public class AiJumpLinkProvider extends BaseItemProvider {

    BaseActivity activity;
    AiChatListener listener;

    public AiJumpLinkProvider(BaseActivity activity, AiChatListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemViewType() {
        // View type key for jump-link rows. It must stay unique among the providers registered on
        // the same adapter.
        return 101;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ai_item_view_content;
    }

    public void bind(BaseViewHolder helper, AIBean data) {
        try {
            // A null message or any other binding failure is printed and swallowed, and the row
            // keeps its previous state.
            bindContent(helper, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindContent(BaseViewHolder helper, AIBean data) {
        TextView tvContent = helper.getView(R.id.tvContent);
        RecyclerView rv = helper.getView(R.id.rv);
        // A new vertical layout manager is set on every bind, but the list only gets items in the
        // jumpType "1" case.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        AIMessageBean messageBean = data.message;
        // Read once here and captured by the click span below, so a tap always acts on the values
        // from this row's latest bind.
        String jumpType = messageBean.jumpType;
        String jumpUrl = messageBean.jumpUrl;
        List<AIMessageTipsBean> seriesJumpList = new ArrayList<>();
        if ("1".equalsIgnoreCase(jumpType)) {
            tvContent.setText(UtilsApp.getStrShowText(data.message.promptWw).trim());
            // With series items, the text stretches to full width above the list. Without them, it
            // wraps its content. The width is set in both cases because a recycled holder keeps
            // its old layout params.
            if (UtilsApp.isListNotNull(data.message.seriesJumpList)) {
                seriesJumpList.addAll(data.message.seriesJumpList);
                tvContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                tvContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            // Taps reach the click span only through a movement method. Without it, the link text
            // would not respond.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(UtilsApp.getStrShowText(data.message.promptWw).trim());
            // The whole prompt becomes one white, underlined, clickable span, not a separate link
            // per word.
            builder.setForegroundColor(Color.parseColor("#ffffff"));
            builder.setUnderline();
            builder.setClickSpan(new SpannableStringUtils.NoLineClickSpan() {
                @Override
                public void onClick(View widget) {
                    // jumpType "2" opens jumpUrl in the web page, "3" maps jumpUrl to an in-app action
                    switch (jumpType == null ? "" : jumpType) {
                        case "2":
                            // jumpUrl is passed unchanged to the in-app web screen.
                            CustomWebActivity.start(activity, jumpUrl, true);
                            break;
                        case "3":
                            // Here jumpUrl is an action code rather than an address. A code with
                            // no case, such as "25", matches nothing and the tap does nothing.
                            switch (jumpUrl) {
                                // Posted through EventBus so the hosting screen, not this row, decides
                                // how to show the pay dialog.
                                case "no_free_tips":
                                    EventBus.getDefault().post(new EventShowAIPayDialog());
                                    break;
                                case "msg_failed":
                                    EventAIFailedClick eventAIFailedClick = new EventAIFailedClick();
                                    // Copies this row's aIBeanFailed reference onto the event, so
                                    // the subscriber receives the bean attached to this row.
                                    eventAIFailedClick.aIBeanFailed = data.aIBeanFailed;
                                    EventBus.getDefault().post(eventAIFailedClick);
                                    break;

                                case "1": {
                                    TopUpListActivity.start(activity);
                                    // The screen is launched first, then an analytics event is
                                    // logged with page_name set to AIChatPage. Cases "2" and "5"
                                    // follow the same pattern with their own event names.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("page_name", "AIChatPage");
                                    UtilsEvent.event(UtilsEvent.profile_topup_click, UtilsEvent.profile_topup_click_cn, map);
                                }
                                break;
                                case "2": {
                                    RewardsActivity.start(activity);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("page_name", "AIChatPage");
                                    UtilsEvent.event(UtilsEvent.reward_entrence_click, UtilsEvent.reward_entrence_click_cn, map);
                                }


                                break;
                                case "3":
                                    GameActivity.launch(activity);
                                    break;
                                case "4":
                                    MyWalletActivity.launch(activity);
                                    break;
                                case "5": {
                                    UtilsLogin.toLogin(activity);
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("page_name", "AIChatPage");
                                    UtilsEvent.event(UtilsEvent.profile_login_click, UtilsEvent.profile_login_click_cn, map);
                                }
                                break;
                                case "6":
                                    VipActivity.start(activity);
                                    break;
                                case "7":
                                    UtilsCommon.sendEmail(activity);
                                    break;
                                case "8":
                                    UtilsNotifications.openPush(activity);
                                    break;
                                case "9":
                                    LngActivity.open(activity);
                                    break;
                                case "10":
                                    ZhuXiaoActivity.start(activity);
                                    break;
                                case "11":
                                    CustomWebActivity.start(activity, "https://www.dramaapp.example/termsofservice", true);
                                    break;
                                case "12":
                                    CustomWebActivity.start(activity, "https://www.dramaapp.example/privacypolicy", true);
                                    break;
                                case "13": {
                                    String url = "https://www.facebook.com/profile.php?id=100000000000000";
                                    // Opens the external profile page with a plain ACTION_VIEW
                                    // intent, so whichever installed app handles that link takes
                                    // it.
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    activity.startActivity(intent);
                                }
                                break;
                                case "14": {
                                    // Passes the about-us string resource to the web screen in
                                    // place of a jumpUrl.
                                    CustomWebActivity.start(activity, activity.getString(R.string.txt_about_us), true);
                                }
                                break;
                                case "15":
                                // Codes 15, 16 and 17 all open the same settings screen.
                                case "16":
                                case "17":
                                    SettingActivity.open(activity);
                                    break;
                                case "18":
                                    // Codes 18 and 19 open the same record list screen, passing 0
                                    // and 1 respectively.
                                    RecordListActivity.start(activity, 0);
                                    break;
                                case "19":
                                    RecordListActivity.start(activity, 1);
                                    break;
                                case "20":
                                    DownloadListActivity.launch(activity);
                                    break;
                                case "21":
                                    // Codes 21 to 24 open the wallet record list with types 1 to 4
                                    // in order. For example, "23" passes 3.
                                    MyWalletRecordListActivity.launchWithType(activity, 1);
                                    break;
                                case "22":
                                    MyWalletRecordListActivity.launchWithType(activity, 2);
                                    break;
                                case "23":
                                    MyWalletRecordListActivity.launchWithType(activity, 3);
                                    break;
                                case "24":
                                    MyWalletRecordListActivity.launchWithType(activity, 4);
                                    break;
                            }

                            break;

                    }
                }
            });
            // create() builds the styled text only after the color, underline and click span have
            // been set.
            tvContent.setText(builder.create());
            // Link text wraps its content, which also resets any full width left over from a
            // recycled jumpType "1" row.
            tvContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Built in both branches. For link rows the list is empty, which clears any items a
        // recycled holder showed before.
        AiItemClickListAdapter adapter = new AiItemClickListAdapter(activity, seriesJumpList);
        rv.setAdapter(adapter);

    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        AIBean data = (AIBean) o;
        bind(helper, data);
    }
}
