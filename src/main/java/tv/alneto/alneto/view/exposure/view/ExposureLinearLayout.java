/*
 * A LinearLayout that tracks its own exposure through an ExposureHandler bound to itself. Attach,
 * detach, aggregated-visibility and window-focus events go to the handler after the superclass has
 * handled them, and the setters pass the callback, show ratio and time limit straight through.
 * Every forwarded call is null-checked and wrapped, so exceptions are printed instead of thrown.
 */
package tv.alneto.alneto.view.exposure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.alneto.alneto.view.exposure.ExposureHandler;
import tv.alneto.alneto.view.exposure.IExposureCallback;

/**
 * 曝光统计LinearLayout封装
 */
public class ExposureLinearLayout extends LinearLayout {

    /**
     * Field initialization runs after the LinearLayout constructor, so the handler receives an
     * already built view.
     */
    ExposureHandler mExposureHandler = new ExposureHandler(this);

    public ExposureLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public ExposureLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExposureLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
