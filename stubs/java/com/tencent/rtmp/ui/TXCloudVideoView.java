// Stand-in for the LiteAV SDK's com.tencent.rtmp.ui.TXCloudVideoView: a plain FrameLayout holding the video view.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private Surface surface;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TXCloudVideoView(Context context, Surface surface) {
        super(context);
        this.surface = surface;
    }

    public TXCloudVideoView(SurfaceView view) {
        this(view.getContext(), null, view);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs, SurfaceView view) {
        super(context, attrs);
        addView(view);
    }

    public void addVideoView(TextureView view) {
        addView(view);
    }

    public Surface getSurface() {
        return surface;
    }

    /** Releases the view's video children. */
    public void onDestroy() {
        removeAllViews();
    }
}
