package tv.alneto.alneto.activity.main.shorts;

import android.view.View;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.player.layer.VideoBindHelper;
import app.player.layer.VideoInfoLayer;
import layer.PlayerLayer;
import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.databinding.FragmentShortsListBinding;
import tv.alneto.alneto.db.UtilsEvent;

/**
 * Shorts feed: a vertical player over listShorts; another batch is appended when the user nears
 * the end.
 */
public class ShortListFragment extends BaseFragment<MainViewModel, FragmentShortsListBinding> implements VideoBindHelper, View.OnClickListener {
    static final String PAGE_FROM_MAIN_SHORT_LIST = "PAGE_FROM_MAIN_SHORT_LIST";
    String from = "";
    /**
     * This blocks overlapping requests, since every page change near the end calls loadShorts
     * again.
     */
    boolean loading = false;

    public static ShortListFragment newInstance(String from) {
        ShortListFragment fragment = new ShortListFragment();
        // from is passed to every play source and info layer built from this feed.
        fragment.from = from;
        return fragment;
    }

    /**
     * True when the page name is the one the main shorts tab gives its players.
     */
    public static boolean isFromMainShortList(String pageName) {
        return PAGE_FROM_MAIN_SHORT_LIST.equals(pageName);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_shorts_list;
    }

    @Override
    public void init() {
        bindingView.retryButton.setOnClickListener(this);
        bindingView.videoView.setListener(new TUIShortVideoListener() {
            @Override
            public void onPageChanged(int position, TUIPlaySource source) {
                // Two pages before the end the next batch is fetched.
                if (position >= bindingView.videoView.getCurrentDataCount() - 2) {
                    // With 10 items loaded, reaching index 8 or 9 triggers a load.
                    loadShorts(false);
                }
            }

            @Override
            public void onCreateVodLayer(TUIVodLayerManager manager, int position) {
                manager.addLayer(new VideoInfoLayer(bindingView.videoView, ShortListFragment.this, true, from, "ShortsPage"));
                manager.addLayer(new PlayerLayer());
            }

            @Override
            public void onCreateLiveLayer(TUILiveLayerManager manager, int position) {
            }

            @Override
            public void onCreateCustomLayer(TUICustomLayerManager manager, int position) {
            }
        });
        loadShorts(true);
    }

    private void loadShorts(boolean first) {
        // A request in flight also makes the retry button do nothing.
        if (loading) return;
        if (!CheckNetwork.isNetworkConnected(getActivity())) {
            // Offline, only the first load shows the no-network layer; a later append gives up
            // until the next page change.
            if (first) bindingView.noNetworkLayout.setVisibility(View.VISIBLE);
            return;
        }
        loading = true;
        bindingView.noNetworkLayout.setVisibility(View.GONE);
        // The spinner shows only on the first load, so appends do not cover playback.
        bindingView.loadingImage.setVisibility(first ? View.VISIBLE : View.GONE);
        viewModel.loadRecommendList(getActivity(), new BaseForm().toJson(), new CusObserver<BaseResultBean<List<VideoModel>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // loading is cleared on both error and success, so the next page change can try
                // again.
                loading = false;
                bindingView.loadingImage.setVisibility(View.GONE);
                if (first) bindingView.noNetworkLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(BaseResultBean<List<VideoModel>> result) {
                loading = false;
                bindingView.loadingImage.setVisibility(View.GONE);
                // A failed result is treated as an empty batch.
                List<VideoModel> list = result.isSuccess() ? result.data : null;
                // The first load replaces the models and shows emptyLayout when nothing came back;
                // later batches append, and an empty batch changes nothing.
                if (first) {
                    bindingView.emptyLayout.setVisibility(UtilsApp.isListNull(list) ? View.VISIBLE : View.GONE);
                    if (UtilsApp.isListNotNull(list)) {
                        bindingView.videoView.setModels(UtilsApp.transToSource(list, from));
                    }
                } else if (UtilsApp.isListNotNull(list)) {
                    bindingView.videoView.appendModels(UtilsApp.transToSource(list, from));
                }
            }
        });
    }

    @Override
    public void onControllerBind(TUIPlayerController playerController, ITUIVodPlayer vodPlayer, TUIBaseVideoView view) {
    }

    @Override
    public void onClick(View v) {
        if (R.id.retry_button == v.getId()) {
            loadShorts(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (hidden) {
                // The player pauses while the tab is hidden; when shown it resumes and logs a page
                // view.
                bindingView.videoView.pause();
            } else {
                bindingView.videoView.resume();
                Map<String, Object> params = new HashMap<>();
                params.put("page_name", "ShortsPage");
                UtilsEvent.event(UtilsEvent.shortspage_pv, UtilsEvent.shortspage_pv_cn, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            bindingView.videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also called directly by HomeContainerFragment when it goes away, so the player is released
     * with it.
     */
    @Override
    public void onDestroy() {
        try {
            // Release errors are swallowed so super.onDestroy still runs.
            bindingView.videoView.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
