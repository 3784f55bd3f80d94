/*
 * Checks three ways a backend call can end in an HttpResult: a signed-in user-info request
 * succeeds with code 0, a connection failure given straight to ResultObserver becomes
 * ApiErrors.NETWORK_ERROR with a message, and a token the server does not know keeps the server's
 * 401 with no data. The server is started once for the class, and the first test signs in before
 * it asks for user info.
 */
package app.remote;

import static host.Host.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.ResultObserver;
import com.mg.chat.data.result.UserLoginResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

import errors.ApiErrors;
import host.Host;
import io.reactivex.Single;
import session.SessionStore;

/**
 * The HTTP path every backend job rests on: a repository call through RetrofitClient (sent to the
 * stand-in server by the setting) and ResultObserver into an HttpResult.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendCallTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test runs, because the tests share it rather than each starting
        // its own.
        Host.server();
    }

    @Test
    public void signedInUserInfoArrivesAsSuccess() throws Exception {
        HttpResult<UserLoginResult> login = await(UserRepository.getInstance().login());
        assertTrue(login.isSuccess());
        // Stores the login result so that the following getUserInfo call is made as this user,
        // which the objectId comparison below checks.
        SessionStore.getInstance().saveLoginResult(login.getData());

        HttpResult<UserLoginResult> info = await(UserRepository.getInstance().getUserInfo());
        assertEquals(0, info.getCode());
        assertNotNull(info.getData().getUser());
        assertEquals(login.getData().getUser().getObjectId(), info.getData().getUser().getObjectId());
    }

    @Test
    public void unreachableServerArrivesAsNetworkError() throws Exception {
        // No request is made here: Single.error feeds a ConnectException straight into
        // ResultObserver, so only its handling of network failures is tested.
        HttpResult<UserLoginResult> result = await(new ResultObserver<UserLoginResult>()
                .load(Single.error(new ConnectException("refused"))).getLiveData());
        assertEquals(ApiErrors.NETWORK_ERROR, result.getCode());
        assertNotNull(result.getMessage());
    }

    @Test
    public void serverErrorCodeSurvives() throws Exception {
        SessionStore.getInstance().setToken("unknown-token");
        HttpResult<UserLoginResult> info = await(UserRepository.getInstance().getUserInfo());
        assertEquals(401, info.getCode());
        assertTrue(!info.isSuccess() && info.getData() == null);
    }
}
