package tv.alneto.alneto.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘高度监听：根据窗口可见区域的变化算出键盘高度（收起时为 0）
 */
public class KeyBoardListenerHelper {

    private final View rootView;
    private int lastHeight = -1;

    public KeyBoardListenerHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        // Each call adds another layout listener, and all of them share lastHeight.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                // For example, a 2000 px window with its visible bottom at 1200 gives a keyboard
                // height of 800.
                int height = rootView.getHeight() - visible.bottom;
                // Less than a fifth of the window is the navigation bar, not a keyboard.
                if (height < rootView.getHeight() / 5) {
                    height = 0;
                }
                // lastHeight starts at -1, so the first layout always reports, often with 0; after
                // that, only changes are reported.
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.OnKeyBoardChange(height);
                }
            }
        });
    }

    public interface OnKeyBoardChangeListener {
        void OnKeyBoardChange(int keyBoardHeight);
    }
}
