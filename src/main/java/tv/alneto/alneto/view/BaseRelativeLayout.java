/*
 * RelativeLayout with the same one-second click debounce as the image view. performClick only
 * forwards a click when more than skipTime milliseconds have passed since the last accepted one.
 */
package tv.alneto.alneto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/*
 * 防点击抖动
 */
public class BaseRelativeLayout extends RelativeLayout {

    private long lastClickTime = 0L;
    private long currentClickTime = 0L;
    private final long skipTime = 1000L;

    @Override
    public boolean performClick() {
        currentClickTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes. Rejected clicks don't move
        // the window, so steady tapping still gets through once per second.
        if (currentClickTime - lastClickTime > skipTime) {
            lastClickTime = currentClickTime;
            return super.performClick();
        }
        return false;
    }

    public BaseRelativeLayout(Context context) {
        super(context);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
