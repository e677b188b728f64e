/*
 * ImageView that ignores clicks arriving within one second of the last accepted click.
 * performClick compares the wall-clock time with the stored time of the last accepted click and
 * only then runs the normal click handling.
 */
package tv.alneto.alneto.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/*
 * 防点击抖动
 */
public class BaseImageView extends AppCompatImageView {

    private long lastClickTime = 0L;
    private long currentClickTime = 0L;
    private final long skipTime = 1000L;

    @Override
    public boolean performClick() {
        currentClickTime = System.currentTimeMillis();
        // Example: a click accepted at 5000 ms means a click at 5800 returns false, and one at
        // 6001 goes through. Exactly 6000 is rejected because the test is strict. A rejected click
        // leaves lastClickTime unchanged.
        if (currentClickTime - lastClickTime > skipTime) {
            lastClickTime = currentClickTime;
            return super.performClick();
        }
        return false;
    }

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
