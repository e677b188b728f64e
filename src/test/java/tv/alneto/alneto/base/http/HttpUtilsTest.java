package tv.alneto.alneto.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import tv.alneto.alneto.AppTestBase;
import tv.alneto.alneto.base.utils.UtilsConstant;
import tv.alneto.alneto.base.utils.UtilsSP;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.UserInfo;
import tv.alneto.alneto.bean.event.EventLoginOutSuccess;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest extends AppTestBase {
    private int logouts;
    private final List<BaseResultBean<UserInfo>> answers = new ArrayList<>();

    @Subscribe
    public void onEvent(EventLoginOutSuccess e) {
        logouts++;
    }

    private void send(int n, boolean badToken) {
        for (int i = 0; i < n; i++) {
            HttpUtils.toSubscribe(null, badToken ? HttpClient.Builder.getService().getUserInfo()
                    : HttpClient.Builder.getService().loginCallback(HttpPostJson.getData("{}")), new CusObserver<BaseResultBean<UserInfo>>() {
                @Override
                public void onNext(BaseResultBean<UserInfo> bean) {
                    answers.add(bean);
                }
            });
        }
    }

    /**
     * "-200" (a stale token) posts one logout per anti-shake window, however many answers carry
     * it, and shows no toast; another failure code shows the server's msg.
     */
    @Test
    public void failureCodesLogOutOnceOrToastTheMessage() throws InterruptedException {
        EventBus.getDefault().register(this);
        UtilsUser.setToken("stale");
        send(3, true);
        waitFor(() -> answers.size() == 3);
        assertEquals("-200", answers.get(2).code);
        assertFalse(answers.get(2).isSuccess());
        assertEquals(1, logouts);
        assertEquals(0, ShadowToast.shownToastCount());

        Thread.sleep(600);
        send(1, true);
        waitFor(() -> answers.size() == 4);
        assertEquals(2, logouts);

        send(1, false);
        waitFor(() -> answers.size() == 5);
        assertFalse(answers.get(4).isSuccess());
        assertEquals(answers.get(4).msg, ShadowToast.getTextOfLatestToast());
        assertEquals(2, logouts);
        EventBus.getDefault().unregister(this);
    }

    /** An unreachable server reaches the caller's onError, not a made-up empty success. */
    @Test
    public void unreachableServerIsAnError() {
        UtilsSP.putString(UtilsConstant.KEY_CONFIG_LOCAL_SERVER_URL, "http://127.0.0.1:1/");
        List<Throwable> errors = new ArrayList<>();
        HttpUtils.toSubscribe(null, HttpClient.Builder.getService().getUserInfo(), new CusObserver<BaseResultBean<UserInfo>>() {
            @Override
            public void onNext(BaseResultBean<UserInfo> bean) {
                answers.add(bean);
            }

            @Override
            public void onError(Throwable e) {
                errors.add(e);
            }
        });
        waitFor(() -> errors.size() == 1);
        assertTrue(answers.isEmpty());
    }
}
