/*
 * Shows a paged two-column waterfall of books. newInstance stores the first page in fallsBean.
 * init copies that page's items into books, builds the staggered grid and the adapter, and sets
 * pageNumber to 2 because page 1 came with the bean. When the user scrolls near the end,
 * loadNextPage sends pageNumber to the view model. appendItems then either adds the returned books
 * or ends loading on an empty page, and a failed request marks the load as failed. Tapping an item
 * opens the book through ChapterManager and logs a click event with its 1-based position.
 */
package tv.alneto.alneto.activity.main.novel.falls;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.chapter.ChapterManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.Book;
import tv.alneto.alneto.bean.DiscoverFallsBeanNovel;
import tv.alneto.alneto.bean.HomeBeanNovel;
import tv.alneto.alneto.databinding.FragmentNovelFallListBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.CusLoadMoreViewFalls;
import tv.alneto.alneto.view.CustomStaggeredGridLayoutManager;

public class NovelFallsListFragment extends BaseFragment<MainViewModel, FragmentNovelFallListBinding> implements View.OnClickListener {

    /**
     * This must be set before init runs, normally through newInstance. If it is null, initFalls
     * returns and no list or adapter is built.
     */
    public HomeBeanNovel.FallsBean fallsBean;
    /**
     * The adapter is built on this same list object, and appendItems grows it. The click handler
     * indexes it by adapter position, so it must stay in step with the adapter.
     */
    public List<Book> books = new ArrayList<>();
    NovelFallsAdapter adapter;
    /**
     * The next page to request. bindFalls sets it to 2, and appendItems increments it after every
     * successful response, whether or not that response held items.
     */
    int pageNumber = 1;

    @Override
    public int setContent() {
        return R.layout.fragment_novel_fall_list;
    }

    @Override
    public void init() {
        initFalls();
    }

    private void initFalls() {
        HomeBeanNovel.FallsBean homeBeanFallsModel = fallsBean;
        if (homeBeanFallsModel == null) {
            return;
        }
        bindFalls(homeBeanFallsModel);
    }

    private void bindFalls(HomeBeanNovel.FallsBean homeBeanFallsModel) {
        // Page 1 arrives inside fallsBean, so the first network request asks for page 2.
        pageNumber = 2;
        RecyclerView rvFalls = bindingView.recyclerView;
        // Clearing before copying keeps a repeated bind from showing the first page twice.
        books.clear();
        if (UtilsApp.isListNotNull(homeBeanFallsModel.fallsResps)) {
            books.addAll(homeBeanFallsModel.fallsResps);
        }

        CustomStaggeredGridLayoutManager manager = new CustomStaggeredGridLayoutManager(2, RecyclerView.VERTICAL) {
        };
        //防止item左右偏移
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvFalls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 防止滚动过程中，item出现间隙
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    manager.invalidateSpanAssignments();
                }
            }
        });
        rvFalls.setLayoutManager(manager);
        adapter = new NovelFallsAdapter(getActivity(), books);
        rvFalls.setAdapter(adapter);
        // Loading the next page starts once the user is within 6 items of the end of the list.
        adapter.getLoadMoreModule().setPreLoadNumber(6);
        adapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreViewFalls(getActivity()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                adapter.getLoadMoreModule().setEnableLoadMore(true);
                loadNextPage();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load more may start even when the first page does not fill the screen, so a short first
        // page still leads on to page 2.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.setList(books);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            try {
                // When the check returns true, the tap is ignored, which drops rapid repeated
                // taps.
                if (UtilsAntiShake.check(view)) {
                    return;
                }
                Book falls = books.get(position);
                ChapterManager.getInstance().openBook(getActivity(), falls.bookId, "NovelPage");

                Map<String, Object> param = new HashMap<>();
                param.put("page_name", "NovelPage");
                param.put("jump_type", "\u5c0f\u8bf4");
                param.put("novels_id", falls.bookId);
                // The position is sent 1-based as a string, so the first item (position 0) is
                // reported as "1".
                param.put("position_index", "" + (position + 1));
                UtilsEvent.event(UtilsEvent.novel_waterfall_click, UtilsEvent.novel_waterfall_click_cn, param);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static NovelFallsListFragment newInstance(HomeBeanNovel.FallsBean fallsBean) {
        NovelFallsListFragment fall = new NovelFallsListFragment();
        fall.fallsBean = fallsBean;
        return fall;
    }

    public void loadNextPage() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("pageNo", pageNumber);
        viewModel.loadFallsNovelPage(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<DiscoverFallsBeanNovel>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Marks the load as failed without setting loadMoreEnd, so a tap on the footer can retry.
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onNext(BaseResultBean<DiscoverFallsBeanNovel> loadMoreBean) {
                // A response that arrives but is not marked successful is handled like a network
                // error, so the footer can be tapped to retry.
                if (loadMoreBean.isSuccess()) {
                    appendItems(loadMoreBean.data.items);
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    /**
     * This method is synchronized on the fragment instance, so two responses cannot change books
     * and pageNumber at the same time.
     */
    private synchronized void appendItems(List<Book> items) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // A null or empty page calls loadMoreEnd, which stops further automatic loading.
        if (items == null || items.size() <= 0) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            this.books.addAll(items);
            adapter.setList(this.books);
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // pageNumber is raised on both branches. For example, if page 2 comes back empty, loading
        // ends and pageNumber becomes 3.
        pageNumber++;
    }
}
