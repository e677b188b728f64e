/*
 * Declares the server's HTTP endpoints as a Retrofit interface, whose implementation callers get
 * through Builder.getService and BuildFactory's cached proxy. All calls but one are POSTs, most
 * taking a RequestBody such as those HttpPostJson builds. Each returns an RxJava Observable of
 * BaseResultBean typed with the expected payload bean, so no request is made until it is
 * subscribed. Paths are grouped by area: playlet content, user account and series history, tasks
 * and draws, payments, novels and chat.
 */
package tv.alneto.alneto.base.http;

import com.tencent.liteav.demo.vodcommon.entity.VideoModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import tv.alneto.alneto.bean.AIBean;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.BookChapter;
import tv.alneto.alneto.bean.BookDetail;
import tv.alneto.alneto.bean.BookDetailInfo;
import tv.alneto.alneto.bean.BookRelateList;
import tv.alneto.alneto.bean.DiscoverFallsBean;
import tv.alneto.alneto.bean.DiscoverFallsBeanNovel;
import tv.alneto.alneto.bean.FollowBean;
import tv.alneto.alneto.bean.GameBean;
import tv.alneto.alneto.bean.GameInfoBean;
import tv.alneto.alneto.bean.HomeBean;
import tv.alneto.alneto.bean.HomeBeanNovel;
import tv.alneto.alneto.bean.ImageUrlBean;
import tv.alneto.alneto.bean.NextVideoBean;
import tv.alneto.alneto.bean.OpenAppBean;
import tv.alneto.alneto.bean.PayRecordBean;
import tv.alneto.alneto.bean.PrePayOrderBean;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.RecordBean;
import tv.alneto.alneto.bean.ShortListBean;
import tv.alneto.alneto.bean.SignInBean;
import tv.alneto.alneto.bean.SignTaskSuccessBean;
import tv.alneto.alneto.bean.TaskCompleteBean;
import tv.alneto.alneto.bean.TaskDetailBean;
import tv.alneto.alneto.bean.UnlockBean;
import tv.alneto.alneto.bean.UpComingDetailBean;
import tv.alneto.alneto.bean.UpdateBean;
import tv.alneto.alneto.bean.UserInfo;
import tv.alneto.alneto.bean.UserPageBean;

/**
 * 功能描述 服务端接口请求
 */

public interface HttpClient {

    /**
     * 构建类
     */
    class Builder {

        /**
         * Each call goes through BuildFactory.create, which may hand back a freshly built proxy
         * rather than the previous one.
         */
        public static HttpClient getService() {
            return BuildFactory.getInstance().create(HttpClient.class);
        }
    }

    /**
     * The path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL carries. The home and search-page calls both send an empty POST
     * body and share the HomeBean payload.
     */
    @POST("/api/v1/playlet/home")
    Observable<BaseResultBean<HomeBean>> getHomeData();

    @POST("/api/v1/playlet/searchPage")
    Observable<BaseResultBean<HomeBean>> getSearchTips();

    /**
     * The payload is a bare list of VideoModel rather than a wrapper bean.
     */
    @POST("/api/v1/playlet/listShorts")
    Observable<BaseResultBean<List<VideoModel>>> getRecommendList(@Body RequestBody body);

    /**
     * Search results use RecordBean, the same payload as the liked-series and watch-history pages
     * below.
     */
    @POST("/api/v1/playlet/search")
    Observable<BaseResultBean<RecordBean>> requestSearch(@Body RequestBody body);


    @POST("/api/v1/playlet/detail")
    Observable<BaseResultBean<ShortListBean>> getShortsList(@Body RequestBody body);

    /**
     * The raw BaseResultBean declares no payload type, and the same holds for every other untyped
     * call in this interface.
     */
    @POST("/api/user/series/seriesLike")
    Observable<BaseResultBean> getSeriesLike(@Body RequestBody body);

    @POST("/api/v1/playlet/getNextSeries")
    Observable<BaseResultBean<NextVideoBean>> getNextSeries(@Body RequestBody body);


    /**
     * Guest login and the login callback both yield UserInfo, as does getUserInfo further down.
     */
    @POST("/api/user/guestLogin")
    Observable<BaseResultBean<UserInfo>> guestLogin(@Body RequestBody body);

    @POST("/api/user/loginCallback")
    Observable<BaseResultBean<UserInfo>> loginCallback(@Body RequestBody body);

    @POST("/api/user/updateFirebaseToken")
    Observable<BaseResultBean> updateFirebaseToken(@Body RequestBody body);

