package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.base.http.HttpClient;
import tv.alneto.alneto.base.http.HttpPostJson;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.encrypt.UtilsAES;
import tv.alneto.alneto.base.utils.encrypt.UtilsRSA;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.HomeItemBean;
import tv.alneto.alneto.bean.UserInfo;
import tv.alneto.alneto.bean.UserPageBean;

/** The backend replacement through the app's own Retrofit interface, as a fresh guest. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest extends AppTestBase {

    private static HttpClient api() {
        return HttpClient.Builder.getService();
    }

    private static RequestBody body(Object... kv) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return HttpPostJson.getData(map);
    }

    /** LoadingActivity's guest login: the session key goes RSA-encrypted as sk. */
    private static long guestLogin() {
        String temp = UtilsAES.getTempWithInit();
        BaseResultBean<UserInfo> info = api().guestLogin(body("sk", UtilsRSA.encryptToBase64(temp, UtilsRSA.temp))).blockingFirst();
        assertEquals("200", info.code);
        UtilsAES.setTemp(temp);
        UtilsUser.setUserInfo(info.data);
        return info.data.id;
    }

    @Before
    public void freshGuest() {
        long old = guestLogin();
        assertTrue(api().userDelete().blockingFirst().isSuccess());
        assertNotEquals(old, guestLogin());
    }

    /** UtilsUser caches the user in a static field, which outlives Robolectric's per-test prefs. */
    @After
    public void forgetUser() {
        UtilsUser.setUserInfo(null);
    }

    private static UserPageBean.UserWalletRespBean wallet() {
        return api().getUserPage(body("watchHistoryFlag", false)).blockingFirst().data.userWalletResp;
    }

    @Test
    public void likeShowsInTheLikedListUntilCancelled() {
        assertTrue(api().getSeriesLike(body("seriesId", "1002", "likeFlag", true)).blockingFirst().isSuccess());
        List<HomeItemBean> liked = api().pageSeriesLikeList(body("pageNo", 1, "pageSize", 10)).blockingFirst().data.items;
        assertEquals("1002", liked.get(0).seriesId);
        assertTrue(liked.get(0).likeFlag);
        api().batchCancelLike(body("likeIds", new String[]{liked.get(0).id})).blockingFirst();
        assertEquals(0, api().pageSeriesLikeList(body("pageNo", 1)).blockingFirst().data.items.size());
    }

    /** 50 coins: a 30-coin episode unlocks (its sign then decrypts with the session key), the next one is short. */
    @Test
    public void unlockSpendsCoinsUntilShortAndCheckInAddsBonus() {
        assertEquals("50", wallet().coins);
        assertEquals("coins", api().unlockSeries(body("seriesId", "1001", "seriesEpisodesId", "100103")).blockingFirst().data.unlockMethod);
        assertEquals("20", wallet().coins);
        String sign = api().getShortsList(body("seriesId", "1001")).blockingFirst().data.episodeList.get(2).videoSign;
        assertEquals("psign:100103", UtilsAES.decrypt(sign.substring(4), UtilsAES.getTemp()));
        assertEquals("50009", api().unlockSeries(body("seriesId", "1001", "seriesEpisodesId", "100104")).blockingFirst().code);
        assertEquals("20", wallet().coins);

        assertEquals(5, api().signIn().blockingFirst().data.bonus);
        assertEquals("5", wallet().bonus);
        assertEquals("20001", api().signIn().blockingFirst().code);
    }
}
