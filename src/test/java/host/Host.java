package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mg.base.http.http.RetrofitClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
