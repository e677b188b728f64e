/*
 * Shows the user's watch history as a paged, pull-to-refresh list with an edit mode for batch
 * deletion. refresh resets pageNo to 1 and calls loadPage, which asks MainViewModel for a page.
 * applyPageData then replaces or extends the items list that the adapter displays. onItemClick,
 * selectAll, setEditMode and deleteSelected keep three things in step: items, selectedItems and
 * each item's isSelectAPPLocal flag. The public setEditMode, selectAll and refresh let a host
 * drive the screen, and state goes back out through EventSelectChange, EventUpdateEditUI and
 * EventEditSuccess. The fragment also reloads on history or login events and syncs likes,
 * registering with EventBus in init and unregistering in onDestroy.
 */
package tv.alneto.alneto.activity.main.record.watch;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.dialog2.ConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import app.chapter.ChapterManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.bean.RecordBean;
import tv.alneto.alneto.bean.event.EventEditSuccess;
import tv.alneto.alneto.bean.event.EventFollowBean;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.bean.event.EventSelectChange;
import tv.alneto.alneto.bean.event.EventUpdateEditUI;
import tv.alneto.alneto.bean.event.EventWatchHistoryBean;
import tv.alneto.alneto.databinding.FragmentWatchListBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.CusLoadMoreView;

/**
 * 观看记录列表Fragment
 */
public class RecordWatchListFragment extends BaseFragment<MainViewModel, FragmentWatchListBinding> implements View.OnClickListener {

    /**
     * 1-based page counter. Load-more raises it before the request, onLoadPageFailed lowers it on
     * failure, and a successful reply overwrites it with the server's currentPage.
     */
    int pageNo = 1;
    int pageSize = 10;
    RecordWatchListAdapter adapter;
    /**
     * The same list object is handed to the adapter, so changes here are what the rows show once
     * the adapter is notified.
     */
    public List<HomeItemBean> items = new ArrayList<>();
    boolean editMode = false;
    /**
     * Holds references to objects that are also in items; removal goes through
     * List.remove(Object), which matches with HomeItemBean.equals.
     */
    List<HomeItemBean> selectedItems = new ArrayList<>();
    /**
     * Created on first use and reused for later deletes.
     */
    ConfirmDialog deleteDialog;

    /**
     * 创建 Fragment 实例
     *
     * @return 新实例
     */
    public static RecordWatchListFragment newInstance() {
        return new RecordWatchListFragment();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_watch_list;
    }

    @Override
    public void init() {
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard keeps a repeated init from registering twice, which EventBus
            // rejects with an exception.
            EventBus.getDefault().register(this);
        }

        initViews();
        // The first page is requested as soon as the views are ready.
        refresh();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        bindingView.deleteButton.setOnClickListener(this);
        bindingView.selectShortButton.setOnClickListener(this);
        bindingView.retryButton.setOnClickListener(this);

