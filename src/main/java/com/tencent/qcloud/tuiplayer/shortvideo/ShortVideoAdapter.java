/*
 * Shows each play source in a TUIShortVideoItemView and records the bound views by position.
 * getItemViewType maps VOD, live and other sources to -1, -2 and -3, or to a model's non-negative
 * extension type, and records that type's base kind so createItemHolder can choose the display
 * view and the layer callbacks. Binding records the view under its position and then runs any
 * action queued for that position. Recycling removes the view again, and detaching from the
 * RecyclerView destroys every recorded view and drops the queued actions.
 */
package com.tencent.qcloud.tuiplayer.shortvideo;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerLiveStrategy;
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoItemView;
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener;

import java.util.HashMap;
import java.util.Map;

public class ShortVideoAdapter extends BaseShortVideoAdapter<TUIPlaySource, ShortVideoAdapter.ShortVideoViewHolder> {
    /**
     * Holds at most one queued action per position; each runs once, at the next bind of that
     * position, and is then dropped.
     */
    private final SparseArray<Runnable> pendingActions = new SparseArray<>();
    /**
     * Default strategies come from empty builders; a holder is built with whichever strategies are
     * set when it is created.
     */
    private TUIPlayerVodStrategy vodStrategy = new TUIPlayerVodStrategy.Builder().build();
    private TUIPlayerLiveStrategy liveStrategy = new TUIPlayerLiveStrategy.Builder().build();

    private ItemClickListener itemClickListener;
    // 扩展 viewType -> 基础页面类型
    private final Map<Integer, Integer> extViewTypes = new HashMap<>();

    /**
     * Returns null for a position with no bound view, including right after any list edit, since
     * the base class clears views then.
     */
    public TUIBaseVideoView getVideoView(int index) {
        return views.get(index);
    }

