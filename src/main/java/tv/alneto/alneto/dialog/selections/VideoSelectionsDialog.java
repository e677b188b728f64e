/*
 * Shows a bottom sheet for one series with its cover, name, synopsis, episode count and status, a
 * strip of range tabs, and a six-column episode grid inside a NestedScrollView. Tabs and grid are
 * linked only by size arithmetic: a tab tap scrolls to tab times itemHeight, and scrolling
 * highlights the tab at scrollY / itemHeight. setData shows the dialog, refills both adapters,
 * scrolls to the chosen episode and supplies the listener for episode taps.
 */
package tv.alneto.alneto.dialog.selections;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsGlide;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.ShortListBean;
import tv.alneto.alneto.view.CusLoadMoreView;

/**
 * 底部选集对话框
 *
 */
public class VideoSelectionsDialog extends BottomSheetDialog implements View.OnClickListener {

    private ImageView coverImage;
    private View newFlagView;
    private TextView titleText;
    private TextView synopsisText;
    private TextView countText;
    private RecyclerView titleRecycler;
    private RecyclerView listRecycler;
    private NestedScrollView scrollView;

    private Activity activity;
    private VideoNumTitleAdapter titleAdapter;
    private VideoNumListAdapter listAdapter;
    /**
     * The adapters are built on these two list instances, so setData clears and refills them
     * rather than replacing them.
     */
    private List episodes = new ArrayList();
    private List titles = new ArrayList();

    ShortListBean shortListBean;

    OnItemClickListener itemClickListener;

    /**
     * Pixel height of one grid row, which is a cell side plus its 10dp top margin; it is set in
     * the constructor.
     */
    int currentTab = 0;
    int itemHeight = 0;//每个标签页（30集）的高度
    int currentTabIndex = 0;

    public VideoSelectionsDialog(Activity context) {
        super(context, R.style.BottomSheetDialogTheme);
        this.activity = context;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_video_selections_list, null);
        setContentView(view);

        coverImage = view.findViewById(R.id.cover_image);
        newFlagView = view.findViewById(R.id.new_flag_view);
        titleText = view.findViewById(R.id.title_txt);
        synopsisText = view.findViewById(R.id.info);
        countText = view.findViewById(R.id.count_text);
        titleRecycler = view.findViewById(R.id.tab_recycler);
        scrollView = view.findViewById(R.id.scroll_view);
        listRecycler = view.findViewById(R.id.list_recycler);
        // This uses the same sizing formula as the VideoNumListAdapter cells. With a 1080px
        // display, dp2px(80) at 240 and dp2px(10) at 30, one row is 140 + 30 = 170px.
        currentTab = (UtilsApp.getDisplayWidth(activity) - UtilsApp.dp2px(80)) / 6 + UtilsApp.dp2px(10);
        // 30 episodes fill 5 rows of six, so a 170px row gives a tab height of 850px.
        itemHeight = currentTab * 30 / 6;