        // 初始化列表
        setupList();
    }

    /**
     * 初始化列表
     */
    private void setupList() {
        // 设置下拉刷新
        bindingView.refreshLayout.setOnRefreshListener(this::onRefresh);

        // A span count of 1 makes the grid behave as a single-column vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        bindingView.recyclerView.setLayoutManager(gridLayoutManager);
        bindingView.recyclerView.setNestedScrollingEnabled(false);
        bindingView.recyclerView.setHasFixedSize(true);
        bindingView.recyclerView.setFocusable(false);

        adapter = new RecordWatchListAdapter(getActivity(), items);
        // Load-more fires once the list scrolls within 5 items of its end.
        adapter.getLoadMoreModule().setPreLoadNumber(5);
        bindingView.recyclerView.setAdapter(adapter);
        adapter.setList(items);

        // 加载更多
        adapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(getActivity()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // Advanced before the request; if it fails, onLoadPageFailed steps back so the
                // same page is asked for again.
                ++pageNo;
                loadPage();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // setEditMode(false) later sets this to true, so the value differs after the first exit
        // from edit mode.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // 点击事件
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * item点击事件
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
        try {
            // position is used directly as an index into items, the list the adapter displays.
            HomeItemBean bean = items.get(position);
            if (editMode) {
                // 编辑模式下切换选中状态
                bean.isSelectAPPLocal = !bean.isSelectAPPLocal;

                // Keeps selectedItems matching the flag just toggled.
                if (bean.isSelectAPPLocal) {
                    selectedItems.add(bean);
                } else {
                    selectedItems.remove(bean);
                }

                // 更新选中数量
                bindingView.deleteText.setText(getResources().getString(R.string.Delete) + " (" + selectedItems.size() + ")");
                adapter.notifyItemChanged(position);

                // 发送全选状态变化事件
                EventSelectChange selectChange = new EventSelectChange();
                // Compares counts against loaded items only; with 10 of 10 loaded rows selected
                // this is true even if the server has more pages.
                selectChange.isSelectAll = selectedItems.size() == items.size();
                EventBus.getDefault().post(selectChange);
            } else {
                // 正常模式下打开剧集 - 防抖
                if (UtilsAntiShake.check(v)) return;

                if (UtilsConstant.contentSourceNovel == bean.contentSource) {
                    // 打开小说
                    ChapterManager.getInstance().openBook(getActivity(), UtilsApp.getLongByString(bean.seriesId), "WatchHistoryPage");
                } else {
                    // 打开短剧
                    VideoListActivity.launch(getActivity(), bean.seriesId, "WatchHistoryPage");
                }

                // 埋点
                Map<String, Object> params = new HashMap<>();
                params.put("page_name", "WatchHistoryPage");
                params.put("tab_name", "Watch History");
                params.put("series_id", bean.seriesId);
                // The same click event with series_id is logged for both novels and short series.
                UtilsEvent.event(UtilsEvent.history_mylist_shorts_click, UtilsEvent.history_mylist_shorts_click_cn, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 分页加载
     */
    private void loadPage() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("pageNo", pageNo);
        baseForm.addParam("pageSize", pageSize);
        // A non-success reply and a thrown error both take the failure path. onComplete ends the
        // pull-to-refresh, shows the empty layout when items is empty and posts EventUpdateEditUI.
        viewModel.loadWatchHistoryPage(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<RecordBean>>() {
            @Override
            public void onNext(BaseResultBean<RecordBean> it) {
                if (it.isSuccess()) {
                    applyPageData(it);
                } else {
                    onLoadPageFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadPageFailed();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                bindingView.refreshLayout.finishRefresh();
                if (UtilsApp.isListNotNull(items)) {
                    bindingView.emptyLayout.setVisibility(View.GONE);
                } else {
                    bindingView.emptyLayout.setVisibility(View.VISIBLE);
                }
                // 更新编辑UI
                EventBus.getDefault().post(new EventUpdateEditUI());
            }
        });
    }

    /**
     * 加载更多失败时回退页码
     */
    private void onLoadPageFailed() {
        // Rolls back only load-more pages: if page 3 fails, pageNo returns to 2 and load-more
        // shows its failure state so the next attempt requests 3 again. A page 1 failure leaves
        // the counter and load-more untouched.
        if (pageNo > 1) {
            --pageNo;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 更新分页信息
     *
     * @param resp 分页结果
     */
    private synchronized void applyPageData(BaseResultBean<RecordBean> resp) {
        RecordBean result = resp.data;
        // The server's page number replaces the local counter.
        pageNo = result.currentPage;
        List<HomeItemBean> currentList = result.items;
        // Page 1 replaces the whole list and later pages append. A refresh with 30 rows loaded
        // clears them and keeps only the 10 new ones.
        if (pageNo <= 1) {
            items.clear();
        }
        items.addAll(currentList);
        adapter.setList(items);
        // Reaching totalPages ends load-more whether the first or a later page was the last;
        // otherwise load-more stays enabled for the next page.
        if (pageNo == result.totalPages) {
            if (pageNo == 1) {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // Checked per view id, so rapid repeat taps on the same button are ignored.
            if (UtilsAntiShake.check(id)) return;

            // Independent checks on the clicked id, each leading to a different action.
            if (id == R.id.tv_home_delete) {
                // 删除按钮，显示确认弹窗
                showDeleteConfirm();
            }
            if (id == R.id.tv_select_short) {
                // 跳转到首页
                MainActivity.startNewTask(getActivity());
            }
            if (id == R.id.btn_server_retry) {
                // 重试
                refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示删除确认弹窗
     */
    private void showDeleteConfirm() {
        // One dialog instance is reused; its text and callback are set again on every call.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(getActivity());
        }
        String title = getResources().getString(R.string.remove_history);
        String content = getResources().getString(R.string.After_removal_this_content);
        String cancel = getResources().getString(R.string.Cancel);
        String confirm = getResources().getString(R.string.remove_history);
        deleteDialog.setContent(title, content, false, cancel, confirm, new ConfirmDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                // 确认删除
                deleteSelected();
            }

            @Override
            public void onCancel() {
                // 取消
            }
        });
    }

    /**
     * 删除选中的记录
     */
    private void deleteSelected() {
        BaseForm baseForm = new BaseForm();
        // Collects each selected row's id (not its seriesId) into a JSON array sent as "ids".
        JSONArray jsonArray = new JSONArray();
        for (HomeItemBean item : selectedItems) {
            jsonArray.put(item.id);
        }
        baseForm.addParam("ids", jsonArray);
        // The loading dialog opened here is closed in onComplete.
        showloadDialog();
        viewModel.deleteWatchHistoryBatch(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<Object>>() {
            @Override
            public void onNext(BaseResultBean<Object> it) {
                if (it.isSuccess()) {
                    // 删除成功，从列表中移除选中的item
                    for (HomeItemBean item : selectedItems) {
                        // Each confirmed row is removed from items, and the adapter is told the
                        // whole list changed.
                        items.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                    // Posted for the subscribers that handle edit completion and the edit-UI
                    // refresh.
                    EventBus.getDefault().post(new EventEditSuccess());
                    EventBus.getDefault().post(new EventUpdateEditUI());
                    // 检查列表是否为空
                    if (UtilsApp.isListNull(items)) {
                        bindingView.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        bindingView.emptyLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                closeLoadDialog();
            }
        });
    }

    /**
     * 设置编辑模式
     *
     * @param isEdit 是否可编辑
     */
    public void setEditMode(boolean isEdit) {
        // 编辑模式切换时回调用于控制下拉刷新、加载更多和删除按钮
        try {
            editMode = isEdit;
            // Both entering and leaving edit mode start with nothing selected. The item flags
            // below are cleared and the label resets to "(0)".
            selectedItems.clear();

            if (editMode) {
                // 编辑模式下禁用刷新和加载更多
                bindingView.refreshLayout.setEnabled(false);
                adapter.getLoadMoreModule().setAutoLoadMore(false);
                adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                bindingView.deleteButton.setVisibility(View.VISIBLE);
            } else {
                // 非编辑模式下启用刷新和加载更多
                bindingView.refreshLayout.setEnabled(true);
                adapter.getLoadMoreModule().setAutoLoadMore(true);
                adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
                bindingView.deleteButton.setVisibility(View.GONE);
            }

            // 重置所有item的选中状态
            for (HomeItemBean item : items) {
                item.isSelectAPPLocal = false;
            }

            // Copies the mode into the adapter, then rebinds every row to swap selection markers
            // and like buttons.
            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();
            bindingView.deleteText.setText(getResources().getString(R.string.Delete) + " (0)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全选或取消全选
     *
     * @param isAll 是否全选
     */
    public void selectAll(boolean isAll) {
        try {
            if (isAll) {
                // 全选
                for (HomeItemBean item : items) {
                    item.isSelectAPPLocal = true;
                }
                selectedItems.clear();
                // Selects only the rows loaded so far, sharing the same references as items.
                selectedItems.addAll(items);
            } else {
                // 取消全选
                for (HomeItemBean item : items) {
                    item.isSelectAPPLocal = false;
                }
                selectedItems.clear();
            }
            adapter.notifyDataSetChanged();
            bindingView.deleteText.setText(getResources().getString(R.string.Delete) + " (" + selectedItems.size() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Offline, the refresh spinner is stopped. The network error layout replaces the empty
        // layout only when nothing is loaded; otherwise the existing rows stay visible.
        if (CheckNetwork.isNetworkConnected(getActivity())) {
            bindingView.networkErrorLayout.setVisibility(View.GONE);
            // Together with applyPageData clearing on page 1, this makes the next reply replace
            // the list.
            pageNo = 1;
            loadPage();
        } else {
            bindingView.refreshLayout.finishRefresh();
            if (UtilsApp.isListNull(items)) {
                bindingView.emptyLayout.setVisibility(View.GONE);
                bindingView.networkErrorLayout.setVisibility(View.VISIBLE);
            } else {
                bindingView.networkErrorLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Mirrors the registration made in init.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 观看记录更新事件
     *
     * @param bean 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventWatchHistoryBean bean) {
        try {
            // Any watch-history change reloads the list from page 1.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录成功事件
     *
     * @param bean 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess bean) {
        try {
            // A login reloads the list from page 1.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注状态变化事件
     *
     * @param bean 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFollowBean bean) {
        try {
            for (HomeItemBean item : items) {
                // Only the first row with a matching seriesId is updated before the loop stops.
                if (UtilsApp.isEquals(bean.seriesId, item.seriesId)) {
                    item.likeFlag = bean.likeFlag;
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
