/*
 * Hosts a TUITextureView inside a TXCloudVideoView and passes its SurfaceTexture callbacks to
 * registered TUIRenderViewListeners as surface-changed and frame-updated events. Mirror, rotation
 * and render mode are kept in fields and pushed to the inner view, so initRenderView can reapply
 * them when handleRenderRecycle swaps in a new inner view. getSurface hands out only a valid
 * surface; when it finds an invalid one, it replaces the inner view. The recycled flag is raised
 * on recycle or surface destruction and is lowered only by resetRecycled.
 */
package com.tencent.qcloud.tuiplayer.core.api.ui.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuiplayer.core.engine.ITUIPlayerReuseHandler;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;
import com.tencent.qcloud.tuiplayer.core.ui.TUITextureView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

public class TUIVideoRenderView extends TXCloudVideoView implements TextureView.SurfaceTextureListener {

    // log
    private static final String TAG = "TUIVideoRenderView";

    // renderView info
    private TUITextureView mRenderView;
    /**
     * Cached so that a texture view rebuilt by handleRenderRecycle gets the same rotation and
     * render mode.
     */
    private int mRenderRotation;
    private int mRenderMode;
    /**
     * Last layout bounds, compared in onLayout; all four start at 0, so the first layout with
     * nonzero bounds counts as a change.
     */
    private int mLeft;
    private int mRight;
    private int mTop;
    private int mBottom;
    /**
     * Hex identity hash of this object, used only to tag log lines.
     */
    private String mObjHashCode = "";

    // listener info
    private final List<TUIRenderViewListener> mListeners = new ArrayList<>();

    // state
    private boolean isTargetAvailable = false;
    private boolean mIsMirror = false;
    /**
     * Set by handleRenderRecycle and onSurfaceTextureDestroyed, and cleared only by resetRecycled.
     */
    private boolean mIsRecycled = false;

    // reuse handler
    private ITUIPlayerReuseHandler mReuseHandler;

    /**
     * Every constructor calls initRenderView after super, so an inner texture view exists once
     * construction returns.
     */
    public TUIVideoRenderView(Context context) {
        super(context);
        initRenderView();
    }