        initTitleView();
        initListView();
    }

    private void initListView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6, RecyclerView.VERTICAL, false);
        listRecycler.setLayoutManager(gridLayoutManager);
        // The grid sits inside the NestedScrollView and does not scroll on its own; the tab logic
        // reads the outer scroll offset.
        listRecycler.setNestedScrollingEnabled(false);
        listRecycler.setHasFixedSize(true);
        listRecycler.setFocusable(false);
        listAdapter = new VideoNumListAdapter(activity, episodes);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener comes from setData, which also fills the grid, so taps only arrive
                // after the listener has been set.
                itemClickListener.onItemClick(adapter, view, position);
            }
        });
        listRecycler.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(activity));
        // Both adapters implement LoadMoreModule, but automatic load-more is off here, so none
        // fires on its own while scrolling.
        listAdapter.getLoadMoreModule().setAutoLoadMore(false);
        listAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    UtilsLog.d("dev", "itemHeight " + itemHeight);
                    UtilsLog.d("dev", "scrollY " + scrollY);
                    // Maps the scroll offset to a tab by whole tab heights. With itemHeight 850,
                    // scrollY 1700 gives tab 2, and any offset from 850 to 1699 gives tab 1.
                    currentTabIndex = scrollY / itemHeight;
                    View childAt = listRecycler.getChildAt(0);
                    if (childAt != null) {
                        UtilsLog.d("dev", "indexTabCur 可见角标 " + currentTabIndex);
                        titleAdapter.selectedPosition = currentTabIndex;
                        titleAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initTitleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        titleRecycler.setLayoutManager(linearLayoutManager);
        titleRecycler.setNestedScrollingEnabled(false);
        titleRecycler.setHasFixedSize(true);
        titleRecycler.setFocusable(false);
        titleAdapter = new VideoNumTitleAdapter(activity, titles);
        titleRecycler.setAdapter(titleAdapter);
        titleAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(activity));
        titleAdapter.getLoadMoreModule().setAutoLoadMore(false);
        titleAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        titleAdapter.setOnItemClickListener((adapter, view, position) -> onTitleClick(adapter, view, position));
    }

    private void onTitleClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Scrolls to the top of the tab's block, which is the position times the tab height.
            // Tab 2 with itemHeight 850 goes to 1700, and the scroll listener maps that back to
            // tab 2.
            scrollView.smoothScrollTo(0, position * itemHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position is the zero-based index in data of the episode to highlight and scroll to; the tab
     * arithmetic expects 30 episodes per title.
     */
    public void setData(int position, ShortListBean shortListBean, List data, List titles, OnItemClickListener onItemClickListener) {
        try {
            show();
            this.episodes.clear();
            this.titles.clear();
            this.episodes.addAll(data);
            this.titles.addAll(titles);
            this.shortListBean = shortListBean;
            itemClickListener = onItemClickListener;
            UtilsGlide.load(activity, shortListBean.coverLink, coverImage);
            if (shortListBean.newFlag) {
                newFlagView.setVisibility(View.VISIBLE);
            } else {
                newFlagView.setVisibility(View.GONE);
            }
            titleText.setText(shortListBean.nameWw);
            synopsisText.setText(shortListBean.synopsis);
            String strState = "";
            // completionStatus codes 1, 2 and 3 each choose a status string. Any other value
            // leaves the status empty, so the count line ends in " | ".
            if ("1".equals(shortListBean.completionStatus)) {
                strState = activity.getResources().getString(R.string.end_over);
            } else if ("2".equals(shortListBean.completionStatus)) {
                strState = activity.getResources().getString(R.string.serialize);
            } else if ("3".equals(shortListBean.completionStatus)) {
                strState = activity.getResources().getString(R.string.update_at);
            }
            countText.setText(data.size() + " " + activity.getResources().getString(R.string.full_set) + " | " + strState);
            titleAdapter.setList(this.titles);
            // Both fields are set before setList, so the rebind it triggers already highlights the
            // current episode and applies the subscription state.
            listAdapter.selectedPosition = position;
            listAdapter.subscribed = this.shortListBean.subscribeFlag;
            listAdapter.setList(data);

            // Posted so the scroll runs after the new grid content is laid out. Position 14 sits
            // in row 14 / 6 = 2, so it scrolls to 2 * 170 = 340px.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        scrollView.smoothScrollTo(0, (position / 6) * currentTab);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The sheet height is one tab's block of rows plus a fixed 185dp, and the same value is
        // used as the peek height.
        int peekHeight = itemHeight + UtilsApp.dp2px(185);
        FrameLayout bottomSheet = (FrameLayout) findViewById(R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            bottomSheet.getLayoutParams().height = peekHeight;
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            //这里设置的视图的默认高度，始终显示该高度
            behavior.setPeekHeight(peekHeight);
            // Opening expanded shows the whole fixed-height sheet at once rather than leaving it
            // at the peek position.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onClick(View v) {
        UtilsAntiShake.check(v.getId());
    }

}
