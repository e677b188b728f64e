package animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * The current and the next page move side by side, as on a strip.
 */
public class SlideAnimation extends DirectionalAnimation {

    public SlideAnimation(int width, int height, View view, AnimationCallback callback) {
        super(width, height, view, callback);
    }

    @Override
    protected void drawStatic(Canvas canvas) {
        canvas.drawBitmap(cancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        // Forward, dis is kept at or below 0 and backward at or above 0, so the pages never move
        // against the turn.
        float dis = Math.max(-viewWidth, Math.min(viewWidth, touchX - startX));
        if (next) {
            dis = Math.min(0, dis);
            canvas.drawBitmap(curBitmap, dis, 0, null);
            canvas.drawBitmap(nextBitmap, dis + viewWidth, 0, null);
        } else {
            dis = Math.max(0, dis);
            canvas.drawBitmap(curBitmap, dis, 0, null);
            canvas.drawBitmap(nextBitmap, dis - viewWidth, 0, null);
        }
    }

    @Override
    protected void startAnimation() {
        int dis = (int) (touchX - startX);
        int dx;
        if (next) {
            // A finished forward turn ends at dis = -viewWidth with the next page filling the
            // screen; a cancel returns to dis = 0.
            dx = cancel ? -dis : -(viewWidth + dis);
        } else {
            dx = cancel ? -dis : viewWidth - dis;
        }
        scroller.startScroll((int) touchX, 0, dx, 0, duration(dx));
    }
}
