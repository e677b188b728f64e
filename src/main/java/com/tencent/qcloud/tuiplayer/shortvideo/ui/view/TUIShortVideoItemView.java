/*
 * Hosts one short-video item: a render view at the bottom of its children, the current play
 * source, the player controller, and the inherited listener list, whose entries are notified by
 * type. Binding a source first unhooks this view from the previous source, then attaches it to the
 * new one, then pushes the data to the listeners. Source observer callbacks reach the listeners
 * the same way. Binding a controller stores it, attaches its binder when it changes and notifies
 * listeners. Recycling only unhooks the source and resets the render view, while destruction also
 * drops the listeners, the render view and all layers.
 */
package com.tencent.qcloud.tuiplayer.shortvideo.ui.view;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;
import com.tencent.qcloud.tuiplayer.core.api.model.TUILiveSource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseVideoView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoViewListener;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomViewListener;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveViewListener;
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodViewListener;
import com.tencent.qcloud.tuiplayer.core.model.ITUISourceObserver;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

public class TUIShortVideoItemView extends TUIBaseVideoView implements ITUISourceObserver {

    /**
     * Current source. detachSourceView only unhooks this view from it, so the reference survives
     * recycling and is replaced only by bindVideoModel.
     */
    protected TUIPlaySource       videoModel;
    /**
     * Stored by bindLayerManager and used here only to remove all layers when the view is
     * destroyed.
     */
    protected TUILayerManger      layerManager;
    /**
     * Render surface, always added at child index 0 so that layers added later draw above it; set
     * to null on destroy.
     */
    private   TUIVideoRenderView  displayView;

    public TUIShortVideoItemView(@NonNull Context context) {
        this(context, null);
    }

    public TUIShortVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TUIShortVideoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        // A LayoutTransition animates children being added or removed, such as layers or a
        // replaced render view.
        LayoutTransition layoutTransition = new LayoutTransition();
        setLayoutTransition(layoutTransition);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    private void dispatchControllerBind(TUIPlayerController controller) {
        // Each listener is checked as vod, then live, then custom, and continue follows each
        // match, so a listener implementing several of these interfaces receives only the first
        // matching callback.
        for (TUIVideoViewListener viewListener : mTUIVideoViewListeners) {
            if (viewListener instanceof TUIVodViewListener) {
                // Vod and live listeners hear only of a controller that already has a player;
                // custom listeners are told regardless, with no argument.
                if (controller != null && controller.getPlayer() != null) {
                    ((TUIVodViewListener) viewListener).onPlayerControllerBind(controller);
                }
                continue;
            }
            if (viewListener instanceof TUILiveViewListener) {
                if (controller != null && controller.getPlayer() != null) {
                    ((TUILiveViewListener) viewListener).onPlayerControllerBind(controller);
                }
                continue;
            }
            if (viewListener instanceof TUICustomViewListener) {
                ((TUICustomViewListener) viewListener).onPlayerControllerBind();
            }
        }
    }

    private void dispatchControllerUnBind(TUIPlayerController controller) {
        for (TUIVideoViewListener viewListener : mTUIVideoViewListeners) {
            if (viewListener instanceof TUIVodViewListener) {
                if (controller != null && controller.getPlayer() != null) {
                    ((TUIVodViewListener) viewListener).onPlayerControllerUnBind(controller);
                }
                continue;
            }
            if (viewListener instanceof TUILiveViewListener) {
                if (controller != null && controller.getPlayer() != null) {
                    ((TUILiveViewListener) viewListener).onPlayerControllerUnBind(controller);
                }
                continue;
            }
            if (viewListener instanceof TUICustomViewListener) {
                ((TUICustomViewListener) viewListener).onPlayerControllerUnBind();
            }
        }
    }

    @Override
    public void bindController(TUIPlayerController controller) {
        TUIPlayerLog.v("TUIShortVideoItemView", "bind controller");
        // The controller is stored even when null, but only a non-null controller is dispatched to
        // listeners.
        setController(controller);
        if (controller != null) {
            dispatchControllerBind(controller);
        } else {
            TUIPlayerLog.e("TUIShortVideoItemView", "bind controller met a null controller or null player, controller :" + controller);
        }
    }

    private void setController(TUIPlayerController controller) {
        // Binding the same controller again skips attachBinder, though bindController still
        // re-dispatches the bind to listeners.
        if (mController != controller) {
            mController = controller;
            if (controller != null) {
                attachBinder(controller);
            }
        }
    }

    @Override
    public void unBindController() {
        TUIPlayerLog.v("TUIShortVideoItemView", "unBind controller");
        // Dispatch uses the still-stored controller before it is cleared; if it is already null,
        // only custom listeners hear of the unbind.
        dispatchControllerUnBind(mController);
        mController = null;
    }

    @Override
    public void bindLayerManager(TUILayerManger layerManger) {
        this.layerManager = layerManger;

        TUIPlayerLog.v("TUIShortVideoItemView", "bindLayerManager success");
    }


