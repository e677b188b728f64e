/*
 * Shows the novel discovery feed as a full-width list fed by cached and remote data, with refresh,
 * offline and empty states, two entry buttons and page-view reporting. init registers for login
 * events, wires the listeners and the list, paints the cached feed, then requests fresh data.
 * Cache and network results both go through bindNovelData, which rebuilds the shared items list
 * and hands it to NovelMultiAdapter. A successful, non-empty network result is written back under
 * the same cache key. Page views are logged when the fragment becomes visible, or resumes while it
 * is the fragment shown.
 */
package tv.alneto.alneto.activity.main.novel;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.alneto.alneto.R;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.ai.AIActivity;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.main.rewards.RewardsActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.HomeBeanNovel;
import tv.alneto.alneto.bean.TypeDivBean;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.databinding.FragmentNovelBinding;
import tv.alneto.alneto.db.UtilsEvent;

public class NovelFragment extends BaseFragment<MainViewModel, FragmentNovelBinding> implements View.OnClickListener {
    NovelMultiAdapter adapter;
    int pageIndex = 1;
    int pageSize = 10;
    String pageName = "NovelPage";

    int spanCount = 2;
    /**
     * Shared backing list: bindNovelData clears and refills it, adapter.setList receives it, and
     * the empty and offline checks read it.
     */
    List items = new ArrayList();

    public NovelFragment() {
    }

    @Override
    public void init() {
        // The guard stops a repeated init from registering this fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initListeners builds the adapter, and loadCache needs it because
        // bindNovelData calls adapter.setList.
        initListeners();
        loadCache();
        refreshData();
    }

    private void reportPageView() {
        Map<String, Object> params = new HashMap<>();
        params.put("page_name", pageName);
        UtilsEvent.event(
                UtilsEvent.novelpage_pv,
                UtilsEvent.novelpage_pv_cn,
                params);

    }

    @Override
    public int setContent() {
        return R.layout.fragment_novel;
    }