    @Override
    ShortVideoViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // With no recorded mapping the view type is itself the base kind, so -1, -2 and -3 pass
        // through unchanged.
        Integer vType = this.extViewTypes.get(viewType);
        if (vType == null) {
            vType = viewType;
        }
        return new ShortVideoViewHolder(ShortVideoViewHolder.createItemView(parent, viewType, vType,
                listener, vodStrategy, liveStrategy));
    }

    @Override
    public int getItemViewType(int position) {
        TUIPlaySource pModel = models.get(position);
        int viewType;
        if (pModel instanceof TUIVideoSource) {
            viewType = -1;
        } else if (pModel instanceof TUILiveSource) {
            viewType = -2;
        } else {
            //自定义页面
            viewType = -3;
        }

        // Example: a live source with extension type 7 records 7 -> -2 and returns 7. A negative
        // extension type keeps the built-in value, and the latest model seen with a given
        // extension type decides its base kind.
        if (pModel.getExtViewType() >= 0) {
            int extViewType = pModel.getExtViewType();
            this.extViewTypes.put(pModel.getExtViewType(), viewType);
            viewType = extViewType;
        }

        return viewType;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        TUIPlayerLog.i("TUIShortVideoAdapter", "onDetachedFromRecyclerView， called destroy");
        destroy();
    }

    public void clearPendingActions() {
        pendingActions.clear();
    }

    /**
     * Strategies are read only when item views are created, so the change reaches only holders
     * created afterwards.
     */
    public void setVodStrategy(TUIPlayerVodStrategy vodStrategy) {
        this.vodStrategy = vodStrategy;
    }

    public void destroy() {
        TUIPlayerLog.i("TUIShortVideoAdapter", "adapter destroy is called");

        // Only views still recorded are destroyed, because onViewRecycled has already dropped
        // recycled ones from the array.
        for (int i = 0; i < views.size(); i++) {
            TUIBaseVideoView videoView = views.valueAt(i);
            if (videoView != null) {
                videoView.onViewDestroyed();
            } else {
                TUIPlayerLog.w("TUIShortVideoAdapter", "adapter destroy met a null videoView");
            }
        }
        clearPendingActions();
        views.clear();
    }

    public void setLiveStrategy(TUIPlayerLiveStrategy liveStrategy) {
        this.liveStrategy = liveStrategy;
    }

    @Override
    void bindModel(@NonNull ShortVideoViewHolder holder, TUIPlaySource model, int adapterPosition) {
        adapterPosition = holder.getAdapterPosition();
        TUIBaseVideoView videoView = (TUIBaseVideoView) holder.itemView;
        // The click handler keeps this bind's position and reads whatever model sits at that index
        // when the click happens.
        int finalAdapterPosition = adapterPosition;
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    TUIPlaySource model = models.get(finalAdapterPosition);
                    itemClickListener.onItemClick(model, finalAdapterPosition);
                }
            }
        });
        videoView.bindVideoModel(model);
        // The view is recorded before the pending action runs, so an action that calls
        // getVideoView for this position finds it.
        views.put(adapterPosition, videoView);
        runPendingAction(adapterPosition);
        TUIPlayerLog.i("TUIShortVideoAdapter", "onBindViewHolder:" + adapterPosition);
    }

    @Override
    public void onViewRecycled(@NonNull ShortVideoViewHolder holder) {
        super.onViewRecycled(holder);
        TUIBaseVideoView videoView = (TUIBaseVideoView) holder.itemView;
        videoView.onViewRecycled();
        int pos = holder.getAdapterPosition();
        // Entries are removed by view, since the current adapter position may differ from the bind-time key.
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.valueAt(i) == videoView) {
                views.removeAt(i);
            }
        }
        TUIPlayerLog.i("TUIShortVideoAdapter", "onViewRecycled:" + pos);
    }

    /**
     * Runs the single action queued for the position and then removes it, so a later rebind does
     * not repeat it.
     */
    private void runPendingAction(int position) {
        Runnable runnable = pendingActions.get(position);
        if (runnable != null) {
            runnable.run();
            pendingActions.remove(position);
        }
    }

    /**
     * Replaces any action already queued for the position; it waits for that position to be bound,
     * or is dropped by clearPendingActions or destroy.
     */
    public void addPendingAction(int position, Runnable runnable) {
        pendingActions.put(position, runnable);
    }

    public static class ShortVideoViewHolder extends BaseShortVideoHolder {
        public ShortVideoViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Every kind gets a new item view bound to a TUILayerManger built with the VOD strategy.
         * pVType, the base kind, chooses the display view and the callbacks, while the listener
         * receives viewType, which may be an extension type.
         */
        static View createItemView(ViewGroup parent, int viewType, int pVType,
                                   TUIShortVideoListener listener, TUIPlayerVodStrategy vodStrategy,
                                   TUIPlayerLiveStrategy liveStrategy) {
            TUIPlayerLog.v("TUIShortVideoAdapter", "start createShortVideoItemView, viewType:" + viewType);
            TUIBaseVideoView videoView = new TUIShortVideoItemView(parent.getContext());
            TUILayerManger layerManger = new TUILayerManger(parent.getContext(), vodStrategy);
            layerManger.bindVideoView(videoView);

            // VOD and live views use their strategy's display view factory when one is set and the
            // default otherwise; other kinds get no display view here.
            if (pVType == -1) {
                if (vodStrategy.getDisplayViewFactory() != null) {
                    TUIPlayerLog.i("TUIShortVideoAdapter", "start use user's mDisplayViewFactory");
                    videoView.createDisplayView(vodStrategy.getDisplayViewFactory().createDisplayView());
                } else {
                    videoView.createDisplayView();
                }
            } else if (pVType == -2) {
                if (liveStrategy.getDisplayViewFactory() != null) {
                    TUIPlayerLog.i("TUIShortVideoAdapter", "start use user's mDisplayViewFactory");
                    videoView.createDisplayView(liveStrategy.getDisplayViewFactory().createDisplayView());
                } else {
                    videoView.createDisplayView();
                }
            }
            if (listener != null) {
                // A VOD item triggers both the VOD layer callback and the generic item layer
                // callback, while a live item triggers only its own.
                if (pVType == -1) {
                    listener.onCreateVodLayer(new TUIVodLayerManager(layerManger), viewType);
                    listener.onCreateItemLayer(layerManger, viewType);
                } else if (pVType == -2) {
                    listener.onCreateLiveLayer(new TUILiveLayerManager(layerManger), viewType);
                } else {
                    // An unexpected base kind is logged and then still handled as custom.
                    if (pVType != -3) {
                        TUIPlayerLog.e("TUIShortVideoAdapter", "pageType catch miss, please check pageType code, pageType:" +
                                pVType + ",viewType:" + viewType);
                    }
                    listener.onCreateCustomLayer(new TUICustomLayerManager(layerManger), viewType);
                }
            }

            return videoView;
        }
    }

    /**
     * Receives the model and the position captured when the item was last bound.
     */
    public interface ItemClickListener {
        void onItemClick(TUIPlaySource model, int index);
    }
}
