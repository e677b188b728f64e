package tv.alneto.alneto.activity.main.mine;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chapter.ChapterManager;
import app.login.ProfileLoginDialog;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.cache.download.DownloadListActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.main.record.RecordListActivity;
import tv.alneto.alneto.activity.main.rewards.RewardsActivity;
import tv.alneto.alneto.activity.pay.topup.TopUpListActivity;
import tv.alneto.alneto.activity.pay.vip.VipActivity;
import tv.alneto.alneto.activity.pay.wallet.MyWalletActivity;
import tv.alneto.alneto.activity.setting.LngActivity;
import tv.alneto.alneto.activity.setting.SettingActivity;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsLogin;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.bean.UserInfo;
import tv.alneto.alneto.bean.UserPageBean;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.databinding.FragmentMineBinding;
import tv.alneto.alneto.db.UtilsEvent;

/**
 * Profile tab (tab 3): the user, wallet (coins, bonus), VIP state and watch records from
 * userPageV2, plus the entries to records, downloads, rewards, language and settings. Guests get
 * the login popup when they tap their name.
 */
public class MineFragment extends BaseFragment<MainViewModel, FragmentMineBinding> implements View.OnClickListener {
    String pageName = "ProfilePage";
    /**
     * The record adapter shows this same list and the record click reads it by position, so
     * bindUserPage refills it in place instead of replacing it.
     */
    List<HomeItemBean> records = new ArrayList<>();
    MyRecordItemAdapter recordAdapter;
    ProfileLoginDialog loginDialog;