    @POST("/api/user/updateUserSetting")
    Observable<BaseResultBean> updateUserSetting(@Body RequestBody body);

    /**
     * Log-out and account deletion carry no body, and the Java name loginOut differs from the
     * logOut path.
     */
    @POST("/api/user/logOut")
    Observable<BaseResultBean> loginOut();

    @POST("/api/user/userDelete")
    Observable<BaseResultBean> userDelete();

    /**
     * Multipart upload: the file goes as an unnamed part, and paramMap becomes a part named
     * paramJson that Retrofit's converter serializes.
     */
    @Multipart
    @POST("/api/upload/video")
    Observable<BaseResultBean<String>> uploadVideo(@Part MultipartBody.Part body,
                                                          @Part("paramJson") Map<String, Object> paramMap);

    /**
     * Report accepts several file parts plus the same paramJson part, so an empty list sends only
     * paramJson.
     */
    @Multipart
    @POST("/api/content/report")
    Observable<BaseResultBean> report(@Part List<MultipartBody.Part> body,
                                           @Part("paramJson") Map<String, Object> paramMap);

    @Multipart
    @POST("/api/upload/images")
    Observable<BaseResultBean<List<ImageUrlBean>>> uploadImages(@Part List<MultipartBody.Part> body,
                                                                @Part("paramJson") Map<String, Object> paramMap);


    @POST("/api/user/getUserInfo")
    Observable<BaseResultBean<UserInfo>> getUserInfo();


    /**
     * The Java name getUserPage maps to the userPageV2 path.
     */
    @POST("/api/user/userPageV2")
    Observable<BaseResultBean<UserPageBean>> getUserPage(@Body RequestBody body);

    @POST("/api/user/series/pageSeriesLikeList")
    Observable<BaseResultBean<RecordBean>> pageSeriesLikeList(@Body RequestBody body);


    @POST("/api/user/series/pageWatchHistory")
    Observable<BaseResultBean<RecordBean>> pageWatchHistory(@Body RequestBody body);

    /**
     * The batch calls that delete history and cancel likes return no typed payload, and which
     * items they affect is set entirely by the request body.
     */
    @POST("/api/user/series/batchDeleteWatchHistory")
    Observable<BaseResultBean> batchDeleteWatchHistory(@Body RequestBody body);

    @POST("/api/user/series/batchCancelLike")
    Observable<BaseResultBean> batchCancelLike(@Body RequestBody body);

    @POST("/api/user/series/uploadWatchRecord")
    Observable<BaseResultBean> uploadWatchRecord(@Body RequestBody body);

    @POST("/api/user/series/uploadProgress")
    Observable<BaseResultBean> uploadProgress(@Body RequestBody body);

    @POST("/api/user/series/uploadSeeOut")
    Observable<BaseResultBean> uploadSeeOut(@Body RequestBody body);

    /**
     * unlockSeries maps to the unlockSeriesV2 path and yields UnlockBean.
     */
    @POST("/api/user/series/unlockSeriesV2")
    Observable<BaseResultBean<UnlockBean>> unlockSeries(@Body RequestBody body);


    /**
     * Task fetch and task completion also target V2 paths under their unversioned Java names, and
     * signIn sends an empty body.
     */
    @POST("/api/user/task/getUserTaskV2")
    Observable<BaseResultBean<SignInBean>> getUserTask();

    @POST("/api/user/task/getTask")
    Observable<BaseResultBean<TaskDetailBean>> getTask(@Body RequestBody body);

    @POST("/api/user/task/signIn")
    Observable<BaseResultBean<SignTaskSuccessBean>> signIn();

    @POST("/api/user/task/taskCompleteV2")
    Observable<BaseResultBean<TaskCompleteBean>> taskComplete(@Body RequestBody body);

    @POST("/api/user/task/bindEmail")
    Observable<BaseResultBean> bindEmail(@Body RequestBody body);

    /**
     * The lucky-draw info call and the draw itself take no body and return GameInfoBean and
     * GameBean respectively.
     */
    @POST("/api/user/draw/getLuckyDraw")
    Observable<BaseResultBean<GameInfoBean>> getLuckyDraw();

    @POST("/api/user/draw/draw")
    Observable<BaseResultBean<GameBean>> draw();


    /**
     * The payload is the nested PayRecordBean.PayRecordItemBean, while the three record pages
     * below all share PayRecordBean.
     */
    @POST("/api/payment/account/getUserVipInfo")
    Observable<BaseResultBean<PayRecordBean.PayRecordItemBean>> getUserVipInfo(@Body RequestBody body);

