/*
 * A RelativeLayout that tracks its own exposure through an ExposureHandler bound to itself.
 * Attach, detach, aggregated-visibility and window-focus events go to the handler after the
 * superclass has handled them. Unlike the LinearLayout variant, it also lets callers read and
 * restart the exposure start time. Every forwarded call is null-checked and wrapped, so exceptions
 * are printed instead of thrown.
 */
package tv.alneto.alneto.view.exposure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.alneto.alneto.view.exposure.ExposureHandler;
import tv.alneto.alneto.view.exposure.IExposureCallback;

/**
 * 曝光统计Layout封装
 */
public class ExposureRelativeLayout extends RelativeLayout {

    /**
     * Field initialization runs after the RelativeLayout constructor, so the handler receives an
     * already built view.
     */
    ExposureHandler mExposureHandler = new ExposureHandler(this);

    public ExposureRelativeLayout(@NonNull Context context) {
        this(context, null);
    }

    public ExposureRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExposureRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the handler's start timestamp; if the handler is missing or throws, the current time
     * is returned.
     */
    public long getStartExposureTime() {
        try {
            if (mExposureHandler != null) {
                return mExposureHandler.getStartExposureTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    @Override
    public void onAttachedToWindow() {
        // The handler then registers its pre-draw listener on this view's tree observer.
        super.onAttachedToWindow();
        try {
            if (mExposureHandler != null) {
                mExposureHandler.onAttachedToWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching ends any running exposure, which can call the exposure callback.
        super.onDetachedFromWindow();
        try {
            if (mExposureHandler != null) {
                mExposureHandler.onDetachedFromWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fires when the visibility of this view and its ancestors changes together; false ends the
     * exposure.
     */
    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        try {
            if (mExposureHandler != null) {
                mExposureHandler.onVisibilityAggregated(isVisible);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Losing window focus ends the exposure; regaining it lets the next pre-draw pass start a new
     * one.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        try {
            if (mExposureHandler != null) {
                mExposureHandler.onWindowFocusChanged(hasWindowFocus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts timing from now without ending a running exposure, so the limit and reported start
     * count from this call.
     */
    public void resetStarTime() {
        try {
            if (mExposureHandler != null) {
                mExposureHandler.resetStarTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback receives only exposures that outlasted the time limit.
     */
    public void setExposureCallback(IExposureCallback callback) {
        try {
            if (mExposureHandler != null) {
                mExposureHandler.setExposureCallback(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applied from the next pre-draw pass; zero or less removes the size requirement.
     */
    public void setShowRatio(float ratio) {
        try {
            if (mExposureHandler != null) {
                mExposureHandler.setShowRatio(ratio);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Milliseconds, widened to long by the handler; zero or less suppresses the callback.
     */
    public void setTimeLimit(int time) {
        try {
            if (mExposureHandler != null) {
                mExposureHandler.setTimeLimit(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