    public TUIVideoRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderView();
    }

    public TUIVideoRenderView(Context context, Surface surface) {
        super(context, surface);
        initRenderView();
    }

    public TUIVideoRenderView(SurfaceView renderView) {
        super(renderView);
        initRenderView();
    }

    public TUIVideoRenderView(Context context, AttributeSet attrs, SurfaceView renderView) {
        super(context, attrs, renderView);
        initRenderView();
    }

    /**
     * Builds a fresh inner view, applies the cached state, and adds it through addVideoView, which
     * accepts it because it is a TUITextureView; it runs again on every recycle.
     */
    private void initRenderView() {
        mObjHashCode = Integer.toHexString(System.identityHashCode(this));
        TUIPlayerLog.v(TAG, "start create render view, obj:" + mObjHashCode);
        TUITextureView renderView = new TUITextureView(getContext());
        renderView.addListener(this);
        // -1 is MATCH_PARENT, so the inner view fills this container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.CENTER;
        renderView.setLayoutParams(layoutParams);
        // A scaleX of -1 flips the view horizontally.
        renderView.setScaleX(mIsMirror ? -1:1);
        renderView.setRotation(mRenderRotation);
        addVideoView(renderView);
        renderView.setRenderMode(mRenderMode);
        mRenderView = renderView;
    }

    /**
     * Duplicate registrations are ignored; listeners are notified in the order they were added.
     */
    public void addListener(TUIRenderViewListener surfaceChangeListener) {
        if (!mListeners.contains(surfaceChangeListener)) {
            mListeners.add(surfaceChangeListener);
        }
    }

    @Override
    public void addVideoView(TextureView tureView) {
        TUIPlayerLog.i(TAG, "addVideoView has been target：" + tureView + ", obj:" + mObjHashCode);
        // Only TUITextureView instances reach the superclass; any other TextureView is logged and
        // not added.
        if (tureView instanceof TUITextureView) {
            super.addVideoView(tureView);
        } else {
            TUIPlayerLog.e(TAG, "addVideoView met a external textureView:" + tureView + ", obj:" + mObjHashCode);
        }
    }

    public void attachReuseHandler(ITUIPlayerReuseHandler reuseHandler) {
        mReuseHandler = reuseHandler;
    }

    public void clearListener() {
        mListeners.clear();
    }

    /**
     * Drops every listener on the inner view but re-adds this one, so this view keeps receiving
     * surface callbacks.
     */
    public void clearRenderViewListener() {
        if (mRenderView != null) {
            mRenderView.resetListeners();
            mRenderView.addListener(this);
        }
    }

    public TUITextureView getRenderView() {
        return mRenderView;
    }

    public ITUIPlayerReuseHandler getReuseHandler() {
        return mReuseHandler;
    }

    @Override
    public Surface getSurface() {
        // Returns null when there is no inner view or no surface, or when the surface is invalid;
        // the invalid case also rebuilds the inner view, so a later call can return its new
        // surface once that surface exists.
        if (mRenderView != null) {
            Surface surface = mRenderView.getSurface();
            if (surface != null) {
                if (surface.isValid()) {
                    return surface;
                } else {
                    TUIPlayerLog.w(TAG, "getSurface met a null surface, called handleRenderRecycle , obj:" + mObjHashCode);
                    handleRenderRecycle();
                }
            }
        }
        return null;
    }

    /**
     * handle render recycle
     * 1、remove target view
     * 2、create new render view
     */
    public void handleRenderRecycle() {
        TUIPlayerLog.w(TAG, "handleRenderRecycle had been called , obj:" + mObjHashCode);
        // The old view is detached and its listeners cleared, so callbacks from its SurfaceTexture
        // no longer reach this view.
        if (mRenderView != null) {
            removeView(mRenderView);
            mRenderView.resetListeners();
        }
        initRenderView();
        mIsRecycled = true;
    }

    public boolean isRecycled() {
        return mIsRecycled;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only an actual bounds change passes -1, -1 to the inner view's setVideoSize; a relayout
        // with identical bounds skips it.
        if (mLeft != left || mRight != right || mTop != top || mBottom != bottom){
            mLeft = left;
            mRight = right;
            mTop = top;
            mBottom = bottom;
            if (mRenderView != null) {
                mRenderView.setVideoSize(-1, -1);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Listeners receive the inner view's Surface, not the SurfaceTexture parameter, and are
        // notified before isTargetAvailable is set.
        for (TUIRenderViewListener listener: mListeners) {
            listener.onSurfaceChanged(mRenderView.getSurface(), width, height);
        }
        TUIPlayerLog.i(TAG, "onSurfaceTextureAvailable, w:"+ width + ",h" + height+ ", obj:" + mObjHashCode);
        isTargetAvailable = true;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        TUIPlayerLog.i(TAG, "onSurfaceTextureDestroyed , obj:" + mObjHashCode);
        // Listeners get null with a 0 x 0 size to signal that the surface is gone; returning false
        // tells TextureView not to release the SurfaceTexture itself.
        mIsRecycled = true;
        for (TUIRenderViewListener listener: mListeners) {
            listener.onSurfaceChanged(null, 0, 0);
        }
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        TUIPlayerLog.i(TAG, "onSurfaceTextureSizeChanged, w:"+ width + ",h" + height + ", obj:" + mObjHashCode);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // Frame updates are forwarded only after a surface has become available at least once.
        if (isTargetAvailable) {
            for (TUIRenderViewListener listener: mListeners) {
                listener.onSurfaceTextureUpdated();
            }
        }
    }

    public void removeListener(TUIRenderViewListener surfaceChangeListener) {
        mListeners.remove(surfaceChangeListener);
    }

    public void resetRecycled() {
        mIsRecycled = false;
    }

    /**
     * Each setter stores its value first, so a view rebuilt later applies it too, and then updates
     * the current view if one exists.
     */
    public void setMirror(boolean isMirror) {
        mIsMirror = isMirror;
        if (mRenderView != null) {
            mRenderView.setScaleX(isMirror ? -1 : 1);
        }
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
        if (mRenderView != null) {
            mRenderView.setRenderMode(mode);
        }
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
        if (mRenderView != null) {
            mRenderView.setRotation(rotation);
        }
    }

    /**
     * render view change listener
     */
    public interface TUIRenderViewListener {

        /**
         * Called with a surface and its size when one becomes available, and with null, 0, 0 when
         * it is destroyed.
         */
        void onSurfaceChanged(Surface surface, int width, int height);

        /**
         * Called for each new frame once a surface has been available.
         */
        void onSurfaceTextureUpdated();
    }
}
