/*
 * Network helpers: ConnectivityManager queries of the active network, and shell ping probes. The
 * query methods report a network only when the system has validated it, and give -1 or false when
 * there is no active network or no capabilities. The ping methods run "ping" as a child process
 * and block the calling thread until it exits.
 */
package com.mg.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.mg.base.http.http.RetrofitClient;

import okhttp3.HttpUrl;

public class NetworkUtil {

    /**
     * These values equal the matching NetworkCapabilities.TRANSPORT_* constants, so they can be
     * compared with getActiveNetworkType's result.
     */
    public static final int TRANSPORT_CELLULAR = 0;     // 蜂窝网络（如4G、5G）
    public static final int TRANSPORT_WIFI = 1;         // Wi-Fi 网络
    public static final int TRANSPORT_BLUETOOTH = 2;    // 蓝牙网络
    public static final int TRANSPORT_ETHERNET = 3;     // 以太网
    public static final int TRANSPORT_VPN = 4;          // VPN 网络
    public static final int TRANSPORT_WIFI_AWARE = 5;   // Wi-Fi Aware 网络
    public static final int TRANSPORT_LOWPAN = 6;       // 低功耗 WPAN 网络
    public static final int TRANSPORT_RESERVED = 7;     // 保留的传输类型
    public static final int TRANSPORT_USB = 8;          // USB 网络
    private static final String TAG = "ConnectManager";
    /**
     * 检查当前网络类型
     * @return 网络类型
     * TRANSPORT_CELLULAR：蜂窝网络（如4G、5G）
     * TRANSPORT_WIFI：Wi-Fi网络
     * TRANSPORT_BLUETOOTH：蓝牙网络
     * TRANSPORT_ETHERNET：以太网
     * TRANSPORT_VPN：VPN网络
     * TRANSPORT_WIFI_AWARE：Wi-Fi Aware网络
     * TRANSPORT_LOWPAN：低功耗WPAN网络
     * TRANSPORT_USB：USB网络
     * -1：无可用的已验证网络
     */
    public static int getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // 检查网络是否可用
        if (network == null) {
            return -1;
        }

        // 获取 NetworkCapabilities
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return -1;
        }

        // 检查网络是否已验证可以访问互联网
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // Transports are tested in this order, so a network reporting several returns the
            // first match; for example, a VPN that also reports Wi-Fi gives TRANSPORT_WIFI, not
            // TRANSPORT_VPN.
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // 蜂窝网络（如4G、5G）
                return NetworkCapabilities.TRANSPORT_CELLULAR;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // Wi-Fi网络
                return NetworkCapabilities.TRANSPORT_WIFI;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                // 蓝牙网络
                return NetworkCapabilities.TRANSPORT_BLUETOOTH;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                // 以太网
                return NetworkCapabilities.TRANSPORT_ETHERNET;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                // VPN网络
                return NetworkCapabilities.TRANSPORT_VPN;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                // Wi-Fi Aware 网络
                return NetworkCapabilities.TRANSPORT_WIFI_AWARE;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
                // 低功耗WPAN网络
                return NetworkCapabilities.TRANSPORT_LOWPAN;
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_USB)) {
                // USB 网络
                return NetworkCapabilities.TRANSPORT_USB;
            }
        }
        // Also reached for validated networks with none of the listed transports.
        return -1;
    }
    /**
     * 检查是否有网络连接
     *
     * @param context 上下文对象
     * @return true 表示有网络连接，false 表示没有网络连接
     */
    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }
        // Both flags are required: INTERNET alone is declared before the system has confirmed that
        // the network actually reaches the internet.
        return capabilities
                .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities
                .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * 是否连接到以太网
     */
    public static boolean isEthernetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }

        return capabilities
                .hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) && capabilities
                .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * 是否连接到蜂窝网络
     */
    public static boolean isCellularConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }

        return capabilities
                .hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && capabilities
                .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * 是否连接到VPN
     */
    public static boolean isVpnConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }

        return capabilities
                .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) && capabilities
                .hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
    /**
     * 是否连接到wifi
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return false;
        }

        return capabilities
                .hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && capabilities
                .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
    public static boolean pingBaidu(){
        Runtime runtime = Runtime.getRuntime();
        int pingResult ;
        Process process = null;
        try {
            // -c 1 sends one packet and -W 1 waits one second for the reply; exit status 0 means a
            // reply came back.
            process = runtime.exec("ping -c 1 -W 1 "+pingHost("www.baidu.com"));
            pingResult = process.waitFor();
            Logger.logDebug("baidu :"+"Process:"+pingResult);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        } finally {
            if (process != null) {
                // The child process is destroyed in every outcome, including when waitFor is
                // interrupted.
                process.destroy();
            }
        }
        return pingResult == 0;
    }
    /**
     * The host to ping: the one the setting (RetrofitClient.SERVER_PROPERTY) names, if set.
     */
    private static String pingHost(String host) {
        // When the RetrofitClient.SERVER_PROPERTY system property holds a URL, its host replaces
        // the default host; null or empty keeps the default.
        String server = System.getProperty(RetrofitClient.SERVER_PROPERTY);
        // HttpUrl.get throws on a malformed URL; the ping callers run this inside their try, so a
        // bad setting makes them return false.
        return server == null || server.isEmpty() ? host : HttpUrl.get(server).host();
    }

    public static boolean pingGoogle(){
        Runtime runtime = Runtime.getRuntime();
        int pingResult ;
        try {
            // Same single one-second probe as pingBaidu, against the Google host or the configured
            // server.
            Process process = runtime.exec("ping -c 1 -W 1 "+pingHost("www.google.com"));
            pingResult = process.waitFor();
            Logger.logDebug("google "+"Process:"+pingResult);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return pingResult == 0;
    }
}
