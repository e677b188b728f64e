/*
 * Records analytics events in a local database and uploads them in batches. event() works on a
 * background thread. It adds device and app attributes to App-level events through addAllEvent,
 * then serialises the parameters and a common header (names, time, random key, user id) into an
 * Event row and inserts it. bpUpload() later reads every stored row and posts the list as one JSON
 * request. When a response arrives, it deletes the rows it sent. Most fields are pairs of event
 * names: an English identifier passed as eventNameEn and a Chinese display name passed as
 * eventNameCn.
 */
package tv.alneto.alneto.db;

import android.os.Build;
import android.util.DisplayMetrics;

import tv.alneto.alneto.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsCommon;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.OpenAppBean;
import tv.alneto.alneto.db.bean.Event;

/**
 * 事件埋点
 *
 */
public class UtilsEvent {

    /**
     * Durations in milliseconds: 30*1000 = 30000 (30 s) here and 10*1000 = 10000 (10 s) on the
     * next line. Both are public and non-final, so other code can reassign them at runtime.
     */
    public static int APP_UPLOAD_DURATION=30*1000;
    public static int APP_UPLOAD_DURATION_FIRST=10*1000;
    /**
     * A preference key whose value is simply its own name.
     */
    public static String KEY_APP_UPLOAD_TIME_DEBUG="KEY_APP_UPLOAD_TIME_DEBUG";
    /**
     * Log tag shared by every log call in this class.
     */
    public static final String TAG="TAG_EVENT";
    //启动App
    public static String AppStart="AppStart";
    /**
     * Each _CN value is what callers pass as eventNameCn, and event() stores it under eventName in
     * bpCommonData. The unsuffixed value is stored under eventNameEn, and addAllEvent matches on
     * it.
     */
    public static String AppStart_CN="App 启动";
    //启动App(广告)
    public static String AppStart_ADs="AppStart_ADs";
    /**
     * This has the same display text as AppStart_CN, so only the English name separates an
     * ad-driven start from a normal one. addAllEvent also gives the ad start its own first-time
     * key.
     */
    public static String AppStart_ADs_CN="App 启动";
    //浏览页面
    public static String AppViewScreen="AppViewScreen";
    public static String AppViewScreen_CN="App 浏览页面";
    //App安装
    public static String AppInstall="AppInstall";
    /**
     * Install events are in the App-level group, so they get the full device attribute set but no
     * is_first_time flag.
     */
    public static String AppInstall_CN ="App 激活（首次安装）";
    //App安装(广告)
    public static String AppInstall_ADs="AppInstall_ADs";
    public static String AppInstall_ADs_CN ="App 激活（安装）";
    //App退出
    public static String AppEnd="AppEnd";
    public static String AppEnd_CN ="App 退出";


    //搜索页
    //搜索页浏览
    public static String searchpage_pv="searchpage_pv";
    public static String searchpage_pv_cn="搜索页浏览";

    //History页
    //历史页浏览
    public static String watchhistorypage_pv="watchhistorypage_pv";
    public static String watchhistorypage_pv_cn="历史页浏览";
    //History-我的列表-短剧入口点击
    public static String history_mylist_shorts_click="history_mylist_shorts_click";
    public static String history_mylist_shorts_click_cn="短剧点击";
    //History-观看历史-短剧入口点击
    public static String history_entrence_click="history_entrence_click";
    public static String history_entrence_click_cn="观看历史入口点击";

    //Discover页
    //发现页浏览
    public static String discoverpage_pv = "discoverpage_pv";
    public static String discoverpage_pv_cn = "发现页浏览";

    //Discover-幻灯片曝光
    public static String discover_banner_exposure = "discover_banner_exposure";
    public static String discover_banner_exposure_cn = "幻灯片曝光";
    //Discover-幻灯片点击
    public static String discover_banner_click = "discover_banner_click";
    public static String discover_banner_click_cn = "幻灯片点击";
    //Discover-搜索框入口点击
    public static String discover_search_click = "discover_search_click";
    public static String discover_search_click_cn = "搜索框入口点击";
    //Discover-栏目内容点击
    public static String discover_columncontent_click = "discover_columncontent_click";
    public static String discover_columncontent_click_cn = "栏目内容点击";
    //Discover-瀑布流点击
    public static String discover_waterfall_click = "discover_waterfall_click";
    public static String discover_waterfall_click_cn = "瀑布流点击";


