package stubs.server;

/**
 * Test code only: the stand-in's billing never takes a payment, so a test that needs a paid user
 * marks one here (a permanent member, whose membership is in force: PhoneUser.isExpire, which the
 * Home and Text tabs' gates read).
 */
public final class PaidUsers {
    private PaidUsers() {
    }

    public static void makePaid(String token) {
        synchronized (Backend.class) {
            Backend.userOf(token).isForever = true;
            Backend.userOf(token).isExpire = true;
        }
    }
}
