package session;

import com.mg.base.BaseApplication;
import com.mg.base.http.leancloud.vo.PhoneUser;
import com.mg.chat.data.result.UserLoginResult;
import com.mg.chat.utils.PreferenceStore;

/**
 * The one session store: the backend token and the signed-in user, kept in PreferenceStore so
 * they survive a restart. The header interceptor, the splash token check and every screen that
 * shows the user read them here.
 */
public class SessionStore {
    public static final String tokenKey = "USER_TOKEN";
    private static final SessionStore instance = new SessionStore();
    private String token;
    private PhoneUser user;
    private boolean loaded;

    public static SessionStore getInstance() {
        return instance;
    }

    private PreferenceStore store() {
        return PreferenceStore.getInstance(BaseApplication.getInstance());
    }

    /**
     * Reads the stored token and user again.
     */
    public synchronized void refresh() {
        token = store().getString(tokenKey);
        user = store().getUserInfo();
        loaded = true;
    }

    private void load() {
        if (!loaded) {
            refresh();
        }
    }

    public synchronized String getToken() {
        load();
        return token;
    }

    public synchronized void setToken(String token) {
        this.token = token;
        store().putString(tokenKey, token);
    }

    public void clearToken() {
        setToken(null);
    }

    public synchronized PhoneUser getCurrentUser() {
        load();
        return user;
    }

    public String getUserId() {
        PhoneUser current = getCurrentUser();
        return current == null ? null : current.getObjectId();
    }

    public synchronized void saveUser(PhoneUser user) {
        this.user = user;
        store().saveUserInfo(user);
    }

    public void saveLoginResult(UserLoginResult result) {
        setToken(result.getToken());
        saveUser(result.getUser());
    }

    public void clearSession() {
        setToken(null);
        saveUser(null);
    }
}
