package host;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mg.base.AppPrefs;
import com.mg.base.MmkvCache;
import com.mg.base.PreferenceHelper;
import com.mg.base.http.http.RetrofitClient;
import com.mg.chat.data.result.UserLoginResult;
import com.mg.chat.utils.PreferenceStore;
import com.mg.translation.TranslationManager;
import com.mg.translation.utils.TtsPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import app.language.LanguageProvider;
import app.language2.LanguageManager;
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
    /** How long the stand-in server is to have been quiet for the answers so far to have arrived (settle). */
    private static final long QUIET_MILLIS = 300;

    private Host() {
    }

    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** What a LiveData of the app (a repository call's answer, say) hands on, once it has. */
    public static <T> T await(LiveData<T> liveData) throws Exception {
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
     * A new phone for each test (Robolectric resets its own state): the last phone's answers
     * settled, the app's process-wide singletons let go, MMKV's store and the session emptied, the
     * network up, the stand-in server started.
     */
    public static void newPhone() throws Exception {
        settle();
        newProcess();
        ShadowMMKV.reset();
        SessionStore.getInstance().refresh();
        SessionStore.getInstance().clearSession();
        connectNetwork();
        server();
    }

    /**
     * Runs the main looper until the stand-in server has been quiet for a while (at most 5 s), so
     * the answers to the requests made so far arrive and run. newPhone settles first: the screens
     * and services of earlier tests are never destroyed, and their late answers would otherwise
     * come to the main looper of the next test, after its store and session were emptied.
     */
    public static void settle() {
        if (server == null) {
            return;
        }
        long end = System.currentTimeMillis() + 5_000;
        while (StandInServer.quietMillis() < QUIET_MILLIS && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new phone is a new process: the singletons that the code creates on first use, each
     * holding the first caller's context or state, are let go and made again for this phone's
     * application. LocalBroadcastManager's too, so receivers of earlier tests' services hear
     * nothing of this phone's broadcasts.
     */
    private static void newProcess() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        for (Class<?> singleton : new Class<?>[]{MmkvCache.class, PreferenceStore.class, PreferenceHelper.class,
                AppPrefs.class, TranslationManager.class, LanguageProvider.class, LanguageManager.class, TtsPlayer.class}) {
            ReflectionHelpers.setStaticField(singleton, "instance", null);
        }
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
