package tv.alneto.alneto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off with setNoScroll(true); pages can still be changed
 * with setCurrentItem.
 */
public class MainScrollViewPager2 extends ViewPager {

    private boolean noScroll = false;

    public MainScrollViewPager2(Context context) {
        super(context);
    }

    public MainScrollViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set the pager never intercepts, so child views still get the drags.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch unhandled, so it goes back to the parent and no paging
        // happens.
        return !noScroll && super.onTouchEvent(ev);
    }
}
