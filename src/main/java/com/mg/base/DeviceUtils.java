/*
 * Static helpers that read device facts from Android system services, Build fields, Locale and
 * Linux files under /proc and /sys, and that open this app's system settings page. Most readers
 * return an empty string, null or 0 instead of throwing when a source is missing or unreadable.
 * Memory figures come back as megabyte strings, while the heap limit is raw bytes.
 */
package com.mg.base;

import static android.Manifest.permission.READ_PHONE_STATE;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationManagerCompat;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Locale;

public class DeviceUtils {

    /**
     * The highest frequency the kernel allows for the first core, given as one integer line in
     * kHz.
     */
    private static final String CPU_MAX_FREQ_PATH = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

    public static final int NEW_TASK_FLAG = Intent.FLAG_ACTIVITY_NEW_TASK;

    private static boolean flagValue = false;

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Free system memory in whole megabytes: availMem is in bytes and is divided by 1024 twice, so
     * 2147483648 bytes gives "2048".
     */
    public static String getAvailableMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        return String.valueOf(memoryInfo.availMem / 1024L / 1024L);
    }

    /**
     * Takes the first two lines of /proc/cpuinfo. Line one is split on whitespace, and its tokens
     * from the third on are joined, each followed by a space, so "Processor : AArch64 Processor
     * rev 4" gives "AArch64 Processor rev 4 ". Line two contributes only its third token. Any
     * failure is swallowed and keeps whatever was filled so far, so either entry may stay empty.
     */
    public static String[] getCpuInfo() {
        String[] info = {"", ""};
        BufferedReader bufferedReader = null;
        try {
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            String[] modelParts = bufferedReader.readLine().split("\\s+");
            for (int i = 2; i < modelParts.length; i++) {
                info[0] = info[0] + modelParts[i] + " ";
            }
            String[] revisionParts = bufferedReader.readLine().split("\\s+");
            info[1] = info[1] + revisionParts[2];
        } catch (Exception ignored) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return info;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Needs READ_PHONE_STATE. Without it, with no telephony service, or on any exception from the
     * query, the answer is the empty string.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    return tm.getDeviceId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Answers the empty string when READ_PHONE_STATE is not granted.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return tm.getSubscriberId();
        }
        return "";
    }

    /**
     * Runs cat as a child process and keeps only the first output line, trimmed, because the loop
     * breaks after one read. The result is null if the command prints nothing or fails.
     */
    public static String getWlanMacAddress() {
        String line = null;
        Process process = null;
        LineNumberReader lineNumberReader = null;
        try {
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader reader = new InputStreamReader(process.getInputStream());
            lineNumberReader = new LineNumberReader(reader);
            while (true) {
                String str = lineNumberReader.readLine();
                if (str == null) {
                    break;
                }
                line = str.trim();
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The process is destroyed in finally, so the child does not outlive the call.
            if (process != null) {
                process.destroy();
            }
        }
        return line;
    }

    /**
     * Parses the single line at CPU_MAX_FREQ_PATH. The result is 0 when the file is missing or
     * cannot be read.
     */
    public static int getMaxCpuFreq() {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(CPU_MAX_FREQ_PATH);
            bufferedReader = new BufferedReader(fileReader);
            return Integer.parseInt(bufferedReader.readLine().trim());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    public static long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * Reads the first line of /proc/meminfo, the total in kB, and turns it into megabytes. For
     * example, "MemTotal: 3809344 kB" splits into three tokens, and 3809344 / 1024 gives "3720".
     * An I/O failure leaves "0".
     */
    public static String getTotalMemory() {
        long memoryKB = 0;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            String[] memTotalLine = bufferedReader.readLine().split("\\s+");
            memoryKB = Integer.valueOf(memTotalLine[1]).intValue() / 1024;
            bufferedReader.close();
        } catch (IOException e) {
        }
        return String.valueOf(memoryKB);
    }

    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isFlagSet() {
        return flagValue;
    }

    /**
     * True when the VM heap limit is at most 268435456 bytes, that is 256 MiB.
     */
    public static boolean isLowMemory() {
        return getMaxMemory() <= 268435456;
    }

    /**
     * Lower-cases the brand before comparing, so "VIVO" and "vivo" both match; a null brand gives
     * false.
     */
    public static boolean isVivo() {
        String str = getBrand();
        return "vivo".equals(str != null ? str.toLowerCase() : str);
    }

    /**
     * Swallows any failure to start the settings screen, for example when no activity handles it.
     */
    public static void openAppSettings(Context context) {
        try {
            startAppSettings(context);
        } catch (Exception ignored) {
        }
    }

    /**
     * NEW_TASK lets this start from a non-Activity context such as the application or a service,
     * and the package URI selects this app's details page.
     */
    private static void startAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