    @POST("/api/payment/account/consumptionRecord")
    Observable<BaseResultBean<PayRecordBean>> consumptionRecord(@Body RequestBody body);

    @POST("/api/payment/account/pageBonusRecord")
    Observable<BaseResultBean<PayRecordBean>> pageBonusRecord(@Body RequestBody body);

    @POST("/api/payment/account/pageTopUpHistory")
    Observable<BaseResultBean<PayRecordBean>> pageTopUpHistory(@Body RequestBody body);

    /**
     * The Java name getBackDialogData maps to the getRetainInfo path, and uploadRetainPopup below
     * posts to the same product area with no typed payload.
     */
    @POST("/api/payment/product/getRetainInfo")
    Observable<BaseResultBean<ProductRetainBean>> getBackDialogData(@Body RequestBody body);

    @POST("/api/payment/product/uploadRetainPopup")
    Observable<BaseResultBean> uploadRetainPopup(@Body RequestBody body);


    /**
     * Pre-order creation returns PrePayOrderBean, and googleCompleteOrder below carries no typed
     * payload.
     */
    @POST("/api/payment/order/createPreOrder")
    Observable<BaseResultBean<PrePayOrderBean>> createPreOrder(@Body RequestBody body);


    @POST("/api/payment/order/googleCompleteOrder")
    Observable<BaseResultBean> googleCompleteOrder(@Body RequestBody body);


    @POST("/api/payment/product/getProductList")
    Observable<BaseResultBean<ProductListBean>> getProductList(@Body RequestBody body);


    @GET
    Observable<BaseResultBean> getMyIP(@Url String ip);

    @POST("/api/user/series/userSeriesLikeList")
    Observable<BaseResultBean<List<FollowBean>>> userSeriesLikeList(@Body RequestBody body);


    @POST("/api/v1/playlet/pageFalls")
    Observable<BaseResultBean<DiscoverFallsBean>> pageFalls(@Body RequestBody body);

    @POST("/api/v1/playlet/previewDetail")
    Observable<BaseResultBean<UpComingDetailBean>> previewDetail(@Body RequestBody body);


    /**
     * openApp and bpUpload both return OpenAppBean.
     */
    @POST("/api/v1/amp/openApp")
    Observable<BaseResultBean<OpenAppBean>> openApp(@Body RequestBody body);

    /**
     * The version check sends an empty body and returns UpdateBean.
     */
    @POST("/api/v1/resource/getAppVersion")
    Observable<BaseResultBean<UpdateBean>> checkUpdate();

    @POST("/api/v1/resource/bp/bpUpload")
    Observable<BaseResultBean<OpenAppBean>> bpUpload(@Body RequestBody body);


    /**
     * The novel home call takes no body, while the remaining book calls post a RequestBody and
     * each has its own payload bean.
     */
    @POST("/api/book/book/bookHome")
    Observable<BaseResultBean<HomeBeanNovel>> getHomeDataNovel();
    @POST("/api/book/book/bookPageFalls")
    Observable<BaseResultBean<DiscoverFallsBeanNovel>> pageFallsNovel(@Body RequestBody body);

    @POST("/api/user/book/uploadBookProgress")
    Observable<BaseResultBean> uploadBookProgress(@Body RequestBody body);

    @POST("/api/book/book/bookDetail")
    Observable<BaseResultBean<BookDetail>> bookDetail(@Body RequestBody body);

    @POST("/api/book/book/getBookRelate")
    Observable<BaseResultBean<BookRelateList>> getBookRelate(@Body RequestBody body);

    @POST("/api/book/book/getBookInfo")
    Observable<BaseResultBean<BookDetailInfo>> getBookInfo(@Body RequestBody body);

    @POST("/api/book/book/getChapterInfo")
    Observable<BaseResultBean<BookChapter>> getChapterInfo(@Body RequestBody body);



    /**
     * All three chat calls share the AIBean payload.
     */
    @POST("/api/chat/chat")
    Observable<BaseResultBean<AIBean>> chat(@Body RequestBody body);


    @POST("/api/chat/listChatTopics")
    Observable<BaseResultBean<AIBean>> listChatTopics(@Body RequestBody body);


    @POST("/api/chat/chatTopicClick")
    Observable<BaseResultBean<AIBean>> chatTopicClick(@Body RequestBody body);







}
