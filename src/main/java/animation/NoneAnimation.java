package animation;

import android.graphics.Canvas;
import android.view.View;

/**
 * Turns the page at once, without any movement.
 */
public class NoneAnimation extends DirectionalAnimation {

    public NoneAnimation(int width, int height, View view, AnimationCallback callback) {
        super(width, height, view, callback);
    }

    @Override
    protected void drawStatic(Canvas canvas) {
        canvas.drawBitmap(cancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        // No movement: once the drag passes the slop, the static page is shown, which is
        // nextBitmap unless cancelled.
        drawStatic(canvas);
    }

    @Override
    protected void startAnimation() {
        // Clearing running at once makes the following draw show the static page without any
        // scroller step.
        running = false;
    }
}
