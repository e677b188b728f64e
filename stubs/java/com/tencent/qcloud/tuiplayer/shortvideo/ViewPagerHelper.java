// Stand-in for TUIPlayerKit's com.tencent.qcloud.tuiplayer.shortvideo.ViewPagerHelper (TUIPlayerKit not served): reaches the RecyclerView inside a ViewPager2 for animator, scroller and smooth scrolls.
package com.tencent.qcloud.tuiplayer.shortvideo;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerHelper {
    private final ViewPager2 viewPager;
    private final RecyclerView recyclerView;
    private LinearSmoothScroller pageScroller;

    public ViewPagerHelper(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        this.recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void setPageScroller(LinearSmoothScroller scroller) {
        pageScroller = scroller;
    }

    public void smoothScrollToPosition(int position) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (pageScroller != null && lm != null) {
            pageScroller.setTargetPosition(position);
            lm.startSmoothScroll(pageScroller);
        } else {
            viewPager.setCurrentItem(position, true);
        }
    }
}
