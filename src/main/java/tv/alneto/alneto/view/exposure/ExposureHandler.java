/*
 * Tracks whether a view is on screen and reports each exposure interval that lasts past a time
 * limit. The host view forwards its attach, detach, window-focus and aggregated-visibility events
 * to it. Attaching registers it as a pre-draw listener, and before each frame it measures the
 * visible part of the view against the show ratio. An exposure starts only when all conditions
 * hold and ends when any one drops; ending it passes the start and end timestamps to the callback.
 */
package tv.alneto.alneto.view.exposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

public class ExposureHandler implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Starts false, so nothing is exposed until the host forwards its attach event.
     */
    private boolean mAttachedToWindow = false;

    /**
     * This and the visibility flag start true, so before any focus or visibility event the view
     * counts as focused and visible.
     */
    private boolean mHasWindowFocus = true;

    private boolean mVisibilityAggregated = true;//可见性：可见-true、不可见-false

    private boolean mExposure = false;//曝光状态：显示-true、隐藏-false

    private IExposureCallback mExposureCallback = null;//曝光回调接口

    /**
     * Set when an exposure begins or by resetStarTime; the time limit is measured from it.
     */
    private long mStartExposureTime = 0;//曝光开始时间戳

    private View mView;

    /**
     * Any value that is not above zero, NaN included, skips the size check.
     */
    private float mShowRatio = 0.5f;//对于该View能有多少比例可以显示, 设置为0为取消限制
    /**
     * A limit of zero or less means the callback is never called.
     */
    private long mTimeLimit = 1000L;//超过该时间的显示也算正式曝光-ms

    /**
     * Reused on every pre-draw pass to receive the local visible rectangle.
     */
    private Rect mRect = new Rect();

    public ExposureHandler(@NonNull View view) {
        mView = view;
    }

    private void tryExposure() {
        try {
            // The !mExposure check keeps the start time of a running exposure, so repeated
            // pre-draw passes don't move it forward.
            if (mAttachedToWindow && mHasWindowFocus && mVisibilityAggregated && !mExposure) {
                mExposure = true;
                mStartExposureTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void tryStopExposure() {
        try {
            if (mExposure) {
                mExposure = false;
                // The test is strictly greater: with a limit of 1000 and a start at 5000, a stop
                // at 6000 is dropped, while a stop at 6001 reports a start of 5000.
                if (mTimeLimit > 0 && System.currentTimeMillis() - mStartExposureTime > mTimeLimit) {//超过指定时间算入该曝光事件
                    if (mExposureCallback != null) {
                        mExposureCallback.show(mStartExposureTime, System.currentTimeMillis());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized long getStartExposureTime() {
        return mStartExposureTime;
    }

    public void onAttachedToWindow() {
        try {
            mAttachedToWindow = true;
            // Pre-draw passes arrive only while this listener is registered, so on-screen checks
            // happen only while attached.
            mView.getViewTreeObserver().addOnPreDrawListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDetachedFromWindow() {
        try {
            mAttachedToWindow = false;
            mView.getViewTreeObserver().removeOnPreDrawListener(this);
            // Ends any running exposure and reports it if it lasted past the limit.
            tryStopExposure();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onPreDraw() {
        try {

            // getLocalVisibleRect is false when no part of the view is visible; isShown also needs
            // every ancestor to be visible.
            final boolean visibleRect = mView.getLocalVisibleRect(mRect);
            if (visibleRect && mView.isShown()) {//View在屏幕上可见
                // Both sides must exceed the ratio: a 200 by 100 view at 0.5 needs more than 50
                // visible pixels of height and more than 100 of width.
                if (!(mShowRatio > 0)
                        || ((Math.abs(mRect.bottom - mRect.top) > mView.getHeight() * mShowRatio)
                        && (Math.abs(mRect.right - mRect.left) > mView.getWidth() * mShowRatio))) {
                    tryExposure();
                } else {
                    tryStopExposure();
                }
            } else {
                tryStopExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true lets the frame draw.
        return true;
    }

    public void onVisibilityAggregated(boolean isVisible) {
        try {
            mVisibilityAggregated = isVisible;
            if (!mVisibilityAggregated) {
                // Losing visibility ends the exposure at once; regaining it only sets the flag,
                // and exposure resumes on the next pre-draw pass.
                tryStopExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        try {
            mHasWindowFocus = hasWindowFocus;
            if (!mHasWindowFocus) {
                tryStopExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the start to now without changing the exposure state, so a later stop measures the
     * limit from here.
     */
    public synchronized void resetStarTime() {
        try {
            mStartExposureTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setExposureCallback(IExposureCallback exposureCallback) {
        mExposureCallback = exposureCallback;
    }

    public void setShowRatio(float ratio) {
        mShowRatio = ratio;
    }

    public void setTimeLimit(int time) {
        mTimeLimit = time;
    }
}
