package animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import tv.alneto.alneto.activity.read.page.ReadPageView;

/**
 * Base of the reader's page-turn animations. PageView forwards its touches to onTouchEvent, lets
 * the animation advance in computeScroll and paints it with draw; the loader draws each page into
 * getNextBitmap (and the header into getBgBitmap).
 */
public abstract class PageAnimation {
    /**
     * Public and set from outside; nothing in this class reads it.
     */
    public ReadPageView pageLoader;
    /** Top of the loader's current page on screen: 0, or below 0 once scrolled up (scroll mode). */
    public int offset;

    protected View view;
    protected final AnimationCallback callback;
    protected final Scroller scroller;
    protected final int viewWidth;
    protected final int viewHeight;
    protected final int marginWidth;
    protected final int marginHeight;
    protected float startX, startY, touchX, touchY;
    protected boolean running;

    public PageAnimation(int width, int height, View view, AnimationCallback callback) {
        this(width, height, 0, 0, view, callback);
    }

    public PageAnimation(int width, int height, int marginWidth, int marginHeight, View view, AnimationCallback callback) {
        // The margins are removed on both sides. Width 1080 with marginWidth 20 gives viewWidth
        // 1040.
        this.viewWidth = width - marginWidth * 2;
        this.viewHeight = height - marginHeight * 2;
        this.marginWidth = marginWidth;
        this.marginHeight = marginHeight;
        this.view = view;
        this.callback = callback;
        // At constant speed a turn's time grows linearly with its distance, which is what
        // duration() assumes.
        this.scroller = new Scroller(view.getContext(), new LinearInterpolator());
    }

    public abstract boolean onTouchEvent(MotionEvent event, AnimationTouchListener listener);

    public abstract void draw(Canvas canvas);

    public abstract Bitmap getBgBitmap();

    public abstract Bitmap getNextBitmap();

    /** Advances a running turn by one frame. */
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            touchX = scroller.getCurrX();
            touchY = scroller.getCurrY();
            // running ends on the frame that reaches the final point; that frame still
            // invalidates, so the static page gets drawn.
            if (scroller.getFinalX() == touchX && scroller.getFinalY() == touchY) {
                running = false;
            }
            invalidate();
        }
    }

    /** Jumps a running turn to its end. */
    public void abortAnimation() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            // The touch point is set to the end, so subclasses draw the finished state.
            touchX = scroller.getFinalX();
            touchY = scroller.getFinalY();
            running = false;
            invalidate();
        }
    }

    /** Drops the view; the animation is not used afterwards. */
    public void clear() {
        // From here on, invalidate does nothing.
        view = null;
    }

    protected void invalidate() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    public interface AnimationCallback {
        /** Moves the loader to the previous page (drawn into getNextBitmap); false when there is none. */
        boolean hasPrevPage(boolean next);

        /** Moves the loader to the next page (drawn into getNextBitmap); false when there is none. */
        boolean hasNextPage(boolean next);

        /** Undoes the move of an abandoned turn; next tells its direction. */
        void cancelPage(boolean next);
    }

    public interface AnimationTouchListener {
        void onTouchResult(boolean animationRunning, boolean noAnimation);
    }
}