    /***
     * 初始化列表
     */
    private void initRecyclerView() {
        items.clear();
        bindingView.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
        // Every position spans all columns, so with spanCount 2 each item fills a whole row and
        // the grid lays out as a single column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanCount;
            }
        });
        bindingView.recyclerView.setLayoutManager(layoutManager);
        adapter = new NovelMultiAdapter(getActivity());
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.recyclerView.setItemViewCacheSize(30);//内存复用变成30个的，默认是2个

        adapter.setList(items);

    }

    /***
     * 初始化监听器
     */
    private void initListeners() {
        bindingView.rewardImg.setOnClickListener(this);
        bindingView.reloadImg.setOnClickListener(this);
        bindingView.insideRootLayout.setOnClickListener(this);

        initRecyclerView();
    }

    /**
     * 获得，当前页面展示的Fragment是不是，小说页面
     *
     * @return true:当前展示的是小说；false:其他
     */
    public static boolean isNovelPageShown() {
        // Returns true only when the current activity is MainActivity and its current fragment is
        // a NovelFragment; if any step throws, the result is false.
        try {
            if (RootAPP.currentActivityRef.get() instanceof MainActivity) {
                MainActivity main = (MainActivity) RootAPP.currentActivityRef.get();
                return main.getCurrentFragment() instanceof NovelFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        try {
            // When the anti-shake check returns true, the pull is ended without a request. The key
            // includes this instance, so each fragment is checked on its own.
            if (UtilsAntiShake.check("refreshLayout" + this)) {
                bindingView.refreshLayout.finishRefresh();
            } else {
                refreshData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 加载缓存数据
     */
    private void loadCache() {
        try {
            // Reads the key that loadRemoteData writes. If there is no entry, the list stays as
            // initRecyclerView left it, empty.
            Object cache = UtilsCache.getCache("KEY_NOVEL_DISCOVER_DATA2.3.6", HomeBeanNovel.class);
            if (cache == null) {
                return;
            }
            HomeBeanNovel body = (HomeBeanNovel) cache;
            bindNovelData(body, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NovelFragment newInstance() {
        return new NovelFragment();
    }

    /***
     * 刷新数据
     */
    public void refreshData() {

        if (CheckNetwork.isNetworkConnected(getActivity())) {
            bindingView.noNetworkLayout.setVisibility(View.GONE);
            loadRemoteData();
        } else {
            bindingView.refreshLayout.finishRefresh();
            // Offline, the no-network view appears only when no items are on screen; cached or
            // earlier content stays visible.
            if (UtilsApp.isListNull(items)) {
                bindingView.emptyLayout.setVisibility(View.GONE);
                bindingView.noNetworkLayout.setVisibility(View.VISIBLE);
            } else {
                bindingView.noNetworkLayout.setVisibility(View.GONE);
            }
        }

    }

    /***
     * 加载，远程数据
     */
    private void loadRemoteData() {
        // The pull indicator stops as soon as the request is sent, not when the response arrives.
        bindingView.refreshLayout.finishRefresh();
        viewModel.loadHomeNovelData(getActivity(), new CusObserver<BaseResultBean>() {
            @Override
            public void onComplete() {
                super.onComplete();

                // Runs after the stream ends, so the empty view reflects whatever onNext bound,
                // including the case where no response was successful.
                if (UtilsApp.isListNull(items)) {
                    bindingView.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    bindingView.emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public synchronized void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    bindNovelData((HomeBeanNovel) baseResultBean.data, false);

                    // Only non-empty results are cached, so an empty response never replaces a
                    // good cached feed.
                    if (UtilsApp.isListNotNull(items)) {
                        UtilsCache.setCache("KEY_NOVEL_DISCOVER_DATA2.3.6", baseResultBean.data);
                    }

                }
            }
        });
    }

    /***
     * 绑定推荐列表数据
     */
    synchronized private void bindNovelData(HomeBeanNovel data, boolean isCache) {

        List<HomeBeanNovel.HomeCateGoryBean> bookSection = data.bookSection;
        HomeBeanNovel.HomeBannerBean slideSection = data.slideSection;
        HomeBeanNovel.FallsBean bookFalls = data.bookFalls;

        // Rebuilds the list in a fixed order: banner, categories, a 20-high divider before the
        // falls block, then a closing divider. For example, a banner, two sections and a falls
        // block give six items: banner, section, section, divider, falls, divider. With no data
        // nothing is added, and the empty view is shown.
        items.clear();
        if (slideSection != null && UtilsApp.isListNotNull(slideSection.slideshowResps)) {
            items.add(slideSection);
        }

        if (bookSection != null && !bookSection.isEmpty()) {
            items.addAll(bookSection);
        }

        if (bookFalls != null && UtilsApp.isListNotNull(bookFalls.fallsResps)) {
            items.add(new TypeDivBean().setHeight(20));
            items.add(bookFalls);
        }

        if (UtilsApp.isListNotNull(items)) {
            items.add(new TypeDivBean().setHeight(20));
        }

        adapter.setList(items);
        if (UtilsApp.isListNull(items)) {
            bindingView.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            bindingView.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // The reward and chat taps open their screen and log a click event with this page's name;
        // the reload button reruns refreshData.
        if (R.id.reward_img == vid) {
            RewardsActivity.start(getActivity());
            Map<String, Object> param = new HashMap<>();
            param.put("page_name", pageName);
            UtilsEvent.event(UtilsEvent.reward_entrence_click, UtilsEvent.reward_entrence_click_cn, param);
        } else if (R.id.insideRootLayout == vid) {
            AIActivity.start2(getActivity());
            Map<String, Object> param = new HashMap<>();
            param.put("page_name", pageName);
            UtilsEvent.event(UtilsEvent.chat_entrance_click, UtilsEvent.chat_entrance_click_cn, param);
        } else if (R.id.reload_img == vid) {
            refreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so a successful login reloads the feed and updates the views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess eventObj) {
        try {
            // 登录事件刷新
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reportPageView();
        }
    }

    @Override
    public void onResume() {
        // onResume can run while MainActivity shows another fragment, so the view is counted only
        // when this fragment is the current one.
        super.onResume();
        if (isNovelPageShown()) {
            reportPageView();
        }
    }
}
