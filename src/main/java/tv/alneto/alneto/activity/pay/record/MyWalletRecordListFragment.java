/*
 * Paged list of wallet records for one record type (1 top-up, 2 bonus, 3 consumption, 4 VIP). init
 * registers for login events, builds the list and calls reload, which resets page to 1 and calls
 * loadRecords. Types 1 to 3 fetch pages through the view model and pass each successful page to
 * appendItems, which merges it into the shared items list and advances page. Type 4 fetches a
 * single VIP record, replaces the list itself and turns load-more off. Pull-to-refresh, the retry
 * button and a login-success event all go back through reload.
 */
package tv.alneto.alneto.activity.pay.record;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.PayRecordBean;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.databinding.FragmentMyWalletRecordListBinding;
import tv.alneto.alneto.view.CusLoadMoreView;

public class MyWalletRecordListFragment extends BaseFragment<MainViewModel, FragmentMyWalletRecordListBinding> implements View.OnClickListener {

    /**
     * Set only through newInstance. It picks both the request in loadRecords and the adapter's
     * mode.
     */
    public int recordType;

    @Override
    public int setContent() {

        return R.layout.fragment_my_wallet_record_list;
    }

    MyWalletRecordListAdapter adapter;

    /**
     * The one list the adapter is given and that every response path clears or fills before
     * calling setList again.
     */
    List<PayRecordBean.PayRecordItemBean> items = new ArrayList<>();

    private void setupViews() {

        bindingView.netErrorPage.setOnClickListener(this);

        setupList();
    }

    /**
     * Next page number to request. reload resets it to 1, and appendItems increments it after
     * every response it handles, including empty ones.
     */
    int page = 1;
    int pageSize = 20;

