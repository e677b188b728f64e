package animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A paper-like turn with a vertical fold: the turning page's edge follows the finger, the part
 * past the fold lies mirrored and faded over the page, and the page underneath shows beyond the
 * fold.
 */
public class SimulationAnimation extends DirectionalAnimation {
    private final GradientDrawable foldShadow;
    private final GradientDrawable backShadow;

    public SimulationAnimation(int width, int height, View view, AnimationCallback callback) {
        super(width, height, view, callback);
        foldShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x55111111, 0x00111111});
        backShadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0x44111111, 0x00111111});
    }

    @Override
    protected void drawStatic(Canvas canvas) {
        canvas.drawBitmap(cancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    /** Where the turning page's outer edge is: viewWidth when flat, -viewWidth when turned over. */
    private float edge() {
        // Backward, the edge moves twice as fast as the finger. With width 1000, a 500 px drag
        // puts it at 0 and a 1000 px drag lays the page flat.
        float e = next ? viewWidth - startX + touchX : 2 * (touchX - startX) - viewWidth;
        return Math.max(-viewWidth, Math.min(viewWidth, e));
    }

    @Override
    protected void drawMove(Canvas canvas) {
        // Forward, the current page turns away over the next one; back, the previous page (drawn
        // into nextBitmap) turns in over the current one.
        Bitmap top = next ? curBitmap : nextBitmap;
        Bitmap under = next ? nextBitmap : curBitmap;
        float edge = edge();
        // The fold is halfway between the edge and the right side. An edge at 200 on a 1000 px
        // page puts the fold at 600; an edge at -1000 puts it at 0.
        float fold = (edge + viewWidth) / 2;

        canvas.save();
        canvas.clipRect(0, 0, fold, viewHeight);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.restore();

        canvas.save();
        canvas.clipRect(fold, 0, viewWidth, viewHeight);
        canvas.drawBitmap(under, 0, 0, null);
        canvas.restore();
        foldShadow.setBounds((int) fold, 0, (int) fold + 40, viewHeight);
        foldShadow.draw(canvas);

        // The back of the folded part: the page mirrored at the fold, faded.
        canvas.save();
        // The folded back spans from the edge, clamped to the screen, to the fold, and is mirrored
        // about the fold.
        canvas.clipRect(Math.max(0, edge), 0, fold, viewHeight);
        canvas.scale(-1, 1, fold, 0);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawColor(0xAAFFFFFF);
        canvas.restore();
        backShadow.setBounds((int) fold - 20, 0, (int) fold, viewHeight);
        backShadow.draw(canvas);
    }

    @Override
    protected void startAnimation() {
        // The scroller moves touchX until edge() reaches viewWidth (flat) or -viewWidth (turned).
        float target;
        if (next) {
            // Forward, edge() = viewWidth - startX + touchX, so touchX = startX - 2*viewWidth
            // gives -viewWidth and touchX = startX gives viewWidth.
            target = cancel ? startX : startX - 2 * viewWidth;
        } else {
            target = cancel ? startX : startX + viewWidth;
        }
        int dx = (int) (target - touchX);
        // The finger point travels up to twice the page width, so duration() gets half the
        // distance. A 2000 px forward move on a 1000 px page takes 400 ms.
        scroller.startScroll((int) touchX, 0, dx, 0, duration(dx / 2));
    }
}