    /**
     * Menu rows in the order openMenu switches on: my list, history, downloads, rewards, wallet,
     * language, settings.
     */
    static final List<Integer> MENU = Arrays.asList(R.string.my_list, R.string.record, R.string.str_download,
            R.string.str_earn_rewards, R.string.str_my_wallet, R.string.switch_lng, R.string.str_settings);

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_mine;
    }

    @Override
    public void init() {
        // init can run again while this instance is still registered, and EventBus throws on a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindingView.userLayout.setOnClickListener(this);
        bindingView.settingImage.setOnClickListener(this);
        bindingView.walletLayout.setOnClickListener(this);
        bindingView.topUpButton.setOnClickListener(this);
        bindingView.vipLayout.setOnClickListener(this);
        bindingView.recordTitleText.setOnClickListener(this);

        // Three covers per row: record items fill the width they are given.
        bindingView.recordRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        bindingView.recordRecyclerView.setNestedScrollingEnabled(false);
        recordAdapter = new MyRecordItemAdapter(getActivity(), records);
        bindingView.recordRecyclerView.setAdapter(recordAdapter);
        // The position indexes records, the list the adapter displays.
        recordAdapter.setOnItemClickListener((a, view, position) -> openRecord(view, records.get(position)));

        bindingView.menuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bindingView.menuRecyclerView.setNestedScrollingEnabled(false);
        // The adapter gets a copy because MENU comes from Arrays.asList and cannot grow or shrink.
        BaseQuickAdapter<Integer, BaseViewHolder> menuAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.po_item_app_lng, new ArrayList<>(MENU)) {
            @Override
            protected void convert(BaseViewHolder holder, Integer title) {
                holder.setText(R.id.title, getString(title));
            }
        };
        bindingView.menuRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((a, view, position) -> {
            // check returns true for a tap that is too soon after the last one, so that tap is
            // dropped.
            if (!UtilsAntiShake.check(view)) openMenu(position);
        });

        // The steps run in this order so the user row shows at once, the cached page fills in
        // next, and the network result then overwrites both the screen and the cache.
        bindUser();
        loadCache();
        loadUserPage();
    }

    /**
     * The uid is part of the key, so each account has its own cached page and a login switches to
     * a new key.
     */
    private String cacheKey() {
        return "KEY_CACHE_GET_USER_PAGE" + UtilsUser.getUserInfo().uid;
    }

    private void bindUser() {
        UserInfo user = UtilsUser.getUserInfo();
        if (UtilsUser.isGuest()) {
            bindingView.nameText.setText(getString(R.string.login_click));
        } else {
            bindingView.nameText.setText(UtilsApp.getStrShowText(user.nickName));
        }
        bindingView.idText.setText("ID: " + UtilsApp.getStrShowText(user.uid));
        if (UtilsApp.isNotNullString(user.avatarImageUrl)) {
            UtilsGlide.load(getActivity(), user.avatarImageUrl, bindingView.headImage);
        } else {
            bindingView.headImage.setImageResource(R.drawable.icon_app_head_default);
        }
    }

    /**
     * An unreadable cache is ignored, and loadUserPage still refreshes from the network.
     */
    private void loadCache() {
        try {
            Object cache = UtilsCache.getCache(cacheKey(), UserPageBean.class);
            if (cache != null) {
                bindUserPage((UserPageBean) cache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadUserPage() {
        BaseForm form = new BaseForm();
        form.addParam("watchHistoryFlag", true);
        viewModel.loadUserPage(getActivity(), form.toJson(), new CusObserver<BaseResultBean<UserPageBean>>() {
            @Override
            public void onNext(BaseResultBean<UserPageBean> result) {
                // A failed or empty response leaves the current screen and the cache as they are.
                if (result.isSuccess() && result.data != null) {
                    bindUserPage(result.data);
                    UtilsCache.setCache(cacheKey(), result.data);
                }
            }
        });
    }

    private void bindUserPage(UserPageBean page) {
        // These defaults apply when the wallet is missing or a field is empty: "0" coins, "0"
        // bonus and not subscribed.
        String coins = "0";
        String bonus = "0";
        boolean subscribed = false;
        if (page.userWalletResp != null) {
            if (UtilsApp.isNotNullString(page.userWalletResp.coins)) coins = page.userWalletResp.coins;
            if (UtilsApp.isNotNullString(page.userWalletResp.bonus)) bonus = page.userWalletResp.bonus;
            subscribed = page.userWalletResp.subscribeFlag;
            // The app-wide copies take the raw values, which may be empty, not the "0" shown on
            // screen.
            UtilsApp.userCoinsAPP = page.userWalletResp.coins;
            UtilsApp.userBonusAPP = page.userWalletResp.bonus;
        }
        bindingView.coinsText.setText(coins);
        bindingView.bonusText.setText(bonus);
        bindingView.vipStatusText.setText(getString(subscribed ? R.string.str_user_be_subscribing : R.string.str_user_non_subscription));

        // An empty or missing watchListResp clears the list, and the record section is then
        // hidden.
        records.clear();
        if (UtilsApp.isListNotNull(page.watchListResp)) {
            records.addAll(page.watchListResp);
        }
        recordAdapter.setList(records);
        bindingView.recordLayout.setVisibility(UtilsApp.isListNull(records) ? View.GONE : View.VISIBLE);
    }

    private void openRecord(View view, HomeItemBean item) {
        if (UtilsAntiShake.check(view)) return;
        // Novels open in the chapter reader with seriesId parsed to a long; every other source
        // opens as a video list.
        if (UtilsConstant.contentSourceNovel == item.contentSource) {
            ChapterManager.getInstance().openBook(getActivity(), UtilsApp.getLongByString(item.seriesId), pageName);
        } else {
            VideoListActivity.launch(getActivity(), item.seriesId, pageName);
        }
    }

    /**
     * Cases follow the order of MENU; any position past 5 opens settings.
     */
    private void openMenu(int position) {
        switch (position) {
            case 0:
                RecordListActivity.start(getActivity(), 0);
                break;
            case 1:
                RecordListActivity.start(getActivity(), 1);
                break;
            case 2:
                DownloadListActivity.launch(getActivity());
                break;
            case 3:
                RewardsActivity.start(getActivity());
                break;
            case 4:
                MyWalletActivity.launch(getActivity());
                break;
            case 5:
                LngActivity.open(getActivity());
                break;
            default:
                SettingActivity.open(getActivity());
                break;
        }
    }

    /**
     * The dialog is built once and reused; both login buttons close it and open the same login
     * screen.
     */
    private void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new ProfileLoginDialog(getActivity());
        }
        loginDialog.showLoginPopup(pageName, null, new ProfileLoginDialog.ProfileLoginListener() {
            @Override
            public void onFacebookLogin() {
                loginDialog.dismissSafely();
                UtilsLogin.toLogin(getActivity());
            }

            @Override
            public void onGoogleLogin() {
                loginDialog.dismissSafely();
                UtilsLogin.toLogin(getActivity());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (UtilsAntiShake.check(v)) return;
        int vid = v.getId();
        Map<String, Object> param = new HashMap<>();
        param.put("page_name", pageName);
        if (R.id.user_layout == vid) {
            // A signed-in user tapping the user row gets no action.
            if (UtilsUser.isGuest()) {
                showLoginDialog();
                UtilsEvent.event(UtilsEvent.profile_login_click, UtilsEvent.profile_login_click_cn, param);
            }
        } else if (R.id.setting_image == vid) {
            SettingActivity.open(getActivity());
        } else if (R.id.top_up_button == vid) {
            TopUpListActivity.start(getActivity());
            UtilsEvent.event(UtilsEvent.profile_topup_click, UtilsEvent.profile_topup_click_cn, param);
        } else if (R.id.wallet_layout == vid) {
            MyWalletActivity.launch(getActivity());
        } else if (R.id.vip_layout == vid) {
            VipActivity.start(getActivity());
        } else if (R.id.record_title_text == vid) {
            RecordListActivity.start(getActivity(), 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess eventObj) {
        try {
            if (loginDialog != null) loginDialog.dismissSafely();
            bindUser();
            loadUserPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Coins, VIP and records may have changed on other screens.
            bindUser();
            loadUserPage();
            Map<String, Object> params = new HashMap<>();
            params.put("page_name", pageName);
            UtilsEvent.event(UtilsEvent.profilepage_pv, UtilsEvent.profilepage_pv_cn, params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in init, so the bus drops its reference to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The popup is dismissed so it does not stay on screen after the fragment is gone.
        if (loginDialog != null) loginDialog.dismissSafely();
    }
}
