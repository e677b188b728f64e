/*
 * Bridges a render view's surface events to a single SurfaceListener callback. The constructor
 * delivers any surface the view already has, and each later surface change delivers the new
 * surface without its size. The constructor does not add itself to the view; removeRenderListener
 * detaches it.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.view.Surface;

import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIVideoRenderView;

/**
 * The video renderView listener.
 */
public class RenderViewListener implements TUIVideoRenderView.TUIRenderViewListener {
    private final TUIVideoRenderView renderView;
    private final SurfaceListener    surfaceListener;


    public RenderViewListener(SurfaceListener surfaceListener, TUIVideoRenderView renderView) {
        this.renderView = renderView;
        this.surfaceListener = surfaceListener;
        // Covers a surface created before this listener existed, for which no change event would
        // arrive.
        if (renderView.getSurface() != null) {
            surfaceListener.onSurface(renderView.getSurface());
        }

    }

    /**
     * To remove the render view object listener
     */
    public void removeRenderListener() {
        if (renderView != null) {
            renderView.removeListener(this);
        }
    }

    @Override
    public void onSurfaceChanged(Surface surface, int width, int height) {
        // Width and height are dropped; only the surface reaches the listener.
        surfaceListener.onSurface(surface);
    }

    @Override
    public void onSurfaceTextureUpdated() {

    }

    public interface SurfaceListener {
        void onSurface(Surface surface);
    }
}
