/*
 * StaggeredGridLayoutManager that skips the parent's handling when detached from the window, and
 * that logs rather than rethrows any exception raised during layout. Apart from these two
 * overrides it behaves like the parent.
 */
package tv.alneto.alneto.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import tv.alneto.alneto.base.utils.UtilsLog;

public class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private static final String TAG = "LOG_CustomStaggered";

    public CustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public CustomStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 不执行父类的分离处理
    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 解决崩溃
        try {
            // When the parent throws, the exception is logged and the layout pass ends there
            // without rethrowing, so the RecyclerView keeps whatever the interrupted pass
            // produced.
            super.onLayoutChildren(recycler, state);
        } catch (Exception ex) {
            UtilsLog.e("zhc", "瀑布流报错 CustomStaggeredGridLayoutManager ：" + ex.getMessage());
        }

    }


}
