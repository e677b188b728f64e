/*
 * Grid layout manager whose smooth scroll centers the target item in the RecyclerView instead of
 * only bringing it into view. CenterSmoothScroller is an inner class that reads default_offset and
 * default_speed each time it calculates, so changing those public fields affects the next scroll.
 */
package tv.alneto.alneto.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import tv.alneto.alneto.base.utils.UtilsApp;

public class CenterLayoutManager extends GridLayoutManager {
    public float default_speed = 200f;
    public float default_offset = 0f;

    public CenterLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {
        Context context;

        CenterSmoothScroller(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 计算使目标元素居中所需的偏移量
            int offset = boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
            // The extra offset is given in dp and converted to pixels; a positive value shifts the
            // final position further in the scroll direction's positive sense.
            offset += UtilsApp.dp2px(default_offset); // 再加上额外设置的偏移量(dp)
            return offset;
        }


        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel, so a larger default_speed means a slower scroll. For
            // example, 200 / 440 dpi is about 0.45 ms per pixel.
            return default_speed / (float) displayMetrics.densityDpi;
        }
    }
}
