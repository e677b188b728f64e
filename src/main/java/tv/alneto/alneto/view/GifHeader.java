/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that shows a single image loaded
 * through Glide. The state and animation callbacks are left empty, so the image does not change
 * during refresh; onFinish only delays the retraction.
 */
package tv.alneto.alneto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsGlide;

public class GifHeader extends SimpleComponent implements RefreshHeader {


    /**
     * Bound once in initView from the inflated layout.
     */
    private ImageView mGifImageView;


    public GifHeader(Context context) {
        this(context, null);
    }

    public GifHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        // Inflates into this component itself, so the image view must be looked up after this
        // call.
        inflate(context, R.layout.custom_gif_header, this);
        mGifImageView = findViewById(R.id.iv_gif);
        UtilsGlide.loadLocalRes(getContext(), R.mipmap.wallpaper_adclose, mGifImageView);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }


    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // SmartRefreshLayout waits this many milliseconds after refresh finishes before retracting
        // the header.
        return 500;//延迟500毫秒之后再弹回
    }
}
