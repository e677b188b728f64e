/*
 * Wraps each server call the app makes in a one-line method that always follows the same path.
 * When there is a JSON string body, HttpPostJson.getData wraps it. The wrapped body goes to the
 * matching endpoint on the service from HttpClient.Builder.getService(). That request is handed,
 * along with the caller's Activity, a display config and the CusObserver, to
 * HttpUtils.toSubscribe. The view model keeps no state of its own, so results reach the caller
 * only through the observer it passes in. Most configs come from HttpHelpConfig.getInstance(),
 * with the loading flag and sometimes the network-error flag set per call, either fixed or from a
 * boolean parameter.
 */
package tv.alneto.alneto.activity.main;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import tv.alneto.alneto.base.BaseViewModel;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpHelpConfig;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.http.HttpUtils;

/**
 * Declares no fields, so every method is independent and can be called in any order; only the
 * Application is passed up to BaseViewModel.
 */
public class MainViewModel extends BaseViewModel {
    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs with the loading flag off, so the topic list is fetched without the loading indicator.
     */
    public void loadChatTopics(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().listChatTopics(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Passes null instead of a config, the only method here that does, so any display behaviour is
     * whatever HttpUtils.toSubscribe applies when it gets null.
     */
    public void submitLoginCallback(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object, null, HttpClient.Builder.getService().loginCallback(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * The loading flag is on and no body is sent, since loginOut takes no argument.
     */
    public void logOut(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(true), HttpClient.Builder.getService().loginOut(), cusObserver);
    }

    /**
     * The loading flag comes from the caller: passing true shows the indicator and false loads the
     * page silently; the body is wrapped the same way either way.
     */
    public void loadBonusRecordPage(Activity object, boolean loading, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(loading), HttpClient.Builder.getService().pageBonusRecord(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Fixes the loading flag off; only the body decides which page is requested.
     */
    public void loadFallsPage(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().pageFalls(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Same shape as loadFallsPage but calls pageFallsNovel, again with loading off.
     */
    public void loadFallsNovelPage(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().pageFallsNovel(HttpPostJson.getData(body)), cusObserver);
    }

    public void loadSeriesLikePage(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().pageSeriesLikeList(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Like loadBonusRecordPage, the caller chooses through loading whether the indicator is shown.
     */
    public void loadTopUpHistoryPage(Activity object, boolean loading, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(loading), HttpClient.Builder.getService().pageTopUpHistory(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Silent page load: the loading flag is false and only the body varies.
     */
    public void loadWatchHistoryPage(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().pageWatchHistory(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * One of the calls that fix the loading flag on, so the indicator is shown while the detail
     * loads.
     */
    public void loadPreviewDetail(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(true), HttpClient.Builder.getService().previewDetail(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * The loading flag is the caller's choice, letting the same search run with or without the
     * indicator.
     */
    public void searchContent(Activity object, boolean loading, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(loading), HttpClient.Builder.getService().requestSearch(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Takes no body because signIn takes no argument; the loading flag is off.
     */
    public void signIn2(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().signIn(), cusObserver);
    }

    /**
     * Shows the loading indicator while the task completion request runs.
     */
    public void completeTask(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(true), HttpClient.Builder.getService().taskComplete(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Unlocking runs with the loading flag off; the caller learns the outcome only through
     * cusObserver.
     */
    public void unlockSeries2(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().unlockSeries(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Progress upload with the loading flag off, so no indicator appears.
     */
    public void uploadProgress2(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().uploadProgress(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Same silent pattern as uploadProgress2, sending the body to uploadSeeOut.
     */
    public void uploadSeeOut2(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().uploadSeeOut(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Sends the watch record with loading off.
     */
    public void uploadWatchRecord2(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().uploadWatchRecord(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * No body is sent and the loading flag is on while userDelete runs.
     */
    public void deleteUser(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(true), HttpClient.Builder.getService().userDelete(), cusObserver);
    }

    /**
     * Shows loading during the batch call; the body carries whatever the caller serialised for
     * batchCancelLike.
     */
    public void cancelLikesBatch(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(true), HttpClient.Builder.getService().batchCancelLike(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Same shape as cancelLikesBatch, with loading on, but calls batchDeleteWatchHistory.
     */
    public void deleteWatchHistoryBatch(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(true), HttpClient.Builder.getService().batchDeleteWatchHistory(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Binding runs with the loading flag off.
     */
    public void bindEmail2(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().bindEmail(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Chains setShowNetError(false) after setShowLoading(false), so both flags are set off for
     * this call.
     */
    public void sendChat(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false).setShowNetError(false), HttpClient.Builder.getService().chat(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Sets both the loading and network-error flags off, like sendChat.
     */
    public void clickChatTopic(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false).setShowNetError(false), HttpClient.Builder.getService().chatTopicClick(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * No body, loading off; checkUpdate takes no argument.
     */
    public void checkUpdate2(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().checkUpdate(), cusObserver);
    }

    /**
     * The loading flag comes from the caller, as in the other record-page methods.
     */
    public void loadConsumptionRecord(Activity object, boolean loading, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(loading), HttpClient.Builder.getService().consumptionRecord(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Draws with the loading flag off and no body.
     */
    public void drawLottery(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().draw(), cusObserver);
    }

    /**
     * Both flags are set off, so fetching this data shows neither the indicator nor the config's
     * network error.
     */
    public void loadBackDialogData(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object, HttpHelpConfig.getInstance().setShowLoading(false).setShowNetError(false), HttpClient.Builder.getService().getBackDialogData(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * The only method that explicitly sets setShowNetError(true); the loading flag comes from
     * isShowLoading.
     */
    public void loadBookInfo(Activity object,boolean isShowLoading, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object, HttpHelpConfig.getInstance().setShowLoading(isShowLoading).setShowNetError(true), HttpClient.Builder.getService().getBookInfo(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * The caller chooses loading, but the network-error flag is fixed off, unlike loadBookInfo.
     */
    public void loadBookRelate(Activity object, boolean isShowLoading, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object, HttpHelpConfig.getInstance().setShowLoading(isShowLoading).setShowNetError(false), HttpClient.Builder.getService().getBookRelate(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * No body and loading off; getHomeData takes no argument.
     */
    public void loadHomeData(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getHomeData(), cusObserver);
    }

    /**
     * Same as loadHomeData but calls getHomeDataNovel.
     */
    public void loadHomeNovelData(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getHomeDataNovel(), cusObserver);
    }

    /**
     * Loading off and no body, matching loadHomeData.
     */
    public void loadLuckyDraw(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getLuckyDraw(), cusObserver);
    }

    /**
     * Both flags are set off for the next-series request.
     */
    public void loadNextSeries(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object, HttpHelpConfig.getInstance().setShowLoading(false).setShowNetError(false), HttpClient.Builder.getService().getNextSeries(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Loading is the caller's choice; the network-error flag is not set by this call.
     */
    public void loadProductList(Activity object, boolean isShowLoading, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object, HttpHelpConfig.getInstance().setShowLoading(isShowLoading), HttpClient.Builder.getService().getProductList(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Silent load with only the body varying.
     */
    public void loadRecommendList(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getRecommendList(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * No body and loading off.
     */
    public void loadSearchTips(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getSearchTips(), cusObserver);
    }

    /**
     * Loading off; the body is wrapped by HttpPostJson.getData like the other list calls.
     */
    public void loadSeriesLike(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getSeriesLike(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Loading off, with the body passed to getShortsList.
     */
    public void loadShortsList(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getShortsList(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Loading off; compare loadUserTask, which takes no body and lets the caller choose loading.
     */
    public void loadTask(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getTask(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * No body and loading off.
     */
    public void loadUserInfo(Activity object, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getUserInfo(), cusObserver);
    }

    /**
     * Loading off, body passed to getUserPage.
     */
    public void loadUserPage(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().getUserPage(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * The caller chooses the loading flag; no body is sent because getUserTask takes no argument.
     */
    public void loadUserTask(Activity object, boolean isShowLoading, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object, HttpHelpConfig.getInstance().setShowLoading(isShowLoading), HttpClient.Builder.getService().getUserTask(), cusObserver);
    }

    /**
     * The caller chooses the loading flag, and the body is passed to getUserVipInfo.
     */
    public void loadUserVipInfo(Activity object, boolean isShowLoading, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object, HttpHelpConfig.getInstance().setShowLoading(isShowLoading), HttpClient.Builder.getService().getUserVipInfo(HttpPostJson.getData(body)), cusObserver);
    }

    /**
     * Guest login runs with loading off; the caller receives the response only through
     * cusObserver.
     */
    public void loginAsGuest(Activity object, String body, CusObserver cusObserver) {
        HttpUtils.toSubscribe(object,HttpHelpConfig.getInstance().setShowLoading(false), HttpClient.Builder.getService().guestLogin(HttpPostJson.getData(body)), cusObserver);
    }

}
