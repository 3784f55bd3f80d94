package host;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;

import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.RetrofitClient;
import com.mg.chat.data.result.UserLoginResult;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.remote.UserRepository;
import session.SessionStore;
import stubs.server.PaidUsers;
import stubs.server.StandInServer;

/**
 * The host's part shared by the tests and the start command: the stand-in server on this machine,
 * the setting that sends the app to it, and running the main looper until something happens.
 */
public final class Host {
    private static StandInServer server;

    private Host() {
    }

    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** The answer a repository call hands to its LiveData. */
    public static <T> HttpResult<T> await(LiveData<HttpResult<T>> liveData) throws Exception {
        liveData.observeForever(result -> { });
        if (!runUntil(() -> liveData.getValue() != null)) {
            throw new AssertionError("no answer");
        }
        return liveData.getValue();
    }

    /** Signs a new user in through the app's repository, makes them paid (test code), syncs the user. */
    public static void signInPaidUser() throws Exception {
        server();
        UserLoginResult login = await(UserRepository.getInstance().login()).getData();
        SessionStore.getInstance().saveLoginResult(login);
        PaidUsers.makePaid(login.getToken());
        SessionStore.getInstance().saveUser(await(UserRepository.getInstance().getUserInfo()).getData().getUser());
    }

    /**
     * A new phone for each test (Robolectric resets its own state): MMKV's store and the session
     * emptied, the network up, the stand-in server started.
     */
    public static void newPhone() throws Exception {
        ShadowMMKV.reset();
        SessionStore.getInstance().refresh();
        SessionStore.getInstance().clearSession();
        connectNetwork();
        server();
    }

    /** The device's network is up with its internet access validated (Robolectric's default network is not validated). */
    public static void connectNetwork() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /**
     * Closes the overlay windows a test leaves open, as the phone does when the service's process
     * ends; else their pending frames run in the next test before it has an application.
     */
    public static void closeWindows() {
        WindowManager windows = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View view : new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews())) {
            try {
                windows.removeViewImmediate(view);
            } catch (IllegalArgumentException alreadyRemoved) {
                // the app removed it itself
            }
        }
    }

    /** Runs the main looper (and its clock) until the condition holds; false after 10 s. */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return true;
    }
}
