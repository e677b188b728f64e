/*
 * Shows the user's saved series and novels as a paged list with pull-to-refresh, load-more and an
 * edit mode for batch removal. refresh resets pageNo to 1 and calls loadList; applyPage then
 * merges the server page into items, which is the same list object the adapter displays, and sets
 * the load-more state. In edit mode a tap flips isSelectAPPLocal on the bean and mirrors it in
 * selectedItems; confirming the delete dialog sends their ids to cancelLikesBatch and drops them
 * locally once the server reports success. EventBus drives reloads on follow and login events and
 * tells other subscribers about edit and selection changes. init registers and loads; onDestroy
 * unregisters.
 */
package tv.alneto.alneto.activity.main.record.collect;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.dialog2.ConfirmDialog;

import app.chapter.ChapterManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.upcoming.UpComingActivity;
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
import tv.alneto.alneto.databinding.FragmentCollectListBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.CusLoadMoreView;

public class RecordCollectListFragment extends BaseFragment<MainViewModel, FragmentCollectListBinding> implements View.OnClickListener {
  /**
   * Created in initList with the items list, so changes to items are what the adapter shows.
   */
  RecordCollectListAdapter adapter;
  /**
   * One-based; raised before a load-more request, lowered again if it fails, and overwritten by
   * the server's currentPage on success.
   */
  int pageNo = 1;
  int pageSize = 10;

  /**
   * Shared by reference with the adapter, so a click position indexes this list directly.
   */
  public List items = new ArrayList();
  /**
   * Holds exactly the beans whose isSelectAPPLocal is true; cleared whenever edit mode is
   * switched.
   */
  List selectedItems=new ArrayList();

  /**
   * Created lazily on first use and reused, with its content set again each time.
   */
  ConfirmDialog dialog;

  boolean editMode=false;

