package stubs.server;

/**
 * Test code only: the stand-in's billing never takes a payment, so a test that needs a paid user
 * marks one here (a permanent member).
 */
public final class PaidUsers {
    private PaidUsers() {
    }

    public static void makePaid(String token) {
        synchronized (Backend.class) {
            Backend.userOf(token).isForever = true;
        }
    }
}
