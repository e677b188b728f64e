/*
 * Runs the search screen: a text field, a suggestion list of category sections, a history of the
 * last ten queries and a paged result list, with either suggestions or results visible.
 * Suggestions come from a cache first and are replaced by the network response, which is then
 * cached again. Each new-query path (button, Enter key, history tap, cleared field) resets pageNo
 * to 1 before calling search, which sends the request and records the input in history.
 * showResults then replaces or appends results and advances pageNo so that load more fetches the
 * following page. refreshEmptyState switches between suggestions and results depending on whether
 * any results are held.
 */
package tv.alneto.alneto.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.HomeBean;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.bean.RecordBean;
import tv.alneto.alneto.bean.SearchResultBean;
import tv.alneto.alneto.bean.TypeDivBean;
import tv.alneto.alneto.bean.event.EventSearchContent;
import tv.alneto.alneto.databinding.ActivitySearchStartBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.CusLoadMoreView;

public class SearchStartActivity extends BaseActivity<MainViewModel, ActivitySearchStartBinding> implements View.OnClickListener {
    SearchMultiAdapter multiAdapter;
    SearchResultListAdapter resultAdapter;
    SearchHistoryListAdapter historyAdapter;
    /**
     * Raw list shared with the suggestion adapter; it holds category beans plus one trailing
     * divider.
     */
    List multiList = new ArrayList();
    /**
     * Result rows shared with resultAdapter; showResults appends to it, so it accumulates across
     * pages of one query.
     */
    List resultList = new ArrayList();
    /**
     * One-based page for the next request; reset to 1 for a new query and incremented after every
     * response in showResults.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * History in newest-first order, capped at ten entries and mirrored to preferences as JSON.
     */
    List<SearchResultBean> historyList = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchStartActivity.class));
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_search_start);
        // Views and adapters must exist before the cache and network paths call showHome, which
        // writes to multiAdapter.
        initViews();
        // Cached suggestions appear at once, and the response from observeHomeData replaces them
        // when it arrives.
        restoreHomeCache();
        observeHomeData();

        UtilsEvent.addEventAppViewScreen("SearchPage", "搜索页");
        Map<String, Object> event = new HashMap<>();
        event.put("page_name", "SearchPage");
        UtilsEvent.event(UtilsEvent.searchpage_pv, UtilsEvent.searchpage_pv_cn, event);
    }

    void initViews() {
        bindInputListeners();
        initMultiView();
        initResultView();
        initResultList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;

            case R.id.search_text:
                // Resetting the page makes showResults replace the old results rather than append
                // to them.
                pageNo = 1;
                UtilsApp.closeKeybord(this);
                search(bindingView.searchInput.getText().toString());
                break;

            case R.id.delete_record:
                // Both the stored JSON and the in-memory list are cleared, so a later loadHistory
                // cannot bring the entries back.
                UtilsSP.remove("KEY_SEARCH_RECORD_LIST_JSON");
                historyList.clear();
                historyAdapter.setList(historyList);
                refreshEmptyState();
                break;

            default:
                break;
        }

    }

    /**
     * Runs on the main thread because it touches views; any failure is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSearchContent event) {
        try {
            bindingView.searchInput.setText(event.content);
            bindingView.searchInput.setSelection(bindingView.searchInput.length());
            bindingView.hintText.performClick();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void observeHomeData() {
        viewModel.loadSearchTips(this, new CusObserver<BaseResultBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public synchronized void onNext(BaseResultBean resultBean) {
                // An unsuccessful response leaves the cached or current suggestions on screen.
                if (resultBean.isSuccess()) {
                    showHome((HomeBean) resultBean.data);

                    // Caches only when showHome produced rows, so an empty response does not
                    // overwrite a usable cache.
                    if (UtilsApp.isListNotNull(multiList)) {
                        UtilsCache.setCache("KEY_CACHE_SEARCH_START_ACTIVITY2.3.6", resultBean.data);
                    }
                }
            }
        });
    }

    private void bindInputListeners() {
        bindingView.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only clearing the field acts here; typing text starts no search until the
                    // button or Enter is used.
                    if (TextUtils.isEmpty(s.toString())) {
                        pageNo = 1;
                        search("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        bindingView.searchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN keeps one Enter press from searching twice, and
                // returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    UtilsLog.d("devlog", "搜索 onKey");
                    pageNo = 1;
                    search(bindingView.searchInput.getText().toString());
                    return true;
                }
                return false;
            }
        });

    }

    private void loadHistory() {
        try {
            historyList.clear();
            // The stored JSON is parsed back into beans; a parse failure is caught and leaves the
            // history empty.
            List<SearchResultBean> list = UtilsGson.fromJson(UtilsSP.getString("KEY_SEARCH_RECORD_LIST_JSON", ""), new TypeToken<List<SearchResultBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                historyList.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMultiView() {
        multiList.clear();
        // A one-column grid stacks the section rows vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        bindingView.suggestionList.setLayoutManager(layoutManager);
        bindingView.suggestionList.setNestedScrollingEnabled(false);
        bindingView.suggestionList.setHasFixedSize(true);
        bindingView.suggestionList.setFocusable(false);
        multiAdapter = new SearchMultiAdapter(this);
        bindingView.suggestionList.setAdapter(multiAdapter);
        multiAdapter.setList(multiList);
    }

    private void initResultList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        bindingView.resultList.setLayoutManager(layoutManager);
        bindingView.resultList.setNestedScrollingEnabled(false);
        bindingView.resultList.setHasFixedSize(true);
        bindingView.resultList.setFocusable(false);
        resultAdapter = new SearchResultListAdapter(this, resultList);
        bindingView.resultList.setAdapter(resultAdapter);
        resultAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(this));
        resultAdapter.setOnItemClickListener((adapter, view, position) -> onResultItemClick(adapter, view, position));
        resultAdapter.setList(resultList);
        resultAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                resultAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Reuses the keyword saved by the last search together with the pageNo advanced by
                // showResults, so it requests the following page of the same query.
                search(resultAdapter.keyword);
            }
        });
        resultAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Keeps load more active even when the first page does not fill the screen.
        resultAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    private void initResultView() {
        // History is loaded before the adapter is created, so its first setList shows the stored
        // entries.
        loadHistory();
        refreshEmptyState();
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        manager.setJustifyContent(0);
        bindingView.historyList.setLayoutManager(manager);
        bindingView.historyList.setNestedScrollingEnabled(false);
        bindingView.historyList.setHasFixedSize(true);
        bindingView.historyList.setFocusable(false);
        historyAdapter = new SearchHistoryListAdapter(this, historyList);
        bindingView.historyList.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));
        historyAdapter.setList(historyList);
    }

    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            SearchResultBean result = historyList.get(position);
            // The text is set before searching because saveHistory reads the field, which moves
            // the tapped entry to the top of the history.
            bindingView.searchInput.setText(result.name);
            bindingView.searchInput.setSelection(bindingView.searchInput.getText().length());
            pageNo = 1;
            search(result.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onResultItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // A true result from the anti-shake check for this key drops the tap.
            if (UtilsAntiShake.check("mSearchResultListAdapter")) {
                return;
            }
            UtilsApp.closeKeybord(this);
            HomeItemBean video = (HomeItemBean) resultList.get(position);
            VideoListActivity.launch(SearchStartActivity.this, video.seriesId,"SearchPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreHomeCache() {
        try {

            // A missing cache returns early, and any read failure is caught, so the suggestions
            // stay empty until the network answers.
            HomeBean cacheBean = UtilsCache.getCache("KEY_CACHE_SEARCH_START_ACTIVITY2.3.6", HomeBean.class);
            if (cacheBean == null) {
                return;
            }
            showHome(cacheBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private synchronized void search(String keyword) {
        // An empty keyword sends no request: it clears the results and hides the empty text, so
        // refreshEmptyState brings the suggestions back.
        if (TextUtils.isEmpty(keyword)) {
            resultList.clear();
            resultAdapter.setList(resultList);
            bindingView.emptyText.setVisibility(View.GONE);
            refreshEmptyState();
            return;
        }

        // Stored on the adapter for highlighting and so that load more can repeat the same query.
        resultAdapter.keyword = keyword;

        BaseForm form = new BaseForm();
        form.addParam("keyword", keyword);
        form.addParam("pageNo", pageNo);
        form.addParam("pageSize", pageSize);
        // The boolean tells the view model whether this is the first page; the response is handled
        // in onNext.
        viewModel.searchContent(this, pageNo == 1, form.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(BaseResultBean resultBean) {
                try {
                    if (resultBean.isSuccess()) {
                        showResults(((RecordBean) resultBean.data).items);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs for every request, including load-more pages; for a repeated query it only moves
        // the existing entry back to the top.
        saveHistory();
    }

    private void saveHistory() {
        try {
            // The saved entry comes from the input field, not from the keyword argument.
            if (TextUtils.isEmpty(bindingView.searchInput.getText().toString())) {

                return;
            }
            SearchResultBean searchResultBean = new SearchResultBean();
            searchResultBean.name = bindingView.searchInput.getText().toString();

            // 将已存在的搜索记录删除
            if (historyList.size() > 0) {
                // Breaking right after the removal stops the loop before it continues over the
                // modified list, so at most one duplicate is dropped.
                for (SearchResultBean item : historyList) {
                    if (searchResultBean.name.equals(item.name)) {
                        historyList.remove(item);
                        break;
                    }
                }
            }

            // 将最新的搜索记录加入到列表顶部
            historyList.add(0, searchResultBean);

            // 搜索记录维持10条
            if (historyList.size() > 10) {
                // With ten entries and a new name the list reaches eleven, and the last (oldest)
                // entry is dropped; a repeated name was already removed above, so the size stays
                // the same.
                historyList.remove(historyList.size() - 1);
            }
            historyAdapter.setList(historyList);

            // 搜索记录持久化
            UtilsSP.putString("KEY_SEARCH_RECORD_LIST_JSON", UtilsGson.toJson(historyList));
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    private void refreshEmptyState() {
        // Any result row shows the results and hides the suggestions; with none, the suggestions
        // come back.
        if (UtilsApp.isListNotNull(resultList)) {
            bindingView.resultList.setVisibility(View.VISIBLE);
            bindingView.searchLayout.setVisibility(View.GONE);
            bindingView.suggestionList.setVisibility(View.GONE);
        } else {
            bindingView.resultList.setVisibility(View.GONE);
            bindingView.searchLayout.setVisibility(View.GONE);
            bindingView.suggestionList.setVisibility(View.VISIBLE);
        }
    }

    private synchronized void showHome(HomeBean result) {
        List<HomeBean.HomeCateGoryBean> playletSection = result.playletSection;
        multiList.clear();
        // A null or empty section list leaves multiList empty, which also blocks caching in
        // observeHomeData.
        if (playletSection != null && playletSection.size() > 0) {
            multiList.addAll(playletSection);
            // Dropping a trailing divider and then appending one of height 20 leaves a single
            // spacer at the end; for example, three sections become four rows.
            if (multiList.get(multiList.size() - 1) instanceof TypeDivBean) {
                multiList.remove(multiList.size() - 1);
            }

            multiList.add(new TypeDivBean().setHeight(20));

        }
        multiAdapter.setList(multiList);

    }

    private synchronized void showResults(List<HomeItemBean> newlist) {
        // Load more is re-enabled on every response before the page outcome is applied.
        resultAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (newlist != null && newlist.size() > 0) {
            // Page 1 replaces earlier results and later pages append; two full pages of 20 leave
            // 40 rows with pageNo at 3.
            if (pageNo == 1) {
                resultList.clear();
            }
            resultList.addAll(newlist);
            resultAdapter.setList(resultList);
            resultAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty first page clears the list so the empty text shows, while an empty later
            // page ends load more so the footer stops requesting.
            if (pageNo == 1) {
                resultList.clear();
                resultAdapter.setList(resultList);
            } else {
                resultAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
        // pageNo advances even after an empty page.
        pageNo++;
        // The empty text is visible only when no results are held.
        bindingView.emptyText.setVisibility(UtilsApp.isListNotNull(resultList) ? View.GONE : View.VISIBLE);
        refreshEmptyState();
    }

}
