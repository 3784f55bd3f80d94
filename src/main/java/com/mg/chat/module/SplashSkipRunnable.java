/*
 * Posted after a failed profile load; it sets the activity's timeout flag, then calls
 * navigateToMain.
 */
package com.mg.chat.module;

class SplashSkipRunnable implements Runnable {
    final SplashActivity activity;

    SplashSkipRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timeout = true;
        activity.navigateToMain();
    }
}
