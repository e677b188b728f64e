/*
 * Full-screen player page for one short series. It reads the series id, episode, entry page and
 * category from its intent and hosts a VideoListFragment built from them. When a new intent
 * arrives it reuses that fragment instead of replacing it. It also routes horizontal swipes that
 * start in a band near the bottom of the layout to the fragment. On back, it posts an event chosen
 * by the entry page.
 */
package tv.alneto.alneto.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.event.EventShortsLisStartNext;
import tv.alneto.alneto.bean.event.EventVideoPlayBannerStartNext;
import tv.alneto.alneto.databinding.ActivityVideoListBinding;

public class VideoListActivity extends BaseActivity<MainViewModel, ActivityVideoListBinding> implements View.OnClickListener {

    // ========================================
    // UI Components
    // ========================================
    private VideoListFragment fragment;
    
    // ========================================
    // Touch Handling
    // ========================================
    private float touchStartX, touchStartY;
    /**
     * Cleared on every ACTION_DOWN and set once a move is more horizontal than vertical; it stays
     * set until the next down.
     */
    private boolean horizontalSwipe = true;
    /**
     * Together with bottomZonePx this bounds the bottom touch band: a gesture qualifies when its
     * start y is greater than layout height minus bottomZonePx and less than layout height minus
     * edgeMarginPx.
     */
    public int edgeMarginPx = UtilsApp.dp2px(15);
    public int bottomZonePx = UtilsApp.dp2px(70);
    
    // ========================================
    // Data Fields
    // ========================================
    public String seriesId="";
    public int seriesEpisodes=-1;
    public String entryFrom = "";
    public String sourceFromCategory="";

    /**
     * 解析Intent参数
     */
    private void parseIntent(Intent intent) {
        try {
            // Fields change only when SERIES_ID is present; otherwise earlier values stay. Missing
            // extras give -1 for the episode and null for the strings.
            if (intent.getStringExtra("SERIES_ID") != null) {
                seriesId = intent.getStringExtra("SERIES_ID");
                seriesEpisodes = intent.getIntExtra("SERIES_EPISODES", -1);
                entryFrom = intent.getStringExtra("from");
                sourceFromCategory = intent.getStringExtra("source_from_category1");
            }
        } catch (Exception e) {
            UtilsLog.e("devlog", e.getMessage());
        }
    }

    /**
     * 启动播放页面
     * @param activity 当前Activity
     * @param seriesId 短剧ID
     */
    public static void launch(Activity activity, String seriesId, String sourceFromCategory) {
        // Sets no episode or entry page, so parseIntent yields -1 and null for them.
        Intent intent = new Intent(activity, VideoListActivity.class);
        intent.putExtra("SERIES_ID", seriesId);
        intent.putExtra("source_from_category1",sourceFromCategory);
        activity.startActivity(intent);
    }
    
    /**
     * 启动播放页面（带集数参数）
     * @param context 上下文
     * @param seriesId 短剧ID
     * @param episodes 要播放的集数
     * @param fromPage 来源页面
     */
    public static void launchWithEpisodes(Context context, String seriesId, int episodes, String fromPage, String sourceFromCategory) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("SERIES_ID", seriesId);
        intent.putExtra("SERIES_EPISODES", episodes);
        intent.putExtra("from", fromPage);
        intent.putExtra("source_from_category1", sourceFromCategory);
        // Required because the context may not be an Activity, and starting an activity from a
        // non-Activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 加载播放 Fragment
     */
    void loadFragment() {
            fragment = VideoListFragment.newInstance(seriesId, seriesEpisodes,"PAGE_FROM_VIDEO_LIST", entryFrom, sourceFromCategory);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getX();
                touchStartY = ev.getY();
                horizontalSwipe = false;
                // Example: with a 2000 px tall layout, bottomZonePx 210 and edgeMarginPx 45, only
                // downs with y between 1790 and 1955 are also sent to the fragment, so it sees the
                // start of the gesture.
                if (touchStartY>(bindingView.relativeLayout.getHeight()-bottomZonePx)&&touchStartY<(bindingView.relativeLayout.getHeight()-edgeMarginPx)){
                    fragment.dispatchTouch(ev);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - touchStartX;
                float moveY = ev.getY() - touchStartY;

                // 判断是否是横向滑动（角度 <45° 或 >135°）
                if (Math.abs(moveX) > Math.abs(moveY)) {
                    horizontalSwipe = true;
                }
                break;
        }
        // Horizontal events are kept from child views. Those starting in the bottom band go to the
        // fragment and return false, and others reach only this activity's onTouchEvent. Vertical
        // gestures and every down pass through super.
        if (horizontalSwipe){
            if (touchStartY>(bindingView.relativeLayout.getHeight()-bottomZonePx)&&touchStartY<(bindingView.relativeLayout.getHeight()-edgeMarginPx)){
                fragment.dispatchTouch(ev);
                return false;
            }
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        // 设置窗口属性
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        if (UtilsConstant.needSafe) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        
        setContentView(R.layout.activity_video_list);
        
        // Must run before loadFragment, which reads the parsed fields.
        parseIntent(getIntent());
        loadFragment();
    }

    @Override
    public void onClick(View v) {

    }
    

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super has begun finishing the page; a null or other entry page posts nothing.
        if("FROM_HOME_BANNER".equalsIgnoreCase(entryFrom)){
            EventBus.getDefault().post(new EventVideoPlayBannerStartNext());
        }else if("FROM_SHORT_LIST".equalsIgnoreCase(entryFrom)){
            EventBus.getDefault().post(new EventShortsLisStartNext());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            parseIntent(intent);
            // The existing fragment gets the new values and reloads with loadData(false) instead
            // of being replaced. Before init has created it, a new intent only updates this
            // activity's fields.
            if(fragment!=null){
                fragment.originSeriesId=seriesId;
                fragment.seriesId=seriesId;
                fragment.episodeToPlay=seriesEpisodes;
                fragment.fromPage=entryFrom;
                fragment.sourceTag=sourceFromCategory;

                fragment.loadData(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
