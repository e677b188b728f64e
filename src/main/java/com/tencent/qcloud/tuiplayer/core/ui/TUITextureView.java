/*
 * A TextureView that fans its surface callbacks out to many listeners and sizes itself inside its
 * parent from the video size and a render mode. An internal listener is installed as the platform
 * listener. Outside calls to setSurfaceTextureListener are redirected into the listener list as
 * currentListener, and getSurfaceTextureListener returns that listener. The internal listener also
 * caches the current SurfaceTexture, a Surface wrapping it, and the surface size. One lock guards
 * the listener list, the video size, the render mode and every callback dispatch.
 */
package com.tencent.qcloud.tuiplayer.core.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUITextureView extends TextureView {

    /**
     * Copy-on-write, so each dispatch loop walks a snapshot. A listener added or removed during a
     * callback takes effect from the next dispatch.
     */
    private final List<SurfaceTextureListener> surfaceListeners = new CopyOnWriteArrayList<>();
    /**
     * The listener an outside caller set through setSurfaceTextureListener. Its return value
     * decides the result of onSurfaceTextureDestroyed.
     */
    private       SurfaceTextureListener       currentListener;
    /**
     * Stays null until init runs. While it is null, setSurfaceTextureListener passes listeners
     * straight to the platform.
     */
    private       InternalSurfaceListener      surfaceListener;

    // 1: fit inside the parent, 0: fill the parent, 2: stretch to the parent
    private int          renderMode  = 1;
    /**
     * Zero until setVideoSize gives a positive value; while either dimension is zero, updateLayout
     * leaves the layout alone.
     */
    private int          videoWidth  = 0;
    private int          videoHeight = 0;
    private final Object lock        = new Object();

    public TUITextureView(Context context) {
        super(context);
        init();
    }

    public TUITextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TUITextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        surfaceListener = new InternalSurfaceListener();
        // currentListener is still null here, so this picks up whatever the platform already
        // holds, and addListener ignores a null result. surfaceListener must be assigned first so
        // that later outside listeners are redirected.
        currentListener = getSurfaceTextureListener();
        setSurfaceTextureListener(surfaceListener);
        addListener(currentListener);
    }

    /**
     * Needs the parent to be a ViewGroup and the layout params to be FrameLayout.LayoutParams,
     * because of the casts. It does nothing until the parent and the video both have positive
     * sizes.
     */
    private void updateLayout() {
        if (getParent() == null) {
            return;
        }
        int sectionWidth  = ((ViewGroup) getParent()).getWidth();
        int sectionHeight = ((ViewGroup) getParent()).getHeight();

        if (sectionWidth <= 0 || sectionHeight <= 0) {
            return;
        }
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        float                    videoRatio   = videoWidth / (float) videoHeight;
        float                    pageRatio    = sectionWidth / (float) sectionHeight;
        // Fit with a 1080x1920 parent and a 1920x1080 video: videoRatio is about 1.778 and
        // pageRatio 0.5625, so fitWidth is chosen and gives 1080x607.
        if (renderMode == 1) {
            applyLayoutMode(layoutParams, sectionWidth, sectionHeight, videoRatio,
                    (videoRatio > pageRatio) ? 1 : 2);
        } else if (renderMode == 0) {
            applyLayoutMode(layoutParams, sectionWidth, sectionHeight, videoRatio,
                    (videoRatio <= pageRatio) ? 1 : 2);
        } else if (renderMode == 2) {
            applyLayoutMode(layoutParams, sectionWidth, sectionHeight, videoRatio, 3);
        }
        // For an unknown render mode the size is left as it was, but gravity is still set to
        // centre.
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
    }

    // 1 fitWidth 2 fitHeight 3 fitXY
    private void applyLayoutMode(FrameLayout.LayoutParams layoutParams, int sectionWidth, int sectionHeight,
            float ratio, int applyMode) {
        // The height is derived from width divided by ratio, and the width from height times
        // ratio, both truncated to int.
        if (applyMode == 1) {
            layoutParams.width = sectionWidth;
            layoutParams.height = (int) (sectionWidth / ratio);
        } else if (applyMode == 2) {
            layoutParams.width = (int) (sectionHeight * ratio);
            layoutParams.height = sectionHeight;
        } else {
            layoutParams.width = sectionWidth;
            layoutParams.height = sectionHeight;
        }
    }

    public void addListener(SurfaceTextureListener listener) {
        synchronized (lock) {
            if (listener != null && !surfaceListeners.contains(listener)) {
                surfaceListeners.add(listener);
            }
        }
    }

    /**
     * Keeps only the outside listener. The nested addListener re-enters the same lock, which is
     * reentrant.
     */
    public void resetListeners() {
        synchronized (lock) {
            surfaceListeners.clear();
            addListener(currentListener);
        }
    }

    public void removeListener(SurfaceTextureListener listener) {
        synchronized (lock) {
            if (listener != null) {
                surfaceListeners.remove(listener);
            }
        }
    }

    /**
     * A negative width or height leaves that dimension unchanged. Passing the current size skips
     * the relayout.
     */
    public void setVideoSize(int width, int height) {
        synchronized (lock) {
            if (videoWidth == width && videoHeight == height) {
                return;
            }
            if (width >= 0) {
                videoWidth = width;
            }
            if (height >= 0) {
                videoHeight = height;
            }
            updateLayout();
        }
    }

    public void setRenderMode(int renderMode) {
        synchronized (lock) {
            this.renderMode = renderMode;
            updateLayout();
        }
    }

    @Nullable
    @Override
    public SurfaceTextureListener getSurfaceTextureListener() {
        if (currentListener != null) {
            return currentListener;
        }
        return super.getSurfaceTextureListener();
    }

    @Deprecated
    @Override
    public void setSurfaceTextureListener(@Nullable SurfaceTextureListener listener) {
        // The internal listener, or any listener set before init, goes to the platform. Every
        // other listener replaces the previous outside listener inside the list.
        if (surfaceListener == null || listener instanceof InternalSurfaceListener) {
            super.setSurfaceTextureListener(listener);
        } else {
            if (currentListener != null) {
                removeListener(currentListener);
            }
            currentListener = listener;
            addListener(currentListener);
        }
    }

    @Override
    public void setSurfaceTexture(@NonNull SurfaceTexture surfaceTexture) {
        super.setSurfaceTexture(surfaceTexture);
        TUIPlayerLog.v("TUITextureView", "called setSurfaceTexture:" + surfaceTexture);

        // Passes true so that, when the texture is new, listeners get onSurfaceTextureAvailable
        // with the last known surface size.
        surfaceListener.updateSurfaceTexture(surfaceTexture, true);
    }

    public Surface getSurface() {
        // Null before the surface becomes available and after it is destroyed.
        return surfaceListener.getSurface2();
    }

    public int getSurfaceWidth() {
        // Read without the lock. It is 0 until the first available callback and keeps its last
        // value after destruction.
        return surfaceListener.surfaceWidth;
    }

    public int getSurfaceHeight() {
        return surfaceListener.surfaceHeight;
    }

    private class InternalSurfaceListener implements SurfaceTextureListener {
        private Surface        surface;
        private SurfaceTexture surfaceTexture;
        private int            surfaceWidth  = 0;
        private int            surfaceHeight = 0;


        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {

            synchronized (lock) {

                TUIPlayerLog.v("TUITextureView", "onSurfaceTextureAvailable");
                // Passes false because the loop below notifies listeners itself; passing true
                // would notify them twice.
                updateSurfaceAvailable(surface, width, height);
                for (SurfaceTextureListener listener : surfaceListeners) {
                    listener.onSurfaceTextureAvailable(surface, width, height);
                }
                updateLayout();
            }
        }

        private void updateSurfaceAvailable(SurfaceTexture newSurfaceTexture, int width, int height) {
            updateSize(newSurfaceTexture, false, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // Defaults to true when no outside listener exists. Only the outside listener's return
            // value reaches the platform, and the other listeners' results are ignored.
            boolean isDestory = true;
            synchronized (lock) {
                TUIPlayerLog.v("TUITextureView", "onSurfaceTextureDestroyed");
                if (currentListener != null) {
                    isDestory = currentListener.onSurfaceTextureDestroyed(surface);
                }
                for (SurfaceTextureListener listener : surfaceListeners) {
                    if (listener != currentListener) {
                        listener.onSurfaceTextureDestroyed(surface);
                    }
                }
                // The cache is dropped regardless of the returned value, so getSurface gives null
                // afterwards.
                surfaceTexture = null;
                this.surface = null;
            }
            return isDestory;
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            synchronized (lock) {
                TUIPlayerLog.v("TUITextureView", "onSurfaceTextureSizeChanged");
                // Passes true, so if the texture changed, listeners get onSurfaceTextureAvailable
                // with the new size before this size change.
                updateSize(surface, true, width, height);
                for (SurfaceTextureListener listener : surfaceListeners) {
                    listener.onSurfaceTextureSizeChanged(surface, width, height);
                }
                updateLayout();
            }
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            synchronized (lock) {
                for (SurfaceTextureListener listener : surfaceListeners) {
                    listener.onSurfaceTextureUpdated(surface);
                }
            }
        }

        private void updateSize(SurfaceTexture newSurfaceTexture, boolean isNeedNotListener, int width, int height) {
            // The size is stored even when the texture is unchanged and the update below returns
            // early.
            this.surfaceWidth = width;
            this.surfaceHeight = height;
            updateSurfaceTexture(newSurfaceTexture, isNeedNotListener);
        }

        private void updateSurfaceTexture(SurfaceTexture newSurfaceTexture, boolean isNeedNotListener) {
            // The same texture or a null one is a no-op, which keeps the existing Surface and
            // sends no duplicate notification.
            if (surfaceTexture == newSurfaceTexture || newSurfaceTexture == null) {
                return;
            }
            TUIPlayerLog.v("TUITextureView", "surfaceTexture is updated:" + newSurfaceTexture);
            surfaceTexture = newSurfaceTexture;
            surface = new Surface(surfaceTexture);
            if (isNeedNotListener) {
                for (SurfaceTextureListener listener : surfaceListeners) {
                    listener.onSurfaceTextureAvailable(surfaceTexture, surfaceWidth, surfaceHeight);
                }
            }
        }

        /**
         * Creates the Surface lazily when a texture is known but no Surface has been built yet.
         */
        public Surface getSurface2() {
            if (surfaceTexture == null) {
                return null;
            }
            if (surface == null) {
                surface = new Surface(surfaceTexture);
            }
            return surface;
        }
    }

}
