package tv.alneto.alneto.activity.main.discover;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.main.rewards.RewardsActivity;
import tv.alneto.alneto.activity.search.SearchStartActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.HomeBean;
import tv.alneto.alneto.bean.TypeDivBean;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.databinding.FragmentDiscoverBinding;
import tv.alneto.alneto.db.UtilsEvent;

/**
 * Discover video home (tab 0): slideshow, sections and waterfall from /api/v1/playlet/home, shown
 * from cache first, with pull-to-refresh, search and rewards entries.
 */
public class DiscoverFragment extends BaseFragment<MainViewModel, FragmentDiscoverBinding> implements View.OnClickListener {
    static final String KEY_CACHE = "KEY_DISCOVER_DATA";
    String pageName = "DiscoverPage";
    DiscoverMultiAdapter adapter;
    /**
     * A raw list because it holds several row types; the adapter receives this same list.
     */
    List items = new ArrayList();

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_discover;
    }

    @Override
    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindingView.searchLayout.setOnClickListener(this);
        bindingView.rewardImg.setOnClickListener(this);
        bindingView.reloadImg.setOnClickListener(this);
        bindingView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh inside the anti-shake window only stops the spinner and sends no request.
            if (UtilsAntiShake.check("refreshLayout" + this)) {
                bindingView.refreshLayout.finishRefresh();
            } else {
                refreshData();
            }
        });
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DiscoverMultiAdapter(getActivity());
        bindingView.recyclerView.setAdapter(adapter);
        adapter.setList(items);
        // Cached data is drawn first, then refreshData replaces it with the server answer.
        loadCache();
        refreshData();
    }

    private void loadCache() {
        try {
            Object cache = UtilsCache.getCache(KEY_CACHE, HomeBean.class);
            if (cache != null) {
                bindHomeData((HomeBean) cache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshData() {
        if (CheckNetwork.isNetworkConnected(getActivity())) {
            bindingView.noNetworkLayout.setVisibility(View.GONE);
            loadRemoteData();
        } else {
            bindingView.refreshLayout.finishRefresh();
            // The no-network view shows only when nothing, not even cache, is on screen.
            bindingView.noNetworkLayout.setVisibility(UtilsApp.isListNull(items) ? View.VISIBLE : View.GONE);
            if (UtilsApp.isListNull(items)) {
                // The empty view is hidden so it does not cover the no-network view.
                bindingView.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void loadRemoteData() {
        viewModel.loadHomeData(getActivity(), new CusObserver<BaseResultBean<HomeBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bindingView.refreshLayout.finishRefresh();
                // On error the empty view shows only if nothing, not even cache, is on screen, so
                // cached rows stay.
                bindingView.emptyLayout.setVisibility(UtilsApp.isListNull(items) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNext(BaseResultBean<HomeBean> result) {
                bindingView.refreshLayout.finishRefresh();
                if (result.isSuccess() && result.data != null) {
                    // A failed or empty answer leaves the current rows, cached or not, on screen.
                    bindHomeData(result.data);
                    // Only non-empty answers are cached, so good cached data is never overwritten.
                    if (UtilsApp.isListNotNull(items)) {
                        UtilsCache.setCache(KEY_CACHE, result.data);
                    }
                }
                bindingView.emptyLayout.setVisibility(UtilsApp.isListNull(items) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Row order: slideshow, sections, then a divider and the waterfall, and a closing divider when
     * any row exists. Example: slideshow, two sections and a waterfall give 6 rows.
     */
    private synchronized void bindHomeData(HomeBean data) {
        items.clear();
        if (data.slideSection != null && UtilsApp.isListNotNull(data.slideSection.slideshowResps)) {
            items.add(data.slideSection);
        }
        if (UtilsApp.isListNotNull(data.playletSection)) {
            items.addAll(data.playletSection);
        }
        if (data.playletFalls != null && UtilsApp.isListNotNull(data.playletFalls.fallsResps)) {
            // The divider comes before the waterfall only when the waterfall has items.
            items.add(new TypeDivBean().setHeight(20));
            items.add(data.playletFalls);
        }
        if (UtilsApp.isListNotNull(items)) {
            items.add(new TypeDivBean().setHeight(20));
        }
        adapter.setList(items);
        bindingView.emptyLayout.setVisibility(UtilsApp.isListNull(items) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        Map<String, Object> param = new HashMap<>();
        // Every click event carries the page name.
        param.put("page_name", pageName);
        if (R.id.search_layout == vid) {
            SearchStartActivity.start(getActivity());
            UtilsEvent.event(UtilsEvent.discover_search_click, UtilsEvent.discover_search_click_cn, param);
        } else if (R.id.reward_img == vid) {
            RewardsActivity.start(getActivity());
            UtilsEvent.event(UtilsEvent.reward_entrence_click, UtilsEvent.reward_entrence_click_cn, param);
        } else if (R.id.reload_img == vid) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess eventObj) {
        try {
            // Home data is fetched again after sign-in.
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A page view is logged only when the tab becomes visible again, since this runs only when
        // the hidden state changes.
        if (!hidden) {
            Map<String, Object> params = new HashMap<>();
            params.put("page_name", pageName);
            UtilsEvent.event(UtilsEvent.discoverpage_pv, UtilsEvent.discoverpage_pv_cn, params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