    @Override
    public void bindVideoModel(TUIPlaySource source) {
        TUIPlayerLog.i("TUIShortVideoItemView", "target bindVideoModel:" + source);
        //1.解除现有数据对自身view的绑定
        detachSourceView();
        //2.给新的数据绑定自身的view
        videoModel = source;
        // A null source leaves this view attached to no source, yet listeners still receive
        // onBindData with null.
        if (videoModel != null) {
            videoModel.attachView(this);
        }
        //3.通知layer绑定数据
        dispatchBindData(source);
    }

    @Override
    public void createDisplayView() {
        // The old render view is taken out of whatever parent holds it before a fresh one replaces
        // the reference, so a stale surface is not left in the view tree.
        if (displayView != null && displayView.getParent() != null) {
            ((ViewGroup) displayView.getParent()).removeView(displayView);
        }

        displayView = new TUIVideoRenderView(getContext());
        addView(displayView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void createDisplayView(TUIVideoRenderView displayView) {
        // Here the old view is removed only from this view. The supplied view must have no parent,
        // since addView rejects a child that already has one.
        if (this.displayView != null && this.displayView.getParent() != null) {
            removeView(this.displayView);
        }

        TUIPlayerLog.i("TUIShortVideoItemView", "apply user displayView:" + displayView);
        this.displayView = displayView;
        addView(this.displayView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public TUIPlayerController getController() {
        return mController;
    }

    @Override
    public TUIVideoRenderView getDisplayView() {
        return displayView;
    }

    @Override
    public TUIPlaySource getVideoModel() {
        return videoModel;
    }

    private void dispatchBindData(TUIPlaySource source) {
        for (TUIVideoViewListener viewListener : mTUIVideoViewListeners) {
            // Vod listeners get the source cast to TUIVideoSource and live listeners get it cast
            // to TUILiveSource, so each registered listener must match the kind of source bound;
            // null passes through either cast.
            if (viewListener instanceof TUIVodViewListener) {
                ((TUIVodViewListener) viewListener).onBindData((TUIVideoSource) source);
                continue;
            }
            if (viewListener instanceof TUILiveViewListener) {
                ((TUILiveViewListener) viewListener).onBindData((TUILiveSource) source);
                continue;
            }
            if (viewListener instanceof TUICustomViewListener) {
                ((TUICustomViewListener) viewListener).onBindData(source);
            }
        }
    }

    private void dispatchExtInfoChanged(TUIPlaySource videoModel) {
        for (TUIVideoViewListener viewListener : mTUIVideoViewListeners) {
            if (viewListener instanceof TUIVodViewListener) {
                ((TUIVodViewListener) viewListener).onExtInfoChanged((TUIVideoSource) videoModel);
                continue;
            }
            if (viewListener instanceof TUILiveViewListener) {
                ((TUILiveViewListener) viewListener).onExtInfoChanged((TUILiveSource) videoModel);
                continue;
            }
            if (viewListener instanceof TUICustomViewListener) {
                ((TUICustomViewListener) viewListener).onExtInfoChanged(videoModel);
            }
        }
    }

    /**
     * Called by the source this view is attached to when its extra info changes; forwarded with
     * the same per-type casts as onBindData.
     */
    @Override
    public void onExtInfoChanged(TUIPlaySource source) {
        dispatchExtInfoChanged(source);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Context context = getContext();
        // Only a finishing Activity unhooks the source here. An ordinary detach keeps the binding,
        // and a context that is not an Activity never triggers it.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            TUIPlayerLog.v("TUIShortVideoItemView", "itemView target onDetachedFromWindow");
            detachSourceView();
        }
    }

    @Override
    public void onViewDestroyed() {
        TUIPlayerLog.i("TUIShortVideoItemView", "onViewDestroyed size:" + mTUIVideoViewListeners.size());
        // Listeners are told first, while they and the source are still bound; clearing the list
        // afterwards means later dispatches reach no listener.
        for (TUIVideoViewListener viewListener : mTUIVideoViewListeners) {
            viewListener.onShortVideoDestroyed();
        }
        detachSourceView();
        mTUIVideoViewListeners.clear();

        if (displayView != null) {
            // The render view's listener and reuse handler are released before the reference is
            // dropped; a later createDisplayView is needed to render again.
            displayView.clearRenderViewListener();
            displayView.attachReuseHandler(null);
            displayView = null;
        }

        if (layerManager != null) {
            layerManager.removeAllLayer();
        }
    }

    @Override
    public void onViewRecycled() {
        TUIPlayerLog.v("TUIShortVideoItemView", "itemView target onViewRecycled");
        // Recycling keeps the listeners and the videoModel reference, unlike onViewDestroyed, so
        // the item can be rebound with bindVideoModel.
        detachSourceView();

        if (displayView != null) {
            displayView.handleRenderRecycle();
        }
        for (TUIVideoViewListener viewListener : mTUIVideoViewListeners) {
            viewListener.onViewRecycled(this);
        }
    }

    private void detachSourceView() {
        TUIPlayerLog.i("TUIShortVideoItemView", "unBindViewRetainData");
        if (videoModel != null) {
            TUIPlayerLog.i("TUIShortVideoItemView", "target unBind ITUIVideoSourceDelegate:" + videoModel);
            // Unhooks this view from the source without clearing videoModel, which is why a later
            // bindVideoModel can detach the previous source first.
            videoModel.attachView(null);
        }
    }

}
