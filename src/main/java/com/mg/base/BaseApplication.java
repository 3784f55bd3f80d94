package com.mg.base;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application object. The translation module reaches the app through it: the
 * device/key config, the shared executors and the app-side hooks the overlay services call.
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;
    private final AppExecutors executors = new AppExecutors();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public abstract DeviceInfoProvider getConfig();

    public AppExecutors getExecutors() {
        return executors;
    }

    public abstract UserManager getUserManager();

    public abstract AppDelegate getAppDelegate();

    public abstract AppCallback getAppCallback();

    /** What the overlay services ask of the signed-in user. */
    public interface UserManager {
        boolean isNewUser();

        /** The confirm button of the membership-expired alert. */
        void handleExpireConfirm(Context context);
    }

    /** The primary button of a capture alert. */
    public interface AppDelegate {
        void handleAlertAction(Context context);
    }

    public interface AppCallback {
        /** The accessibility service connected before its guide was marked as seen. */
        void onAccessibilityServiceConnected(Context context);
    }
}
