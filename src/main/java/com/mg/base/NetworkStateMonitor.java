/*
 * Polls connectivity every two minutes and records the results in MmkvCache under NET_STATE_KEY
 * and GOOGLE_STATE_KEY. start sets running and runs a check. Each check runs on the network
 * executor, posts the next check to a main-looper Handler, then pings. stop clears running and
 * drops the pending message, which ends the chain.
 */
package com.mg.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class NetworkStateMonitor {
    private static NetworkStateMonitor instance;
    public static  String NET_STATE_KEY = "NET_STATE";
    public static String GOOGLE_STATE_KEY = "GOOGLE_STATE";
    private final Context context;
    /**
     * Read by handleMessage; once it is false, a pending or already-posted tick does nothing.
     */
    private boolean running;
    private static final int MSG_CHECK_NETWORK = 1001;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_NETWORK && running) {
               checkNetwork();
            }
        }
    };
    public static NetworkStateMonitor getInstance(Context context){
        if (instance == null){
            instance = new NetworkStateMonitor(context);
        }
        return instance;
    }

    public NetworkStateMonitor(Context context) {
        this.context = context;
    }

    public void start() {
        running = true;
        // Removing pending messages first stops repeated start calls from running several parallel
        // polling chains.
        handler.removeCallbacksAndMessages(null);
        checkNetwork();
    }

    public void stop() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }
    public void checkNetwork(){
        // Without the application instance nothing is scheduled, so polling stops until start is
        // called again.
        if (BaseApplication.getInstance() == null) return;
        BaseApplication.getInstance().getExecutors().getNetworkExecutor().execute(() -> {
            // The next tick (120000 ms) is posted before the blocking pings, so the period counts
            // from the start of each check, not its end.
            handler.sendEmptyMessageDelayed(MSG_CHECK_NETWORK, 2 * 60 * 1000);
            // Google reachable sets both flags true; Google unreachable but Baidu reachable sets
            // network true and Google false; neither sets both false.
            if (NetworkUtil.pingGoogle()) {
                MmkvCache.getInstance(context).putBoolean(NET_STATE_KEY,true);
                MmkvCache.getInstance(context).putBoolean(GOOGLE_STATE_KEY,true);
            } else if (NetworkUtil.pingBaidu()) {
                MmkvCache.getInstance(context).putBoolean(NET_STATE_KEY,true);
                MmkvCache.getInstance(context).putBoolean(GOOGLE_STATE_KEY,false);
            } else {
                MmkvCache.getInstance(context).putBoolean(NET_STATE_KEY,false);
                MmkvCache.getInstance(context).putBoolean(GOOGLE_STATE_KEY,false);
            }
        });
    }
}