  /**
   * Sends every selected bean's id as a JSON array under likeIds; local rows are removed only when
   * the server reports success, so a failed call leaves the list unchanged.
   */
  private void removeSelected() {
    BaseForm baseForm = new BaseForm();

    JSONArray jsonArray = new JSONArray();
    for (Object item : selectedItems) {
      HomeItemBean model = (HomeItemBean) item;
      jsonArray.put(model.id);
    }
    baseForm.addParam("likeIds", jsonArray);

    viewModel.cancelLikesBatch(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
      @Override
      public void onNext(BaseResultBean recordBeanBaseResultBean) {
        if (recordBeanBaseResultBean.isSuccess()) {


          for(Object item:selectedItems){
            // Removing from items updates the adapter too, because both hold the same list.
            items.remove(item);
            adapter.notifyDataSetChanged();
          }

          // Lets other subscribers leave edit mode and refresh their state after the removal.
          EventBus.getDefault().post(new EventEditSuccess());
          EventBus.getDefault().post(new EventUpdateEditUI());

          if (UtilsApp.isListNull(items)) {
            bindingView.layoutEmpty.setVisibility(View.VISIBLE);
          } else {
            bindingView.layoutEmpty.setVisibility(View.GONE);
          }
        }
      }
    });
  }

  /**
   * Requests the page in pageNo; a successful reply goes to applyPage, and a failed reply or error
   * goes to onLoadFailed.
   */
  private void loadList() {
    BaseForm baseForm = new BaseForm();
    baseForm.addParam("pageNo", pageNo);
    baseForm.addParam("pageSize", pageSize);

    viewModel.loadSeriesLikePage(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean>() {
      @Override
      public void onComplete() {
        super.onComplete();
        // Shows the empty layout whenever no rows remain, stops the refresh spinner, and asks
        // listeners to update their edit controls.
        if (UtilsApp.isListNotNull(items)) {
          bindingView.layoutEmpty.setVisibility(View.GONE);
        } else {
          bindingView.layoutEmpty.setVisibility(View.VISIBLE);
        }
        bindingView.refreshLayout.finishRefresh();
        EventBus.getDefault().post(new EventUpdateEditUI());
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        onLoadFailed();
      }

      @Override
      public void onNext(BaseResultBean recordBeanBaseResultBean) {
        if (recordBeanBaseResultBean.isSuccess()) {
          applyPage(recordBeanBaseResultBean);
        } else {
          onLoadFailed();
        }
      }
    });


  }

  /**
   * Only load-more pages are rolled back: if page 3 fails, pageNo returns to 2, and the next
   * load-more raises it to 3 again to retry. A failed first page leaves the list as it was.
   */
  private void onLoadFailed() {
    if (pageNo > 1) {
      pageNo--;
      adapter.getLoadMoreModule().loadMoreFail();
    }
  }

  private void initList() {
    bindingView.refreshLayout.setOnRefreshListener(this::onRefresh);
    // One column laid out vertically, so the grid acts as a plain list.
    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
    bindingView.recyclerView.setLayoutManager(mLayoutManager);
    bindingView.recyclerView.setNestedScrollingEnabled(false);
    bindingView.recyclerView.setHasFixedSize(true);
    bindingView.recyclerView.setFocusable(false);
    adapter = new RecordCollectListAdapter(getActivity(), items);
    // Load-more is triggered once the user scrolls to within five rows of the end.
    adapter.getLoadMoreModule().setPreLoadNumber(5);
    bindingView.recyclerView.setAdapter(adapter);
    adapter.setList(items);


    adapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(getActivity()));
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Raised before loadList so the request asks for the next page.
        pageNo++;
        loadList();
      }
    });

    adapter.getLoadMoreModule().setAutoLoadMore(true);
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);


    adapter.setOnItemClickListener(this::onItemClick);
  }

  private void initViews() {
    bindingView.layoutDelete.setOnClickListener(this);
    bindingView.btnExplore.setOnClickListener(this);
    bindingView.btnRetry.setOnClickListener(this);
    initList();
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    refresh();
  }

  /**
   * In edit mode a tap toggles selection, updates the count, which reads the selected label
   * followed by the count in brackets, and posts whether all rows are selected, e.g. 4 selected of
   * 4 items gives true. Otherwise it opens the item and logs a click. Exceptions such as a stale
   * position are caught and printed.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      HomeItemBean model=(HomeItemBean)items.get(position);

      if(editMode){
        model.isSelectAPPLocal=!model.isSelectAPPLocal;
        if(model.isSelectAPPLocal){
          selectedItems.add(model);
        }else {
          selectedItems.remove(model);
        }

        bindingView.tvSelectedCount.setText(getResources().getString(R.string.selected) + " (" + selectedItems.size() + ")");
        this.adapter.notifyItemChanged(position);

        EventSelectChange event=new EventSelectChange();
        event.isSelectAll=selectedItems.size()==items.size();
        EventBus.getDefault().post(event);
      }else {
        // Ignores repeated taps on the same view in quick succession.
        if (UtilsAntiShake.check(view)) return;

        // Novels open in the reader with the id parsed to a number, upcoming titles (type "2")
        // open their own screen, and the rest open the video list.
        if(UtilsConstant.contentSourceNovel==model.contentSource) {
          ChapterManager.getInstance().openBook(getActivity(), UtilsApp.getLongByString(model.seriesId), "MyListPage");
        }else {
          if(TextUtils.equals("2",model.type)){
            UpComingActivity.start(getActivity(),model.seriesId);
          }else {
            VideoListActivity.launch(getActivity(), model.seriesId, "MyListPage");
          }
        }
        //数据记录
        Map<String,Object> params=new HashMap<>();
        params.put("page_name","MyListPage");
        params.put("tab_name","My List");
        params.put("series_id",model.seriesId);
        UtilsEvent.event(UtilsEvent.history_mylist_shorts_click,UtilsEvent.history_mylist_shorts_click_cn,params);
      }
    }catch(Exception e){
      e.printStackTrace();
    }
  }

  public static RecordCollectListFragment newInstance() {
    RecordCollectListFragment fragment = new RecordCollectListFragment();
    return fragment;
  }

  private void showDeleteDialog() {
    if (dialog == null) {
      dialog = new ConfirmDialog(getActivity());
    }
    String title = getResources().getString(R.string.remove);
    String tip = getResources().getString(R.string.collect_remove_tip);
    String rightText = getResources().getString(R.string.cancel);
    String leftText = getResources().getString(R.string.remove);
    // The right button is labelled cancel and the left remove; only onConfirm acts, by removing
    // the selection.
    dialog.setContent(title, tip, false, rightText, leftText, new ConfirmDialog.DialogCallback() {

      @Override
      public void onConfirm() {
        removeSelected();
      }

      @Override
      public void onCancel() {

      }
    });
  }

  /**
   * Uses the server's currentPage as the new pageNo; page 1 replaces items, so a refresh does not
   * duplicate rows, and later pages append. When currentPage equals totalPages, e.g. 3 of 3,
   * load-more is marked ended; otherwise it stays enabled for the next page.
   */
  private synchronized void applyPage(BaseResultBean baseBean) {
    RecordBean pageBean = (RecordBean) baseBean.data;

    pageNo = pageBean.currentPage;
    List<HomeItemBean> page=pageBean.items;

    if (pageNo <= 1) {
      items.clear();
    }

    items.addAll(page);
    adapter.setList(items);

    if (pageNo==pageBean.totalPages) {
      if (pageNo==1) {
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

  /**
   * True marks every bean and makes selectedItems hold all rows; false unmarks every bean and
   * empties it. The adapter is then redrawn and the count label updated.
   */
  public void selectAll(boolean flag) {
    try {
      if (flag) {
        for (Object item : items) {
          HomeItemBean model = (HomeItemBean) item;
          model.isSelectAPPLocal = true;
        }

        // avoid duplicates of items that were already picked one by one
        selectedItems.clear();
        selectedItems.addAll(items);
      } else {
        for (Object item : items) {
          HomeItemBean model = (HomeItemBean) item;
          model.isSelectAPPLocal = false;
        }
        selectedItems.clear();
      }
      adapter.notifyDataSetChanged();

      bindingView.tvSelectedCount.setText(getResources().getString(R.string.selected) + " (" + selectedItems.size() + ")");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  @Override
  public int setContent() {
    // Layout that BaseFragment inflates for this fragment.
    return R.layout.fragment_collect_list;
  }

  @Override
  public void init() {
    // EventBus throws if a subscriber is registered twice, so registration is guarded.
    if(!EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().register(this);
    }

    // Views and the adapter must exist before refresh, because loading writes into both.
    initViews();

    refresh();
  }

  @Override
  public void onClick(View view) {
    try{
      int id=view.getId();
      // Taps are throttled by view id before any action runs.
      if(UtilsAntiShake.check(id)) return;
      if(id==R.id.layout_delete){
        showDeleteDialog();
      }
      if(id==R.id.btn_explore){
        MainActivity.startNewTask(getActivity());
      }
      if(id==R.id.btn_retry){
        refresh();
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if(EventBus.getDefault().isRegistered(this)){
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFollowBean event) {
    try {
      // A follow change elsewhere reloads the list from page 1.
      refresh();
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * When offline, the spinner is stopped and the no-network layout is shown only if there are no
   * rows; cached rows stay visible, and pageNo is left unchanged.
   */
  public void refresh() {
    if (CheckNetwork.isNetworkConnected(getActivity())) {
      bindingView.layoutNoNetwork.setVisibility(View.GONE);
      pageNo = 1;
      loadList();
    } else {
      bindingView.refreshLayout.finishRefresh();
      if(UtilsApp.isListNull(items)) {
        bindingView.layoutEmpty.setVisibility(View.GONE);
        bindingView.layoutNoNetwork.setVisibility(View.VISIBLE);
      }else{
        bindingView.layoutNoNetwork.setVisibility(View.GONE);
      }
    }
  }

  /**
   * 设置是否为编辑模式
   */
  public void setEditMode(boolean value){
    // Entering edit mode turns off pull-to-refresh and auto load-more so the rows do not change
    // under a selection; leaving it turns them back on. Either way every selection is cleared,
    // then the flag is passed to the adapter and all rows are redrawn.
    try {
      editMode=value;

      selectedItems.clear();

      if(editMode){
        bindingView.refreshLayout.setEnabled(false);

        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        bindingView.layoutDelete.setVisibility(View.VISIBLE);
      }else {
        bindingView.refreshLayout.setEnabled(true);

        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

        bindingView.layoutDelete.setVisibility(View.GONE);
      }


      for(Object item:items){
        HomeItemBean model = (HomeItemBean) item;
        model.isSelectAPPLocal=false;
      }

      adapter.editMode=editMode;
      adapter.notifyDataSetChanged();

      bindingView.tvSelectedCount.setText(getResources().getString(R.string.selected) + " (" + selectedItems.size() + ")");
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventLoginInSuccess event) {
    try {
      // A new login loads the list again for the signed-in account.
      refresh();
    }catch (Exception e){
      e.printStackTrace();
    }
  }
}
