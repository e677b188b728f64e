package tv.alneto.alneto.base.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页加载进度条：按 0..100 的进度画一条横线
 */
public class WebViewProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;

    public WebViewProgress(Context context) {
        this(context, null);
    }

    public WebViewProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar color is fixed here; layout attributes do not change it.
        paint.setColor(Color.parseColor("#FF4081"));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void reset() {
        setWebProgress(0);
    }

    public void setWebProgress(int newProgress) {
        // Clamped to 0..100 so the bar never runs past the view's width or gets a negative width.
        progress = Math.max(0, Math.min(100, newProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width scales with progress: at 40 on a 1080 px wide view the bar is 432 px wide.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
