package tv.alneto.alneto.activity.main.discover.falls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.video.VideoListActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.DiscoverFallsBean;
import tv.alneto.alneto.bean.HomeBean;
import tv.alneto.alneto.databinding.FragmentFallListBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.CusLoadMoreViewFalls;
import tv.alneto.alneto.view.CustomStaggeredGridLayoutManager;

/**
 * Waterfall list of series on Discover; the first page comes from fallsBean, later pages from
 * pageFalls starting at page 2.
 */
public class DiscoverFallsListFragment extends BaseFragment<MainViewModel, FragmentFallListBinding> {

    public HomeBean.FallsBean fallsBean;
    public List<VideoModel> videos = new ArrayList<>();
    FallsAdapter adapter;
    /**
     * Page 1 is the waterfall that came with the home data, so paging starts at 2.
     */
    int pageNumber = 2;

    public static DiscoverFallsListFragment newInstance(HomeBean.FallsBean fallsBean) {
        DiscoverFallsListFragment fall = new DiscoverFallsListFragment();
        fall.fallsBean = fallsBean;
        return fall;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_fall_list;
    }

    @Override
    public void init() {
        // The first page is copied once from fallsBean; later pages are appended by the adapter.
        if (fallsBean != null && UtilsApp.isListNotNull(fallsBean.fallsResps)) {
            videos.addAll(fallsBean.fallsResps);
        }
        bindingView.refreshLayout.setEnableRefresh(false);
        CustomStaggeredGridLayoutManager manager = new CustomStaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // With no gap handling, items stay in their column and are not moved when scrolling back.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        bindingView.recyclerView.setLayoutManager(manager);
        adapter = new FallsAdapter(videos);
        bindingView.recyclerView.setAdapter(adapter);
        // The next page is requested when 6 items remain below the last visible one.
        adapter.getLoadMoreModule().setPreLoadNumber(6);
        adapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreViewFalls(getActivity()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        // Paging also runs when the first page does not fill the screen, so a short first page
        // still pulls page 2.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.setOnItemClickListener((a, view, position) -> {
            try {
                if (UtilsAntiShake.check(view)) return;
                VideoModel video = videos.get(position);
                VideoListActivity.launch(getActivity(), video.seriesId, "DiscoverPage");
                Map<String, Object> param = new HashMap<>();
                param.put("page_name", "DiscoverPage");
                param.put("series_id", video.seriesId);
                // The position index is 1-based for the event.
                param.put("position_index", "" + (position + 1));
                UtilsEvent.event(UtilsEvent.discover_waterfall_click, UtilsEvent.discover_waterfall_click_cn, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        bindingView.emptyLayout.setVisibility(UtilsApp.isListNull(videos) ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for page pageNumber; it is raised only when a page arrives, so a failure retries it.
     */
    public void loadNextPage() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("pageNo", pageNumber);
        viewModel.loadFallsPage(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<DiscoverFallsBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onNext(BaseResultBean<DiscoverFallsBean> bean) {
                // A failed answer leaves pageNumber unchanged, so the next attempt asks for the
                // same page.
                if (!bean.isSuccess() || bean.data == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // An empty page ends paging; pageNumber is still raised.
                if (UtilsApp.isListNull(bean.data.items)) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.addData(bean.data.items);
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                pageNumber++;
            }
        });
    }

    static class FallsAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> implements LoadMoreModule {

        FallsAdapter(List<VideoModel> data) {
            super(R.layout.item_home_type_falls_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, VideoModel item) {
            UtilsGlide.load(getContext(), item.coverLink, holder.getView(R.id.cover_image));
            holder.setText(R.id.title_text, UtilsApp.getStrShowText(item.nameWw));
            // The tag view is always hidden in the waterfall.
            holder.getView(R.id.tag_text).setVisibility(View.GONE);
        }
    }
}
