package animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * Vertical scrolling through the pages. Two pages are on screen at most: upper at pos and, below
 * it, lower. A page coming into view is drawn by the loader after hasNextPage / hasPrevPage
 * moved it there; the header drawn into the background bitmap stays on top.
 */
public class ScrollAnimation extends PageAnimation {
    private Bitmap upper;
    private Bitmap lower;
    /**
     * A third bitmap lets the previous page be drawn without overwriting either page on screen.
     */
    private Bitmap spare;
    private final Bitmap bgBitmap;
    /** The bitmap the loader draws into next. */
    private Bitmap target;
    /** Top of the upper page, in (-viewHeight, 0]. */
    private int pos;
    private boolean lowerLoaded;
    /** Whether the loader's current page is the lower one (else the upper one). */
    private boolean loaderOnLower;
    private float lastY;
    private int lastFlingY;
    private VelocityTracker velocityTracker;

    public ScrollAnimation(int width, int height, int marginWidth, int marginHeight, View view, AnimationCallback callback) {
        super(width, height, marginWidth, marginHeight, view, callback);
        upper = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        lower = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        spare = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
        // Full size with margins and an alpha channel: the header drawn into it is laid over the
        // pages.
        bgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        target = upper;
    }

    /** Forgets the pages on screen; the loader's next draw fills the upper page at the top. */
    public void resetBitmap() {
        scroller.forceFinished(true);
        pos = 0;
        offset = 0;
        lowerLoaded = false;
        loaderOnLower = false;
        target = upper;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, AnimationTouchListener listener) {
        float y = event.getY();
        // Made on the first event of a gesture and recycled on ACTION_UP.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                running = false;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (y - lastY));
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastFlingY = 0;
                // The fling starts at 0, with bounds wide enough to never stop it. computeScroll
                // feeds only the change of currY to scrollBy.
                scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                // A zero velocity finishes at once, so nothing runs.
                running = !scroller.isFinished();
                invalidate();
                listener.onTouchResult(running, false);
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastFlingY);
            lastFlingY = y;
            if (scroller.isFinished()) {
                running = false;
            }
            invalidate();
        }
    }

    @Override
    public void abortAnimation() {
        scroller.forceFinished(true);
        // Unlike the base class, the fling stops where it is instead of jumping to its end.
        running = false;
    }

    /** Moves the pages by dy (down when positive), loading the pages that come into view. */
    private void scrollBy(int dy) {
        pos += dy;
        while (true) {
            // One dy may cross several page boundaries; each pass settles one, until the upper
            // page covers the top and nothing more needs loading.
            if (pos <= -viewHeight && lowerLoaded) {
                // The upper page has left the screen: the lower one takes its place.
                if (!loaderOnLower) {
                    target = lower;
                    callback.hasNextPage(true);
                }
                Bitmap b = upper;
                upper = lower;
                lower = b;
                pos += viewHeight;
                lowerLoaded = false;
                loaderOnLower = false;
            } else if (pos < 0 && !lowerLoaded) {
                target = lower;
                if (callback.hasNextPage(true)) {
                    lowerLoaded = true;
                    loaderOnLower = true;
                } else {
                    stopAt(0);
                }
            } else if (pos > 0) {
                if (loaderOnLower) {
                    callback.cancelPage(true);
                    loaderOnLower = false;
                }
                target = spare;
                if (callback.hasPrevPage(false)) {
                    // Rotation: the previous page becomes upper and the old upper becomes lower;
                    // lower's bitmap is freed as spare. pos drops one height so nothing moves on
                    // screen.
                    spare = lower;
                    lower = upper;
                    upper = target;
                    lowerLoaded = true;
                    pos -= viewHeight;
                } else {
                    stopAt(0);
                }
            } else {
                break;
            }
        }
        // With pos -300 and the loader on lower, offset is viewHeight - 300.
        offset = loaderOnLower ? pos + viewHeight : pos;
    }

    private void stopAt(int position) {
        pos = position;
        scroller.forceFinished(true);
        running = false;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(marginWidth, marginHeight);
        canvas.clipRect(0, 0, viewWidth, viewHeight);
        canvas.drawBitmap(upper, 0, pos, null);
        if (lowerLoaded) {
            canvas.drawBitmap(lower, 0, pos + viewHeight, null);
        }
        canvas.restore();
        // The header is painted last, outside the clip, over the pages.
        canvas.drawBitmap(bgBitmap, 0, 0, null);
    }

    @Override
    public Bitmap getBgBitmap() {
        return bgBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return target;
    }
}
