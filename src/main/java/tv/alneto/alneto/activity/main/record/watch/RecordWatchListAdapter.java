/*
 * Binds watch-history entries into list rows and handles the like action for each row. Novels show
 * chapter progress ("CH"), and every other content source shows episode progress ("EP"). The
 * owning fragment sets the public editMode flag and then rebinds the rows. This switches each row
 * between a selection marker and a like button. A like tap sends the inverted flag to the server.
 * Only a successful reply flips the item's flag, updates the button and broadcasts an
 * EventFollowBean so other subscribers can sync the same series.
 */
package tv.alneto.alneto.activity.main.record.watch;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.bean.event.EventFollowBean;
import tv.alneto.alneto.databinding.ItemRecordWatchListBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.exposure.IExposureCallback;

/**
 * 观看记录列表适配器，支持编辑模式和点赞
 */
public class RecordWatchListAdapter extends BaseQuickAdapter<HomeItemBean, BaseDataBindingHolder<ItemRecordWatchListBinding>>
        implements LoadMoreModule {
    /**
     * Used by toggleLike as the host for the HTTP subscription and as the source of the
     * success-toast string.
     */
    private android.app.Activity activity;
    /**
     * Read on every bind, so a change shows only after the adapter is notified; the fragment's
     * setEditMode assigns it and then calls notifyDataSetChanged.
     */
    public boolean editMode = false;

    public RecordWatchListAdapter(Activity activity, List<HomeItemBean> data) {
        super(R.layout.item_record_watch_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemRecordWatchListBinding> holder, HomeItemBean item) {
        ItemRecordWatchListBinding binding = holder.getDataBinding();
        if (binding != null) {
            // Flushes pending data-binding work before the views are set directly in bindItemView.
            binding.executePendingBindings();
        }
        bindItemView(binding, item);
    }

    private void bindItemView(ItemRecordWatchListBinding binding, HomeItemBean item) {
        // 新内容标识
        binding.newFlagView.setVisibility(item.newFlag ? View.VISIBLE : View.GONE);

        // 封面和名称
        UtilsGlide.load(getContext(), item.coverLink, binding.coverImage);
        binding.nameText.setText(UtilsApp.getStrShowText(item.nameWw));

        // 根据类型显示不同的进度信息
        int contentSource = item.contentSource;
        // Only the novel source gets the chapter layout; any other contentSource value falls into
        // the short-series branch.
        if (UtilsConstant.contentSourceNovel == contentSource) {
            // 小说：CH/CH 格式
            binding.novelTag.setVisibility(View.VISIBLE);
            // The prefix is joined straight to the current value, and the total is given " / CH ",
            // so the two views read together as "CHx / CH y".
            binding.currentEpisodeText.setText("CH" + UtilsApp.getStrShowText(item.currentEpisodes));
            binding.totalEpisodeText.setText(" / CH " + UtilsApp.getStrShowText(item.episodes));
        } else {
            // 短剧：EP/EP 格式
            binding.novelTag.setVisibility(View.GONE);
            binding.currentEpisodeText.setText("EP" + UtilsApp.getStrShowText(item.currentEpisodes));
            binding.totalEpisodeText.setText(" / EP " + UtilsApp.getStrShowText(item.episodes));
        }
        binding.watchTimeText.setText(UtilsApp.getStrShowText(item.watchTime));

        // 编辑模式
        binding.selectView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Selection lives on the item itself (isSelectAPPLocal), so it survives view recycling;
        // the fragment keeps the flag and its selectedItems list in step.
        binding.selectView.setSelected(item.isSelectAPPLocal);

        // 点赞 - 非编辑模式显示
        binding.likeButton.setSelected(item.likeFlag);
        // Hidden in edit mode so that row taps go to selection instead.
        binding.likeButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // Reassigned on every bind so that a recycled view always acts on the item and binding it
        // currently shows.
        binding.likeButton.setOnClickListener(v -> {
            try {
                toggleLike(item, binding);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // 标签
        if (UtilsApp.isListNotNull(item.tags)) {
            binding.tagFirstText.setVisibility(View.VISIBLE);
            binding.tagFirstText.setText(UtilsApp.getStrShowText(item.tags.get(0).tagName));
            // At most two tags are shown and further tags are ignored; each branch sets both
            // views' visibility explicitly because recycled views keep their old state.
            if (item.tags.size() >= 2) {
                binding.tagSecondText.setVisibility(View.VISIBLE);
                binding.tagSecondText.setText(UtilsApp.getStrShowText(item.tags.get(1).tagName));
            } else {
                binding.tagSecondText.setVisibility(View.GONE);
            }
        } else {
            binding.tagFirstText.setVisibility(View.GONE);
            binding.tagSecondText.setVisibility(View.GONE);
        }

        // 曝光埋点
        binding.exposureLayout.setExposureCallback(new IExposureCallback() {
            @Override
            public void show(long exposureStartTime, long exposureTime) {
                Map<String, Object> params = new HashMap<>();
                params.put("page_name", "WatchHistoryPage");
                if (UtilsConstant.contentSourceNovel == contentSource) {
                    params.put("novels_id", item.seriesId);
                    UtilsEvent.event(UtilsEvent.novel_exposure, UtilsEvent.novel_exposure_cn, params);
                } else {
                    params.put("series_id", item.seriesId);
                    UtilsEvent.event(UtilsEvent.shorts_exposure, UtilsEvent.shorts_exposure_cn, params);
                }
            }
        });
    }

    /**
     * 切换爱心状态
     *
     * @param resultBean 观看记录项
     * @param binding    item绑定
     */
    private void toggleLike(HomeItemBean resultBean, ItemRecordWatchListBinding binding) {
        BaseForm baseForm = new BaseForm();
        // Sends the desired new state rather than a toggle command; the local flag stays unchanged
        // until the server confirms.
        baseForm.addParam("likeFlag", !resultBean.likeFlag);
        baseForm.addParam("seriesId", resultBean.seriesId);
        baseForm.addParam("contentSource", resultBean.contentSource);
        Observable<BaseResultBean> request = HttpClient.Builder
                .getService()
                .getSeriesLike(HttpPostJson.getData(baseForm.toJson()));
        // Loading display is turned off via setShowLoading(false).
        HttpUtils.toSubscribe(activity, HttpHelpConfig.getInstance().setShowLoading(false),
                request, new CusObserver<BaseResultBean>() {
                    @Override
                    public void onNext(BaseResultBean json) {
                        // On a failed reply nothing changes locally, so the button keeps its
                        // previous state.
                        if (json.isSuccess()) {
                            resultBean.likeFlag = !resultBean.likeFlag;
                            binding.likeButton.setSelected(resultBean.likeFlag);
                            // The fragment's EventFollowBean handler receives this and applies the
                            // same flag to the matching list item.
                            EventBus.getDefault().post(new EventFollowBean()
                                    .setSeriesId(resultBean.seriesId)
                                    .setLikeFlag(resultBean.likeFlag));
                            if (resultBean.likeFlag) {
                                // The toast appears only when the item becomes liked, not when the
                                // like is removed.
                                ToastUtils.showCenter(activity.getString(R.string.successful_collection));
                            }
                        }
                    }
                });
    }
}
