/*
 * Shows two pages, a collected list and a watch history, in a ViewPager with a tab indicator, and
 * runs a shared edit mode over them. init registers on EventBus and then builds the child
 * fragments, tabs and pager, in that order. Page changes record currentIndex, refresh the edit
 * button and log screen-view analytics. The header buttons enter and leave edit mode and forward
 * select-all to whichever child is on screen. EventBus events from the children keep the
 * select-all state and edit button in step and end edit mode after a successful edit.
 */
package tv.alneto.alneto.activity.main.record;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.activity.main.record.collect.RecordCollectListFragment;
import tv.alneto.alneto.activity.main.record.watch.RecordWatchListFragment;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.event.EventEditSuccess;
import tv.alneto.alneto.bean.event.EventSelectChange;
import tv.alneto.alneto.bean.event.EventUpdateEditUI;
import tv.alneto.alneto.databinding.FragmentRecordListBinding;
import tv.alneto.alneto.db.UtilsEvent;
import tv.alneto.alneto.view.CusTitle;
import tv.alneto.alneto.view.MyFragmentPagerAdapter;

public class RecordListFragment extends BaseFragment<MainViewModel, FragmentRecordListBinding> implements View.OnClickListener {

    /**
     * Page fragments in pager order, with index 0 the collect list and index 1 the watch history;
     * the pager adapter reads this list, and its order must line up with titles.
     */
    public ArrayList fragments = new ArrayList();

    /**
     * Page to open first, set by newInstance before init runs and applied at the end of initPager.
     */
    int initialIndex = 0;

    public static RecordListFragment newInstance(int index) {
        RecordListFragment fragment = new RecordListFragment();
        fragment.initialIndex = index;
        return fragment;
    }

    RecordCollectListFragment collectFragment;
    RecordWatchListFragment watchFragment;
    /**
     * Tracks the visible page; edit mode, select-all and the edit button all act on the child at
     * this index.
     */
    public int currentIndex = 0;
    MyFragmentPagerAdapter pagerAdapter;


    @Override
    public void init() {
        // EventBus throws if a subscriber that is already registered registers again, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
    }

    private String[] titles;

