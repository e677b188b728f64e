/*
 * Shows a user's paged records, fetched through the view model's loadConsumptionRecord, in a
 * one-column RecyclerView with pull-to-refresh, load-more paging, and empty and retry states. init
 * registers with EventBus and calls loadData, which resets pageNo to 1 and calls requestRecords. A
 * successful response goes to applyRecords, which replaces or extends the shared records list and
 * advances pageNo. Pull-to-refresh, the retry button and a login-success event all restart from
 * page 1, while load-more asks for the page at the current pageNo. With no network no request is
 * sent, and the retry layout appears only if nothing has been loaded yet.
 */
package tv.alneto.alneto.activity.pay.record;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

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
import tv.alneto.alneto.databinding.FragmentMyWalletRecordList2Binding;
import tv.alneto.alneto.view.CusLoadMoreView;

/**
 * Built through newInstance so that recordType is set before init runs; recordType is read only in
 * setupRecycler, where it sets the adapter mode and decides whether load-more is on.
 */
public class MyWalletRecordListFragment2 extends BaseFragment<MainViewModel, FragmentMyWalletRecordList2Binding> implements View.OnClickListener {
    MyWalletRecordListAdapter2 adapter;

    /**
     * The one list object shared with the adapter: applyRecords clears and appends it in place and
     * hands it back through setList, and loadData checks it to decide whether the offline state
     * needs the retry screen.
     */
    List records = new ArrayList();
    public int recordType;
    /**
     * Page number of the next request. loadData resets it to 1, and applyRecords increments it
     * after every successful response, so with pageSize 20 the first load asks for page 1 and the
     * following load-more asks for page 2.
     */
    int pageNo = 1;
    int pageSize = 20;

    public static MyWalletRecordListFragment2 newInstance(int recordType) {
        MyWalletRecordListFragment2 fragment = new MyWalletRecordListFragment2();
        // Assigned on the new instance before it is attached, so setupRecycler already sees it
        // when init runs.
        fragment.recordType = recordType;

        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_my_wallet_record_list2;
    }

    @Override
    public void init() {
        // The isRegistered check keeps the fragment from registering twice with EventBus when init runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views and adapter are set up before the first request because applyRecords and the
        // offline branch of loadData use the adapter and the bound views.
        initViews();
        // true is forwarded to the view model as loadingFromInit; refresh, retry-free reloads and
        // the login event pass false instead.
        loadData(true);
    }

    private void initViews() {

        bindingView.retryLayout.setOnClickListener(this);

        setupRecycler();
    }

    private void setupRecycler() {
        // Pull-to-refresh reloads from page 1; the refresh animation is ended by the request's
        // onComplete, or directly by loadData when offline.
        bindingView.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // A span count of 1 makes the grid behave as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setNestedScrollingEnabled(false);
        bindingView.recyclerView.setHasFixedSize(true);
        bindingView.recyclerView.setFocusable(false);
        // The adapter receives the same records object, so what it shows after setList is whatever
        // applyRecords left in that list.
        adapter = new MyWalletRecordListAdapter2(getActivity(), records);
        adapter.mode = recordType;
        bindingView.recyclerView.setAdapter(adapter);
        adapter.setList(records);
        adapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(getActivity()));
        // type 4 shows a single page without load-more
        if (recordType == 4) {
            adapter.getLoadMoreModule().setAutoLoadMore(false);
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        } else {
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {

                adapter.getLoadMoreModule().setEnableLoadMore(true);
                // Load-more requests the page at the current pageNo, which the last applied page
                // has already advanced.
                requestRecords(false);
            });
            adapter.getLoadMoreModule().setAutoLoadMore(true);
            // With this on, load-more can fire even when the first page does not fill the screen.
            adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }

        adapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Passes false so the reload is not flagged to the view model as the initial load.
        loadData(false);

    }


    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (UtilsAntiShake.check(id))
                return;

            if (id == R.id.btn_retry_1) {
                loadData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so no event is delivered to a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess event) {
        try {
            // After a login the list reloads from page 1.
            loadData(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetch records.
     */
    private void requestRecords(boolean loadingFromInit) {
        BaseForm baseForm = new BaseForm();

        // pageNo is read at send time; its value comes from the last applied response, not from
        // earlier requests that are still pending.
        baseForm.addParam("pageNo", pageNo);
        baseForm.addParam("pageSize", pageSize);

        // onComplete ends the refresh indicator. Only a response whose isSuccess is true reaches
        // applyRecords, so a failed one leaves records and pageNo unchanged and the next load-more
        // asks for the same page again.
        viewModel.loadConsumptionRecord(getActivity(), loadingFromInit, baseForm.toJson(), new CusObserver<BaseResultBean>() {
            @Override
            public void onComplete() {
                super.onComplete();

                bindingView.refreshLayout.finishRefresh();

            }

            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if (baseResultBean.isSuccess()) {
                    // The items of the page may be null or empty; applyRecords treats that as an
                    // empty first page or as the end of the list.
                    applyRecords(((PayRecordBean) baseResultBean.data).items);
                }
            }
        });

    }

    public void loadData(boolean load) {
        if (CheckNetwork.isNetworkConnected(getActivity())) {
            bindingView.retryLayout.setVisibility(View.GONE);
            pageNo = 1;
            requestRecords(load);
        } else {
            // No request is sent offline, so the refresh is ended here instead of in onComplete.
            bindingView.refreshLayout.finishRefresh();
            // The retry screen replaces the list only when there is nothing to show; records that
            // are already loaded stay visible.
            if (UtilsApp.isListNull(records)) {
                bindingView.emptyLayout.setVisibility(View.GONE);
                bindingView.retryLayout.setVisibility(View.VISIBLE);
            } else {
                bindingView.retryLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Apply records.
     *
     * @param itemsBeen the records of the loaded page
     */
    private synchronized void applyRecords(List itemsBeen) {
        // Load-more is turned back on for every response before this page decides whether the list
        // has ended.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (itemsBeen != null && itemsBeen.size() > 0) {
            // A first page replaces the old contents, so a refresh does not duplicate rows.
            if (pageNo == 1) {
                records.clear();
            }
            records.addAll(itemsBeen);
            adapter.setList(records);
            adapter.getLoadMoreModule().loadMoreComplete();
            bindingView.emptyLayout.setVisibility(View.GONE);
        } else if (pageNo == 1) {
            records.clear();
            adapter.setList(records);
            bindingView.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            bindingView.emptyLayout.setVisibility(View.GONE);
            // An empty later page keeps the list as it is and puts load-more into its end state.
            adapter.getLoadMoreModule().loadMoreEnd();

        }
        // Example: page 1 with 20 rows gives pageNo 2, page 2 with 5 rows gives pageNo 3 with
        // load-more still enabled, and an empty page 3 ends load-more and gives pageNo 4.
        pageNo++;

    }


}
