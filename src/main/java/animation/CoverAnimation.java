package animation;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The current page slides off over the next one (or the previous page slides back in over it),
 * with a shadow along its moving edge.
 */
public class CoverAnimation extends DirectionalAnimation {
    private final Rect srcRect;
    private final Rect destRect;
    private final GradientDrawable shadow;

    public CoverAnimation(int width, int height, View view, AnimationCallback callback) {
        super(width, height, view, callback);
        // Both rectangles are reused on every frame; drawMove only changes srcRect.left and
        // destRect.right.
        srcRect = new Rect(0, 0, viewWidth, viewHeight);
        destRect = new Rect(0, 0, viewWidth, viewHeight);
        shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x66111111, 0x00000000});
        shadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    }

    @Override
    protected void drawStatic(Canvas canvas) {
        canvas.drawBitmap(cancel ? curBitmap : nextBitmap, 0, 0, null);
    }

    @Override
    protected void drawMove(Canvas canvas) {
        int edge;
        if (next) {
            // Forward, the current page's right edge starts at viewWidth and moves with the drag,
            // clamped to [0, viewWidth]. With width 1000, start 800 and touch 500, the edge is at
            // 700.
            edge = Math.max(0, Math.min(viewWidth, (int) (viewWidth - startX + touchX)));
            // The right edge-wide strip of the page is drawn at [0, edge], so the page slides left
            // rather than being cropped.
            srcRect.left = viewWidth - edge;
            destRect.right = edge;
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, srcRect, destRect, null);
        } else {
            // Backward, the previous page's right edge follows the finger from 0.
            edge = Math.max(0, Math.min(viewWidth, (int) touchX));
            srcRect.left = viewWidth - edge;
            destRect.right = edge;
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, srcRect, destRect, null);
        }
        // The 30 px shadow lies just right of the moving edge.
        shadow.setBounds(edge, 0, edge + 30, viewHeight);
        shadow.draw(canvas);
    }

    @Override
    protected void startAnimation() {
        int dx;
        if (next) {
            int edge = Math.min(viewWidth, (int) (viewWidth - startX + touchX));
            // A finished forward turn moves the edge to -30, taking the shadow off screen too. A
            // cancel brings it back to viewWidth.
            dx = cancel ? viewWidth - edge : -(edge + 30);
        } else {
            dx = cancel ? (int) -touchX : (int) (viewWidth - touchX);
        }
        scroller.startScroll((int) touchX, 0, dx, 0, duration(dx));
    }
}
