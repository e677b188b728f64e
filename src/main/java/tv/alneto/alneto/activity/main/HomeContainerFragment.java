/*
 * Hosts the app's four main pages (discover, shorts, AI, me) in one container and switches between
 * them from a bottom tab bar. Setup is deferred to the first main-thread idle moment: it rebuilds
 * the fragment and tab lists in matching order, builds the grid tab bar, then selects tab 0. Each
 * selection swaps the visible child fragment by hide/show, changes window flags and tab-bar
 * visibility, posts a page-scroll event, and may refresh purchases.
 */
package tv.alneto.alneto.activity.main;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingManager;
import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.ai.AIFragment;
import tv.alneto.alneto.activity.main.discover.DiscoverFragment;
import tv.alneto.alneto.activity.main.mine.MineFragment;
import tv.alneto.alneto.activity.main.shorts.ShortListFragment;
import tv.alneto.alneto.activity.main.tab.TabMultiAdapter;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.MainTabBean;
import tv.alneto.alneto.bean.event.EventMainPageScroll;
import tv.alneto.alneto.databinding.FragmentHomeContainerBinding;

public class HomeContainerFragment extends BaseFragment<MainViewModel, FragmentHomeContainerBinding> {

    /**
     * Index i holds the page for tab i, so this list and tabs must be filled in the same order.
     */
    public ArrayList fragments = new ArrayList<>();
    private List tabs = new ArrayList<>(); //Tab的数据
    /**
     * -1 means no page is shown yet, so the first selectTab skips the hide step.
     */
    public int selectedIndex = -1;
    /**
     * Static handle to the shorts page, set in initData and released in onDestroy.
     */
    public static ShortListFragment shortListFragment ;

    TabMultiAdapter tabAdapter;

    @Override
    public void init() {
        //继续进行初始化，在主线程空闲时执行
        Looper.myQueue().addIdleHandler(()->{
            // Setup failures are only printed, which leaves the tab bar empty instead of crashing.
            try {
                setupTabs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false; // 返回 false 表示只执行一次
        });

    }

    void setupTabs(){
        // initData must run first because setupRecyclerView reads fragments.size() for the column
        // count and selectTab indexes both lists.
        initData();
        setupRecyclerView();
        selectTab(0);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_home_container;
    }

    //初始化Tab的数据
    private void initData(){
        // Child fragments still attached to R.id.fl, such as those the FragmentManager restores
        // after recreation, are removed so new instances are not stacked over them.
        fragments.clear();
        FragmentTransaction clearTransaction = this.getChildFragmentManager().beginTransaction();
        for (Fragment old : this.getChildFragmentManager().getFragments()) {
            if (old != null && old.getId() == R.id.fl) {
                clearTransaction.remove(old);
            }
        }
        // Commits synchronously so the removals finish before the new pages are added in
        // selectTab.
        clearTransaction.commitNowAllowingStateLoss();
        //和tabs 顺序保持一致
        fragments.add(DiscoverFragment.newInstance());
        fragments.add(shortListFragment = ShortListFragment.newInstance("PAGE_FROM_MAIN_SHORT_LIST"));
        fragments.add(AIFragment.newInstance());
        fragments.add(MineFragment.newInstance());


        // Cleared first so a repeat run does not duplicate the tabs.
        tabs.clear();
        tabs.add(new MainTabBean()
                .setTabName(getResources().getString(R.string.discover))
                .setTabIconResId(R.drawable.ic_tab_home));

        tabs.add(new MainTabBean()
                .setTabName(getResources().getString(R.string.shorts))
                .setTabIconResId(R.drawable.ic_tab_shorts));

        tabs.add(new MainTabBean()
                .setTabName(getResources().getString(R.string.genius))
                .setTabIconResId(R.drawable.ic_tab_ai));

        tabs.add(new MainTabBean()
                .setTabName(getResources().getString(R.string.me))
                .setTabIconResId(R.drawable.ic_tab_user));

    }

    private void setupRecyclerView() {
        // 使用 GridLayoutManager 确保均分布局
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), fragments.size(), RecyclerView.VERTICAL, false);
        // The span count equals the page count (4), so each tab takes one equal column in a single
        // row.
        bindingView.rvTabs.setLayoutManager(layoutManager);
        bindingView.rvTabs.setNestedScrollingEnabled(false); // 禁止嵌套滚动
        bindingView.rvTabs.setHasFixedSize(true); // 优化性能
        bindingView.rvTabs.setFocusable(false); // 禁止焦点

        //组装Tab
         tabAdapter = new TabMultiAdapter();
         bindingView.rvTabs.setAdapter(tabAdapter);
         tabAdapter.setList(tabs);

         //Tab 点击监听
         tabAdapter.setOnItemClickListener(new OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 try {
                     UtilsLog.d("zhc", "tab 点击 onItemClick position： " + position );
                     selectTab(position);

                 }catch (Exception e){
                     e.printStackTrace();
                 }

             }
         });
    }

    public void selectTab(int position){
        try {
            // Position 1 is the shorts page: the screen stays on, FLAG_SECURE is set only when
            // UtilsConstant.needSafe is true, and the tab bar is hidden. Every other position
            // clears both flags and shows the bar.
            if(position==1){
                //保持屏幕常亮，隐藏底部TAB
                this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                //禁止截屏
                if(UtilsConstant.needSafe){
                    this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }

                bindingView.tabBar.setVisibility(View.GONE);
            }else {
                this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                this.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

                bindingView.tabBar.setVisibility(View.VISIBLE);
            }
            UtilsLog.d("zhc", className+"setCurrentItem： " + position);

            // Only the shorts page posts noScroll=false; every other tab posts true.
            if(position==1) {
                //允许页面滑动
                EventBus.getDefault().post(new EventMainPageScroll().setNoScroll(false));
            }else{
                //不允许页面滑动
                EventBus.getDefault().post(new EventMainPageScroll().setNoScroll(true));
            }
            // One transaction hides the old page, adds the new one on first use, and shows it.
            // Example: going from 0 to 2 hides Discover, adds AIFragment, then shows it.
            // Reselecting the same tab hides and shows the same page.
            FragmentTransaction currentTransition = this.getChildFragmentManager().beginTransaction();
            if(selectedIndex >= 0  && selectedIndex < fragments.size()){
                currentTransition.hide((Fragment) fragments.get(selectedIndex));
            }
            // position is not range-checked, so an invalid index throws and is only printed by the
            // catch below.
            if (!((Fragment) fragments.get(position)).isAdded()) {
                currentTransition.add(R.id.fl, (Fragment) fragments.get(position));
            }
            currentTransition.show((Fragment) fragments.get(position)).commitAllowingStateLoss();
            // Updated after the commit so the next call knows which page to hide.
            selectedIndex = position;

            // Marks only the selected tab, then redraws the whole list so the icons reflect the
            // change.
            if( tabs != null && tabs.size() > 0){
                for (int i = 0; i < tabs.size(); i++) {
                    ((MainTabBean) tabs.get(i)).isTabSelected = (selectedIndex == i);
                }

                if( tabAdapter != null){
                    tabAdapter.notifyDataSetChanged();
                }
            }

            // The purchase refresh is gated by UtilsAntiShake under the key "chenkOrder" with a
            // 3000 ms window.
            if(UtilsAntiShake.checkWithTime("chenkOrder", 3000)) {
                BillingManager.refreshPurchases(getActivity(),false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // shortListFragment is static, so it is nulled here. If it is already null, the
            // exception is caught and printed.
            fragments.clear();
            shortListFragment.onDestroy();
            shortListFragment = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
