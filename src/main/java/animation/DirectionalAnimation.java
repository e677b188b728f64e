package animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A horizontal page turn between two bitmaps: the page shown (cur) and the page the loader draws
 * next. A drag to the left or a tap on the right half turns forward, the other way back; a drag
 * that reverses its direction before lifting is cancelled.
 */
public abstract class DirectionalAnimation extends PageAnimation {
    protected Bitmap curBitmap;
    protected Bitmap nextBitmap;
    /** true when turning forward. */
    protected boolean next;
    protected boolean cancel;
    private boolean moved;
    private boolean noPage;
    private float lastMoveX;

    public DirectionalAnimation(int width, int height, View view, AnimationCallback callback) {
        super(width, height, view, callback);
        // The two page bitmaps are made once and only swapped afterwards, by changePage.
        curBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        nextBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }

    /** Makes the page on screen the current one, so that the loader can draw the next one. */
    public void changePage() {
        Bitmap bitmap = curBitmap;
        curBitmap = nextBitmap;
        nextBitmap = bitmap;
    }

    /** Draws the still page: nextBitmap after a turn, curBitmap after a cancelled one. */
    protected abstract void drawStatic(Canvas canvas);

    /** Draws the turn at touchX. */
    protected abstract void drawMove(Canvas canvas);

    /** Starts the scroller from touchX to the end (or back to the start, if cancel) of the turn. */
    protected abstract void startAnimation();

    @Override
    public boolean onTouchEvent(MotionEvent event, AnimationTouchListener listener) {
        float x = event.getX();
        float y = event.getY();
        touchX = x;
        touchY = y;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A turn still running is jumped to its end first, so a new gesture never starts
                // mid-turn.
                abortAnimation();
                startX = x;
                startY = y;
                lastMoveX = x;
                moved = false;
                noPage = false;
                cancel = false;
                running = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!moved) {
                    // Movement within the touch slop counts as a tap and is decided on ACTION_UP.
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    moved = Math.abs(startX - x) > slop || Math.abs(startY - y) > slop;
                    if (!moved) {
                        break;
                    }
                    // The direction is fixed by the first move past the slop. The loader is moved
                    // only then, once per gesture.
                    next = x < startX;
                    noPage = !(next ? callback.hasNextPage(true) : callback.hasPrevPage(false));
                } else if (x != lastMoveX) {
                    // Only moves that change x update cancel, so the last horizontal movement
                    // before lifting decides it.
                    cancel = next ? x > lastMoveX : x < lastMoveX;
                }
                lastMoveX = x;
                if (!noPage) {
                    running = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // A tap exactly at the middle turns forward.
                    next = x >= viewWidth / 2f;
                    noPage = !(next ? callback.hasNextPage(true) : callback.hasPrevPage(false));
                    if (!noPage) {
                        // A tap turns the whole page from the edge it starts at.
                        startX = next ? viewWidth : 0;
                        touchX = startX;
                    }
                }
                if (!noPage) {
                    if (cancel) {
                        // The loader is moved back before the scroll-back animation starts.
                        callback.cancelPage(next);
                    }
                    running = true;
                    startAnimation();
                    invalidate();
                }
                // NoneAnimation clears running in startAnimation, so it reports false here even
                // when the page turned.
                listener.onTouchResult(running, noPage);
                break;
        }
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (running) {
            drawMove(canvas);
        } else {
            if (cancel) {
                // After a cancelled turn the old page stays; the next draw starts from it.
                new Canvas(nextBitmap).drawBitmap(curBitmap, 0, 0, null);
                cancel = false;
            }
            drawStatic(canvas);
        }
    }

    @Override
    public Bitmap getBgBitmap() {
        // The header is drawn onto the same bitmap as the page.
        return nextBitmap;
    }

    @Override
    public Bitmap getNextBitmap() {
        return nextBitmap;
    }

    /** Turn duration for a distance of dx pixels: 400 ms for a full page width. */
    protected int duration(int dx) {
        // The result is never below 1 ms, and a zero width cannot divide by zero. A 500 px move on
        // a 1000 px page takes 200 ms.
        return Math.max(1, 400 * Math.abs(dx) / Math.max(1, viewWidth));
    }
}