    //Shorts页
    //Shorts页浏览
    public static String shortspage_pv="shortspage_pv";
    public static String shortspage_pv_cn="shorts页浏览";
    //短剧封面曝光
    public static String shorts_exposure="shorts_exposure";
    public static String shorts_exposure_cn="短剧封面曝光";
    //短剧持续播放
    public static String shorts_play_continue="shorts_play_continue";
    public static String shorts_play_continue_cn="短剧持续播放";
    //短剧开始播放
    public static String shorts_play_start="shorts_play_start";
    public static String shorts_play_start_cn="短剧开始播放";



    //Novel页
    //小说页浏览
    public static String novelpage_pv="novelpage_pv";
    public static String novelpage_pv_cn="小说页浏览";
    //小说瀑布流点击
    public static String novel_waterfall_click="novel_waterfall_click";
    public static String novel_waterfall_click_cn="瀑布流点击";
    //小说幻灯片点击
    public static String novel_banner_click="novel_banner_click";
    public static String novel_banner_click_cn="幻灯片点击";
    //小说封面曝光
    public static String  novel_exposure="novel_exposure";
    public static String  novel_exposure_cn="小说封面曝光";
    //小说栏目内容点击
    public static String novel_columncontent_click="novel_columncontent_click";
    public static String novel_columncontent_click_cn="栏目内容点击";
    //阅读器页浏览
    public static String novelreader_pv="novelreader_pv";
    public static String novelreader_pv_cn="阅读器页浏览";


    //Shorts-短剧页-持续播放
    public static String videoPlay_episode_continue="videoPlay_episode_continue";
    /**
     * This pair and the next are used as eventNameEn and eventNameCn like every other pair.
     * Nothing here checks that a caller passes matching halves.
     */
    public static String videoPlay_episode_continue_cn="单集持续播放";
    //Shorts-短剧页-开始播放（单集播放）
    public static String shorts_videoPlay_episode_start="shorts_videoPlay_episode_start";
    public static String shorts_videoPlay_episode_start_cn="短剧单集开始播放";

    //Shorts-短剧页-短剧入口
    //视频收藏入口点击
    public static String my_list_entrence_click="my_list_entrence_click";
    public static String my_list_entrence_click_cn="收藏入口点击";
    //会员充值档位点击
    public static String short_download_vip_topup_click="short_download_vip_topup_click";
    //短剧离线下载入口点击
    public static String short_download_entrance_click="short_download_entrance_click";


    //Novel-小说页-小说目录入口点击
    public static String novels_catalog_entrance_click="novels_catalog_entrance_click";
    public static String novels_catalog_entrance_click_cn="小说目录入口点击";
    //Novel-小说页-单章选择点击
    public static String novels_chapter_select_click="novels_chapter_select_click";
    public static String novels_chapter_select_click_cn="单章选择";
    //Novel-阅读页-单章开始阅读（单集开始阅读）
    public static String novelreader_chapter_start="novelreader_chapter_start";
    public static String novelreader_chapter_start_cn="单章阅读次数";
    //Novel-小说页-单章解锁点击解锁
    public static String novelreader_chapter_unlock_click="novelreader_chapter_unlock_click";
    public static String novelreader_chapter_unlock_click_cn="单章解锁页点击解锁";
    //Novel-小说页-单章解锁成功
    public static String novelreader_chapter_unlock_success="novelreader_chapter_unlock_success";
    public static String novelreader_chapter_unlock_success_cn="单章解锁成功";
    //Novel-小说页-单章解锁页曝光
    public static String novelreader_chapter_unlock_exposure="novelreader_chapter_unlock_exposure";
    public static String novelreader_chapter_unlock_exposure_cn="单章解锁页曝光";

    //Shorts-短剧页-单集解锁页选择自动解锁
    public static String videoPlay_episode_unlock_auto__unlock_click="videoPlay_episode_unlock_auto__unlock_click";
    public static String videoPlay_episode_unlock_auto__unlock_click_cn="单集解锁页选择自动解锁";
    //Shorts-短剧页-单集解锁页点击解锁
    public static String videoPlay_episode_unlock__click="videoPlay_episode_unlock__click";
    public static String videoPlay_episode_unlock__click_cn="单集解锁页点击解锁";
    //Shorts-短剧页-单集解锁成功
    public static String videoPlay_episode_unlock__success="videoPlay_episode_unlock__success";
    public static String videoPlay_episode_unlock__success_cn="单集解锁成功";
    //Shorts-短剧页-单集解锁页曝光
    public static String videoPlay_episode_unlock__exposure="videoPlay_episode_unlock__exposure";
    public static String videoPlay_episode_unlock__exposure_cn="单集解锁页曝光";
    //Shorts-短剧页-单集曝光
    public static String videoPlay_episode_exposure="videoPlay_episode_exposure";
    public static String videoPlay_episode_exposure_cn="单集曝光";