    /**
     * A one-column vertical grid, used as a plain list.
     */
    private void setupList() {

        // registers the pull-to-refresh listener
        bindingView.smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
        bindingView.list.setLayoutManager(layoutManager);
        bindingView.list.setNestedScrollingEnabled(false);
        bindingView.list.setHasFixedSize(true);
        bindingView.list.setFocusable(false);

        adapter = new MyWalletRecordListAdapter(getActivity(), items);
        adapter.mode = recordType;

        bindingView.list.setAdapter(adapter);
        adapter.setList(items);

        adapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(getActivity()));
        // The VIP view has a single record, so automatic loading and loading on a short page are
        // turned off and no load-more listener is set.
        if (4 == recordType) {

            adapter.getLoadMoreModule().setAutoLoadMore(false);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {

            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {

                    // Re-enables load-more and then asks for the current page, which appendItems
                    // has already advanced past the last loaded one.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    requestRecords(MyWalletRecordListFragment.this, false);
                }
            });
            adapter.getLoadMoreModule().setAutoLoadMore(true);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }

        OnItemClickListener onItemClickListener = (adapter, view, position) -> onItemClick(adapter, view, position);

        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Static forwarders that let the anonymous observers call the instance methods through an
     * explicit fragment reference.
     */
    static void requestRecords(MyWalletRecordListFragment f, boolean showLoading) {
        f.loadRecords(showLoading);
    }

    static void appendRecords(MyWalletRecordListFragment f, List<PayRecordBean.PayRecordItemBean> list) {
        f.appendItems(list);
    }

    /**
     * Sends pageNo and pageSize as JSON. A recordType outside 1 to 4 matches no branch, so no
     * request is made and any refresh indicator stays active.
     */
    private void loadRecords(boolean showLoading) {

        BaseForm form = new BaseForm();

        form.addParam("pageNo", page);
        form.addParam("pageSize", pageSize);
        if (1 == recordType) {
            viewModel.loadTopUpHistoryPage(getActivity(), showLoading, form.toJson(), new CusObserver<BaseResultBean<PayRecordBean>>() {
                @Override
                public void onComplete() {
                    // The refresh indicator is finished on completion whether the response
                    // succeeded or not. A failed response leaves the list unchanged.
                    super.onComplete();
                    bindingView.smartRefreshLayout.finishRefresh();
                }

                @Override
                public void onNext(BaseResultBean<PayRecordBean> v) {

                    if (v.isSuccess()) {
                        appendRecords(MyWalletRecordListFragment.this, v.data.items);
                    }
                }
            });
        } else if (2 == recordType) {
            viewModel.loadBonusRecordPage(getActivity(), showLoading, form.toJson(), new CusObserver<BaseResultBean<PayRecordBean>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    bindingView.smartRefreshLayout.finishRefresh();
                }

                @Override
                public void onNext(BaseResultBean<PayRecordBean> v) {

                    if (v.isSuccess()) {

                        appendRecords(MyWalletRecordListFragment.this, v.data.items);
                    }
                }
            });
        } else if (3 == recordType) {

            viewModel.loadConsumptionRecord(getActivity(), showLoading, form.toJson(), new CusObserver<BaseResultBean<PayRecordBean>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    bindingView.smartRefreshLayout.finishRefresh();
                }

                @Override
                public void onNext(BaseResultBean<PayRecordBean> v) {

                    if (v.isSuccess()) {

                        appendRecords(MyWalletRecordListFragment.this, v.data.items);
                    }
                }
            });
        } else if (4 == recordType) {

            viewModel.loadUserVipInfo(getActivity(), showLoading, form.toJson(), new CusObserver<BaseResultBean<PayRecordBean.PayRecordItemBean>>() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    bindingView.smartRefreshLayout.finishRefresh();
                    // The VIP list never pages, so load-more is marked ended. The empty view is
                    // decided here from items, after onNext has run.
                    adapter.getLoadMoreModule().loadMoreEnd();

                    if (UtilsApp.isListNotNull(items)) {

                        bindingView.lytEmpty.setVisibility(View.GONE);
                    } else {

                        bindingView.lytEmpty.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNext(BaseResultBean<PayRecordBean.PayRecordItemBean> v) {

                    if (v.isSuccess()) {

                        // A successful response with null data keeps the previous items, and
                        // setList still runs with them.
                        if (v.data != null) {

                            items.clear();
                            items.add(v.data);
                        }

                        adapter.setList(items);
                    }
                }
            });
        }
    }

    /**
     * Pull-to-refresh reloads without the loading dialog. The refresh layout argument is not used.
     */
    private void onRefresh(RefreshLayout refreshLayout) {

        reload(false);
    }

    private static void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    /**
     * The type is stored on the instance and not in arguments.
     */
    public static MyWalletRecordListFragment newInstance(int tp) {
        MyWalletRecordListFragment f = new MyWalletRecordListFragment();
        f.recordType = tp;
        return f;
    }

    /**
     * Example with pageSize 20. After reload, page is 1 and 20 items arrive, so the list is
     * cleared, refilled and page becomes 2. The next load-more sends pageNo 2. If that page is
     * empty, page is not 1, so load-more is ended, the current items stay and page becomes 3.
     */
    private synchronized void appendItems(List<PayRecordBean.PayRecordItemBean> ts) {

        adapter.getLoadMoreModule().setEnableLoadMore(true);

        if (ts != null && ts.size() > 0) {

            // Only the first page replaces the list. Later pages are appended to it.
            if (page == 1) {
                this.items.clear();
            }

            this.items.addAll(ts);

            adapter.setList(items);
            adapter.getLoadMoreModule().loadMoreComplete();

            bindingView.lytEmpty.setVisibility(View.GONE);
        } else {

            // An empty first page clears old rows and shows the empty view. An empty later page
            // just ends load-more.
            if (page == 1) {

                this.items.clear();
                adapter.setList(items);

                bindingView.lytEmpty.setVisibility(View.VISIBLE);
            } else {

                bindingView.lytEmpty.setVisibility(View.GONE);

                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }

        page++;
    }

    @Override
    public void init() {

        // Checked before registering so a repeated init does not register the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        setupViews();
        reload(true);
    }

    @Override
    public void onClick(View view) {

        try {

            int id = view.getId();
            // Taps rejected by the anti-shake check are ignored. Only the try-again button
            // triggers a reload, with the loading dialog shown.
            if (UtilsAntiShake.check(id)) return;

            if (id == R.id.tryAgainButton) {
                reload(true);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A login success reloads from page 1 without the loading
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess tmp) {

        try {

            reload(false);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * With a network connection, it hides the error page, resets page and requests. Without one,
     * it stops the refresh spinner and keeps whatever rows are already loaded.
     */
    public void reload(boolean showLoading) {

        if (CheckNetwork.isNetworkConnected(getActivity())) {

            bindingView.netErrorPage.setVisibility(View.GONE);

            page = 1;

            loadRecords(showLoading);
        } else {

            bindingView.smartRefreshLayout.finishRefresh();

            // The network error page replaces the empty view only when nothing has been loaded.
            // Otherwise the existing rows stay visible.
            if (UtilsApp.isListNull(MyWalletRecordListFragment.this.items)) {

                bindingView.lytEmpty.setVisibility(View.GONE);
                bindingView.netErrorPage.setVisibility(View.VISIBLE);
            } else {

                bindingView.netErrorPage.setVisibility(View.GONE);
            }
        }
    }
}