    void initViews() {
        bindingView.btnRight.setOnClickListener(this);
        bindingView.allSelect.setOnClickListener(this);
        bindingView.btnCancel.setOnClickListener(this);
        bindingView.backLayout.setOnClickListener(this);
        // When hosted by MainActivity the back control is hidden here, and btn_cancel only shows
        // it again under RecordListActivity.
        if(getActivity() instanceof MainActivity){
            bindingView.backLayout.setVisibility(View.GONE);
        }
        titles = getResources().getStringArray(R.array.record_list_titles);
        // The children and their fields are created before initIndicator and initPager, which read
        // titles and hand this list to the pager adapter.
        fragments.add(collectFragment = RecordCollectListFragment.newInstance());
        fragments.add(watchFragment = RecordWatchListFragment.newInstance());
        initIndicator();
        initPager();
        ViewPagerHelper.bind(bindingView.magicIndicator, bindingView.viewPager);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the titles array, and with no titles no tabs are drawn.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UtilsApp.dp2px(20));
                linePagerIndicator.setYOffset(UtilsApp.dp2px(3));
                linePagerIndicator.setRoundRadius(UtilsApp.dp2px(2));
                linePagerIndicator.setColors(Color.parseColor("#f00a7a"));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CusTitle titleView = new CusTitle(context);
                titleView.setSelectedColor(Color.parseColor("#f00a7a"));
                titleView.setNormalColor(Color.parseColor("#ffffff"));
                // index is both the tab position and the pager page opened on click, so title
                // order must match the order of the fragments list.
                titleView.setText(titles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindingView.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        bindingView.magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An uncolored ColorDrawable draws nothing, so this divider only adds 20 dp of space
        // between the tab titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UtilsApp.dp2px(20);
            }
        });
    }


    private void initPager() {
        bindingView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                bindingView.magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                bindingView.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // currentIndex must be updated before updateEditButton, which reads it to pick the
                // list to check.
                currentIndex = position;
                bindingView.magicIndicator.onPageSelected(position);
                updateEditButton();
                // Position 0 logs the MyListPage screen view and page-view, plus an entrance click
                // event that names WatchHistoryPage with MyListPage as the entrance; position 1
                // logs the mirror set for the watch history page.
                if(position == 0){
                    UtilsEvent.addEventAppViewScreen("MyListPage","mylist页");
                    Map<String, Object> params = new HashMap<>();
                    params.put("page_name","MyListPage");
                    UtilsEvent.event(UtilsEvent.mylistpage_pv,UtilsEvent.mylistpage_pv_cn,params);

                    Map<String, Object> params2 = new HashMap<>();
                    params2.put("page_name","WatchHistoryPage");
                    params2.put("history_entrence","MyListPage");
                    UtilsEvent.event(UtilsEvent.my_list_entrence_click,UtilsEvent.my_list_entrence_click_cn,params2);
                }else{
                    UtilsEvent.addEventAppViewScreen("WatchHistoryPage","观看历史");
                    Map<String, Object> params = new HashMap<>();
                    params.put("page_name","WatchHistoryPage");
                    UtilsEvent.event(UtilsEvent.watchhistorypage_pv,UtilsEvent.watchhistorypage_pv_cn,params);

                    Map<String, Object> params2 = new HashMap<>();
                    params2.put("page_name","MyListPage");
                    params2.put("history_entrence","WatchHistoryPage");
                    UtilsEvent.event(UtilsEvent.history_entrence_click,UtilsEvent.history_entrence_click_cn,params2);
                }
            }
        });
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, null);
        bindingView.viewPager.setAdapter(pagerAdapter);
        // With a limit equal to the title count, both child pages are kept alive instead of being
        // destroyed when they are off screen.
        bindingView.viewPager.setOffscreenPageLimit(titles.length);
        // setNoScroll(false) lets the user swipe between pages; btn_right turns swiping off for
        // edit mode.
        bindingView.viewPager.setNoScroll(false);
        bindingView.viewPager.setCurrentItem(initialIndex);

        // After setup, a MyListPage screen view and page-view event are logged once.
        UtilsEvent.addEventAppViewScreen("MyListPage","mylist页");
        Map<String, Object> params = new HashMap<>();
        params.put("page_name","MyListPage");
        UtilsEvent.event(UtilsEvent.mylistpage_pv,UtilsEvent.mylistpage_pv_cn,params);
    }


    // Hide the edit button when the current page's list is empty
    public void updateEditButton() {
        // Reads the children's items directly, so it depends on initViews having created both
        // fragments; EventUpdateEditUI lets the children ask for a refresh.
        if (currentIndex == 0) {
            if (UtilsApp.isListNull(collectFragment.items)) {
                bindingView.btnRight.setVisibility(View.GONE);
            } else {
                bindingView.btnRight.setVisibility(View.VISIBLE);
            }
        } else {
            if (UtilsApp.isListNull(watchFragment.items)) {
                bindingView.btnRight.setVisibility(View.GONE);
            } else {
                bindingView.btnRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // When UtilsAntiShake.check returns true for this id, the click is dropped for every
        // button.
        if (UtilsAntiShake.check(id)) {
            return;
        }
        if (id == R.id.back_layout) {
            getActivity().finish();
        }
        // Entering edit mode locks paging, hides the tabs, the back control and this button, and
        // shows select-all, cleared, and cancel; only the current page's child is put into edit
        // mode.
        if (id == R.id.btn_right) {
            bindingView.allSelect.setSelected(false);
            bindingView.viewPager.setNoScroll(true);
            bindingView.btnRight.setVisibility(View.GONE);
            bindingView.magicIndicator.setVisibility(View.GONE);
            bindingView.backLayout.setVisibility(View.GONE);
            bindingView.allSelect.setVisibility(View.VISIBLE);
            bindingView.btnCancel.setVisibility(View.VISIBLE);
            if (currentIndex == 0) {
                collectFragment.setEditMode(true);
                watchFragment.setEditMode(false);
            } else {
                collectFragment.setEditMode(false);
                watchFragment.setEditMode(true);
            }
        }
        // Cancel undoes each change made by btn_right and turns edit mode off on both children.
        if (id == R.id.btn_cancel) {
            bindingView.allSelect.setSelected(false);
            bindingView.viewPager.setNoScroll(false);
            bindingView.btnRight.setVisibility(View.VISIBLE);
            bindingView.magicIndicator.setVisibility(View.VISIBLE);
            if (getActivity() instanceof RecordListActivity) {
                bindingView.backLayout.setVisibility(View.VISIBLE);
            }
            bindingView.allSelect.setVisibility(View.GONE);
            bindingView.btnCancel.setVisibility(View.GONE);
            collectFragment.setEditMode(false);
            watchFragment.setEditMode(false);
        }
        if (id == R.id.all_select) {
            // Toggles the select-all button state and forwards the new state to the visible child
            // only.
            bindingView.allSelect.setSelected(!bindingView.allSelect.isSelected());
            if (currentIndex == 0) {
                collectFragment.selectAll(bindingView.allSelect.isSelected());
            } else {
                watchFragment.selectAll(bindingView.allSelect.isSelected());
            }
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_record_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so no events reach this fragment after destroy, and empties
        // the fragments list.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            fragments.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSelectChange event) {
        try {
            // Mirrors the selection state reported by a child onto the select-all button, without
            // toggling it or forwarding it back.
            bindingView.allSelect.setSelected(event.isSelectAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    // Leave edit mode once an edit has been applied
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditSuccess event) {
        // performClick runs the cancel branch of onClick, including its UtilsAntiShake check, so
        // leaving edit mode restores the same state as a user tap on cancel.
        bindingView.btnCancel.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventUpdateEditUI event) {
        // Recomputes the edit button from the current page's items whenever a child posts this
        // event.
        updateEditButton();
    }
}