    //Upcoming预告片详情页
    //预告片详情页浏览
    public static String upcomingdetailpage_pv="upcomingdetailpage_pv";
    public static String upcomingdetailpage_pv_cn="预告片详情页浏览";

    //Login登录页
    //登录页浏览
    public static String loginpage_pv="loginpage_pv";
    public static String loginpage_pv_cn="登录页浏览";
    //登录方式点击
    public static String login_method_click="login_method_click";
    public static String login_method_click_cn="登录方式点击";
    //返回上一级页面点击
    public static String login_back="login_back";
    public static String login_back_cn="返回上一级页面点击";
    //登录成功
    public static String login_success="login_success";
    public static String login_success_cn="登录成功";
    //登录失败
    public static String login_failure="login_failure";
    public static String login_failure_cn="登录失败";

    //登录弹窗曝光
    public static String login_popup_exposure="login_popup_exposure";
    public static String login_popup_exposure_cn="登录弹窗曝光";
    //关闭登录弹窗
    public static String login_popup_close_click="login_popup_close_click";
    public static String login_popup_close_click_cn="关闭登录弹窗";

    //Profile
    //Profile页面浏览
    public static String profilepage_pv="profilepage_pv";
    public static String profilepage_pv_cn="profile浏览";
    //充值入口点击
    public static String profile_topup_click="profile_topup_click";
    public static String profile_topup_click_cn="充值入口点击";
    //登录入口点击
    public static String profile_login_click="profile_login_click";
    public static String profile_login_click_cn="登录入口点击";

    //Topup
    //充值页浏览
    public static String topuppage_pv="topuppage_pv";
    public static String topuppage_pv_cn="充值页浏览";
    //充值面板曝光
    public static String topup_exposure="topup_exposure_click";
    public static String topup_exposure_cn="充值面板曝光";
    //充值档位点击
    public static String topup_click="topup_click";
    public static String topup_click_cn="充值档位点击";
    //订阅面板曝光
    public static String subscribe_exposure="subscribe_exposure";
    public static String subscribe_exposure_cn="订阅面板曝光";
    //订阅档位点击
    public static String subscribe_click="subscribe_click";
    public static String subscribe_click_cn="订阅档位点击";
    //充值浮层曝光
    public static String videoPlay_bottom_pop__topup_exposure="videoPlay_bottom_pop__topup_exposure";
    public static String videoPlay_bottom_pop__topup_exposure_cn="充值浮层曝光";
    //充值浮层档位点击
    public static String videoPlay_bottom_pop_topup_click="videoPlay_bottom_pop_topup_click";
    public static String videoPlay_bottom_pop_topup_click_cn="充值浮层档位点击";
    //阅读器页-充值浮层曝光
    public static String novelreader_topup_popup_exposure="novelreader_topup_popup_exposure";
    public static String novelreader_topup_popup_exposure_cn="充值浮层曝光";
    //阅读器页-充值浮层档位点击
    public static String novelreader_bottom_pop_topup_click="novelreader_bottom_pop_topup_click";
    public static String novelreader_bottom_pop_topup_click_cn="充值浮层档位点击";
    //短剧-单集页-会员充值浮层曝光
    public static String short_download_vip_popup_exposure="short_download_vip_popup_exposure";
    public static String short_download_vip_popup_exposure_cn="会员充值浮层曝光";
    //短剧-单集页-会员充值档位选择
    public static String short_download_vip_topup_click_cn="会员充值档位选择";
    //小说-小说页-小说目录浮层曝光
    public static String novels_catalog_popup_exposure="novels_catalog_popup_exposure";
    public static String novels_catalog_popup_exposure_cn="小说目录浮层曝光";
    //短剧-短剧页-离线下载入口点击
    public static String short_download_entrance_click_cn="离线下载入口点击";
    //充值面板-框架点击
    public static String chat_topup_popup_click="chat_topup_popup_click";
    public static String chat_topup_popup_click_cn="充值档位点击";
    //充值面板-框架曝光
    public static String chat_topup_popup_exposure="chat_topup_popup_exposure";
    public static String chat_topup_popup_exposure_cn="充值面板曝光";

    //MyWallet
    //我的钱包浏览
    public static String mywalletpage_pv="mywalletpage_pv";
    public static String mywalletpage_pv_cn="我的钱包浏览";

    //Shorts-短剧页-退出播放器
    public static String videoPlay_exit="videoPlay_exit";
    public static String videoPlay_exit_cn="退出播放器";
    //Shorts-短剧播放页
    public static String videoplay_pv="videoplay_pv";
    public static String videoplay_pv_cn="播放器页浏览";

    //MyList
    //我的列表页浏览
    public static String mylistpage_pv="mylistpage_pv";
    public static String mylistpage_pv_cn="收藏页浏览";

    //获取奖励入口点击
    public static String reward_entrence_click="reward_entrence_click";
    public static String reward_entrence_click_cn="福利ICON点击";

    //Chat
    //聊天话题点击
    public static String chat_topic_click="chat_topic_click";
    public static String chat_topic_click_cn="聊天话题点击";
    //Chat页入口点击
    public static String chat_entrance_click="chat_entrance_click";
    public static String chat_entrance_click_cn="Chat页入口点击";

    //用户归因上报
    public static String attribution_analysis="attribution_analysis";
    /**
     * Attribution reports go through event() like any other event. They are not in the App-level
     * group, so no device fields are added for them.
     */
    public static String attribution_analysis_cn="用户归因上报";


    /**
     * 在子线程中将事件写入本地数据库，等待批量上传。
     */
    public static synchronized void event(final String eventNameEn, final String eventNameCn, final Map<String, Object> param) {
        // The synchronized lock is released once the runnable is handed over. It does not cover
        // the map check, the JSON building or the database insert that run later on the worker
        // thread.
        UtilsThread.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null or empty map is logged and dropped: no row is written and addAllEvent
                    // is never called. Even an App-level event needs at least one caller-supplied
                    // key to be recorded.
                    if (param == null || param.isEmpty()) {
                        UtilsLog.e(TAG,"数据 param 为空");
                        return;
                    }
                    // addAllEvent writes into the caller's own map, so the device fields must go
                    // in before the toJson call below captures the map. The caller's map also
                    // keeps those extra keys afterwards.
                    addAllEvent(eventNameEn,param);
                    Event event=new Event();
                    String data_dq= UtilsGson.toJson(param);
                    event.bpData=data_dq;
                    Map item=new HashMap();
                    item.put("eventNameEn",eventNameEn);
                    item.put("eventName",eventNameCn);
                    // The timestamp is taken when the worker runs, not when event() was called. A
                    // fresh random UUID makes each row differ in uniqueKey even if two events are
                    // otherwise identical.
                    item.put("eventTime",System.currentTimeMillis());
                    item.put("uniqueKey", UUID.randomUUID().toString());
                    // The user id is read at insert time, so it is whichever user is current when
                    // the worker runs.
                    item.put("userId", UtilsUser.getUserInfo().id);
                    event.bpCommonData=UtilsGson.toJson(item);
                    // The row stays in the table until a bpUpload response deletes it.
                    UtilsDb.insertPersons(event);
                } catch (Exception e) {
                    // Any exception here is printed and the event is lost. The caller is never
                    // told.
                    e.printStackTrace();
                }
            }
        });
    }

    //批量上传
    public static void bpUpload(){
        // No batching limit is applied. Every stored row goes into a single request.
        UtilsLog.d(TAG, "bpUpload 上报");
        UtilsThread.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This snapshot is taken once. The response callback below works on this same
                    // list and does not query again.
                    List<Event> list=UtilsDb.selectAllEvents();
                    if(UtilsApp.isListNotNull(list)){
                        UtilsLog.d(TAG,"bpUpload 上报有数据");
                        // The whole snapshot list is serialised to JSON and wrapped by
                        // HttpPostJson as the request body.
                        Observable<BaseResultBean<OpenAppBean>> observable=HttpClient.Builder.getService().bpUpload(HttpPostJson.getData(UtilsGson.toJson(list)));
                        // No loading or network-error display is used for this background upload.
                        HttpUtils.toSubscribe(null, HttpHelpConfig.getInstance()
                                        .setShowLoading(false).setShowNetError(false),
                                observable, new CusObserver<BaseResultBean<OpenAppBean>>() {

                                    @Override
                                    public void onError(Throwable e) {
                                        // Nothing is deleted on error, so these rows are read
                                        // again by the next bpUpload together with any rows added
                                        // since.
                                        super.onError(e);
                                        UtilsLog.e(TAG,"bpUpload onError "+e.getMessage());
                                    }

                                    @Override
                                    public void onNext(BaseResultBean<OpenAppBean> data) {
                                        // list is the captured snapshot. It was already non-empty
                                        // when the request was made, so this check passes whenever
                                        // onNext runs.
                                        if(UtilsApp.isListNotNull(list)){
                                            // The snapshot is newest first, so deleting up to its
                                            // first row's idEvent clears the whole uploaded batch
                                            // and keeps rows inserted since.
                                            // This runs on any onNext, whatever data.code says.
                                            UtilsDb.deleteUpToEvent(list.get(0).idEvent);
                                        }
                                        // The server code and message are only logged. Deletion
                                        // above has already happened.
                                        UtilsLog.d(TAG,"bpUpload onNext code "+data.code+"  msg :"+data.msg);
                                    }
                                });
                    }else{
                        // An empty or null result means nothing is sent.
                        UtilsLog.d(TAG,"bpUpload 上报无数据");
                    }
                } catch (Exception e) {
                    // A failure while reading or building the request is printed. No rows are
                    // removed, so they remain for a later call.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This is called by event() on the worker thread and can also be called directly. It changes
     * param in place, so the map must accept put. If it does not, the exception is caught and
     * printed, and attributes added before the failing key stay in the map.
     */
    public static synchronized void addAllEvent(String eventNameEn, Map<String, Object> param){
        try {
            //仅 App 级事件（启动、浏览页面、安装、退出）附加设备与应用公共属性
            if (AppStart.equalsIgnoreCase(eventNameEn)||AppStart_ADs.equalsIgnoreCase(eventNameEn)||AppViewScreen.equalsIgnoreCase(eventNameEn)
                    ||AppInstall.equalsIgnoreCase(eventNameEn)||AppInstall_ADs.equalsIgnoreCase(eventNameEn)||AppEnd.equalsIgnoreCase(eventNameEn)) {
                // Names are compared with equalsIgnoreCase, so "appstart" also counts as AppStart.
                // app_name comes from the string resource, and app_version is fixed text in the
                // code.
                param.put("app_name", RootAPP.getInstance().getResources().getString(R.string.app_name));
                param.put("app_version", "2.3.6");
                param.put("manufacturer", Build.MANUFACTURER);
                param.put("brand", Build.BRAND);
                param.put("model", Build.MODEL);
                param.put("user_agent", RootAPP.getInstance().userAgent);
                // device_id and timezone come from UtilsCommon, and wifi is the connection state
                // at the moment the event is built.
                param.put("device_id", UtilsCommon.getDeviceId());
                param.put("os", "Android");
                param.put("os_version", Build.VERSION.RELEASE);
                // Screen size is taken from the app resources' display metrics when the event is
                // built, in pixels.
                DisplayMetrics re= RootAPP.getInstance().getResources().getDisplayMetrics();
                param.put("screen_width", re.widthPixels);
                param.put("screen_height", re.heightPixels);
                param.put("timezone", UtilsCommon.getTimeZone());
                param.put("wifi",CheckNetwork.isWifiConnected());
                if(AppStart.equalsIgnoreCase(eventNameEn)){
                    // is_first_time is true only when the stored time is 0 or less. For example, a
                    // read of 0 gives true, and the current time is then written. A later AppStart
                    // then reads that positive millisecond value and gives false. The write always
                    // follows the read, so only the first flagged start reports true.
                    long is_first_time=MmkvUtils.decodeLong("EVENT_TIME");
                    param.put("is_first_time", is_first_time<=0);
                    MmkvUtils.encode("EVENT_TIME",System.currentTimeMillis());
                }
                // The ad start uses a separate key. Its first-time flag is therefore independent
                // of AppStart: each of the two reports true once.
                if(AppStart_ADs.equalsIgnoreCase(eventNameEn)){
                    long is_first_time=MmkvUtils.decodeLong("EVENT_TIME_ADS");
                    param.put("is_first_time", is_first_time<=0);
                    MmkvUtils.encode("EVENT_TIME_ADS",System.currentTimeMillis());
                }
                // is_first_day is copied from a flag on RootAPP and is added to all six App-level
                // events, not only the start events.
                param.put("is_first_day", RootAPP.isTodayFirstStart);
            }
        } catch (Exception e) {
            // A failure leaves param partly filled. event() still serialises and stores it.
            e.printStackTrace();
        }
    }

    /**
     * A new HashMap is built so addAllEvent can add keys to it. The map always holds two keys,
     * even when both values are null, so event() never drops it as empty.
     */
    public static void addEventAppViewScreen(String screen_name, String title){
        Map<String, Object> param=new HashMap<>();
        param.put("screen_name", screen_name);
        param.put("title",title);
        // AppViewScreen is in the App-level group, so each page view also carries the full device
        // and app attribute set.
        UtilsEvent.event(UtilsEvent.AppViewScreen, UtilsEvent.AppViewScreen_CN, param);
    }

    public static void test(){

    }
}
