/*
 * Static helpers shared across the app: typed getters and setters over two key-value stores
 * (AppPrefs for settings flags, numbers and strings; MmkvCache for cached identifiers, channel and
 * UI state), device and locale checks, overlay-permission routing, package and signature queries,
 * size and date formatting, and bitmap encoding. Several getters compute once and then cache. The
 * signature hashes, the generated UUID and the channel are read from MmkvCache, computed on a
 * miss, then stored so later calls skip PackageManager and manifest lookups. Bitmap work runs on
 * the application's new-thread executor and returns a MediatorLiveData that is filled through
 * postValue, so callers observe the result instead of blocking. canDrawOverlay and
 * requestOverlayPermission share one branch: on pre-O devices flagged by DeviceUtils.isVivo() both
 * use vendor providers and pages, and otherwise they use the platform Settings API.
 */
package com.mg.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.os.ConfigurationCompat;
import androidx.lifecycle.MediatorLiveData;

import com.google.common.io.BaseEncoding;
import com.mg.base.http.leancloud.vo.PhoneUser;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Minimum gap, in milliseconds, between two calls that isClickAllowed accepts.
     */
    private static final int CLICK_INTERVAL_MS = 1500;
    /**
     * Time of the most recent isClickAllowed call, whether it was accepted or not. It is public,
     * static and shared, so every caller of isClickAllowed falls under one throttle window.
     * Because it starts at 0, the first call always passes.
     */
    public static long lastClickTime = 0;
    public static boolean isOcrDuanluoLineMode(Context context) {
        // Unlike most boolean settings here, this one defaults to true when the key has never been
        // written.
        return AppPrefs.getInstance(context).getBoolean("key_ocr_duanluo_line_mode", true);
    }
    public static void openMarketDetails(Context context, String packageName) {
        try {
            // A null or empty package name does nothing, with no error and no toast.
            if (!TextUtils.isEmpty(packageName)) {
                String url = "market://details?id=" + packageName;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // NEW_TASK is required because the context may be an Application or a Service
                // rather than an Activity. If no app handles the market scheme, startActivity
                // throws ActivityNotFoundException, which the catch below only logs.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static String getAppSignatureHash(Context context) {
        // The result is cached in MmkvCache under "ESigne". A null or empty cached value counts as
        // a miss and triggers a fresh PackageManager lookup.
        String hash = MmkvCache.getInstance(context).getString("ESigne", null);
        if (TextUtils.isEmpty(hash)) {
            PackageManager pm = context.getPackageManager();
            String pkgName = context.getPackageName();

            hash = getPackageSignatureHash(pm, pkgName);
            // getPackageSignatureHash returns 40 lowercase hex characters (SHA-1). Only the first
            // 32 are kept, so the cached value is always at most 32 characters long.
            if (hash != null && hash.length() > 32) {
                hash = hash.substring(0, 32);
            }

            // A null hash is written too. Because TextUtils.isEmpty treats null as a miss, a
            // failed lookup is simply retried on the next call.
            MmkvCache.getInstance(context).putString("ESigne", hash);

        }

        return hash;
    }

    public static PhoneUser getUserInfo(Context context) {
        // The user record is stored as a JSON string. It returns null when nothing was saved;
        // otherwise it returns whatever GsonUtils produces for PhoneUser.
        String userInfo = MmkvCache.getInstance(context).getString("USER_DATE_INFO", null);
        if (!TextUtils.isEmpty(userInfo)) {
            return GsonUtils.fromJsonToClass(userInfo, PhoneUser.class);
        }

        return null;
    }

    public static int getFloatAlpha(Context context) {
        return AppPrefs.getInstance(context).getInt("key_float_alpha");
    }

    public static MediatorLiveData<String> recognizeBitmapAsync(final Bitmap bitmap) {
        final MediatorLiveData<String> liveData = new MediatorLiveData<>();
        // The bitmap is JPEG-encoded off the calling thread. postValue hands the result to
        // LiveData observers on the main thread, and an observer attached later still receives the
        // latest value.
        BaseApplication.getInstance().getExecutors().getNewThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The full-quality JPEG bytes are passed to Md5Hex.md5Bytes, and its string result
                // is what the LiveData receives.
                String baseString = Md5Hex.md5Bytes(bitmapToJpegBytes(bitmap));
                liveData.postValue(baseString);
            }
        });

        return liveData;

    }



    public static boolean isFloatTiebianEnabled(Context context) {
        return AppPrefs.getInstance(context).getBoolean("key_float_tiebian", true);
    }

    public static String stripTrailingNewline(String text) {
        // 去掉结尾换行符\n
        String withoutNewLine = text;
        // Only one trailing "\n" is removed. For example, "a\n\n" becomes "a\n", and "a\r\n"
        // becomes "a\r". A null input is returned unchanged.
        if (withoutNewLine != null && withoutNewLine.endsWith("\n")) {
            int lastNewLineIndex = withoutNewLine.lastIndexOf("\n");
            if (lastNewLineIndex != -1) {
                withoutNewLine = withoutNewLine.substring(0, lastNewLineIndex);
            }
        }
        return withoutNewLine;

    }
    public static boolean isFloatHideEnabled(Context context) {
        return AppPrefs.getInstance(context).getBoolean("key_float_hidde", true);
    }

    public static void requestOverlayPermission(Activity activity,
                                                int requestCode,
                                                String failToast) {
        // On vivo before Android O, try the vivo permission page first
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && DeviceUtils.isVivo()) {
            // If the vendor permission page opened, stop here. If it threw, fall back to the
            // standard settings intent below.
            if (openVivoPermissionPage(activity, requestCode)) {
                return;
            }
            // fall through to standard attempt below
        }

        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The "package:" URI opens the overlay settings entry for this app instead of the full
            // list. Any failure is logged and failToast is shown for Toast.LENGTH_LONG.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, failToast, Toast.LENGTH_LONG).show();
        }
    }



    public static int getFloatWindowMode(Context context) {
        // Throws on null before any provider query; unlike the other helpers, this one does not
        // return a default for a null context.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        String pkgName = context.getPackageName();
        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{pkgName};
        // Looks up this app's row in the first vendor provider. The column is read under the name
        // "currentlmode", exactly as spelled here.
        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                int currentmode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                cursor.close();
                return currentmode;
            }
            cursor.close();
        }
        // Reached when that provider is absent (null cursor) or holds no row for this package, so
        // the second provider is tried next.
        return queryVivoFloatWindowMode(context);
    }

    public static File  saveBitmapToCache(Context context, Bitmap bitmap) {
        // Writes to one fixed file name in the app cache directory, so each call overwrites the
        // previous image. The bitmap is compressed as JPEG at quality 100.
        File cacheDir = context.getCacheDir();
        File file = null;
        try {
            file = new File(cacheDir, "test.png");
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.getMessage();
            // An IOException from opening or writing the stream returns null, and the caller must
            // handle that.
            return null;
        }
        file.getAbsolutePath();
        return file;
    }

    private static int queryVivoFloatWindowMode(Context context) {
        String pkgName = context.getPackageName();
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        String selection = "pkgname = ?";
        String[] selectionArgs = new String[]{pkgName};
        // The default of 1 applies when the provider is missing or has no row. canDrawOverlay
        // treats only 0 as granted, so missing data reads as not granted.
        int result = 1;
        Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int currentmode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                result = currentmode;
            }
            cursor.close();
        }
        return result;
    }
    public static MediatorLiveData<File> saveBitmapToCacheAsync(final Context context, final Bitmap bitmap) {
        final MediatorLiveData<File> liveData = new MediatorLiveData<>();
        // No scheduler is applied, so subscribe runs on the caller's thread during the subscribe()
        // call below. The file is therefore written synchronously before this method returns.
        Single<File> fileSingle = Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<File> emitter) throws Exception {
                File file = saveBitmapToCache(context, bitmap);
                // On a write failure null is posted directly and the emitter is never signalled.
                // On success the Consumer posts the file. Each call posts exactly once.
                if (file == null) {
                    liveData.postValue(null);
                    return;
                }
                emitter.onSuccess(file);
            }
        });
        fileSingle.subscribe(new Consumer<File>() {
            @Override
            public void accept(@NonNull File file) throws Exception {
                liveData.postValue(file);
            }
        });

        return liveData;
    }


    public static boolean isFloatViewShown(Context context) {
        // The flag lives in MmkvCache, not AppPrefs; setFloatViewShown writes the same key.
        return MmkvCache.getInstance(context).getBoolean("float_view_show_state_key", false);
    }

    public static void setAutoMode(Context context, boolean isAuto) {
        AppPrefs.getInstance(context).putBoolean("key_auto_mode", isAuto);
    }

    public static int getFloatSize(Context context) {
        // getNumber takes a default of 10 and its result is cast to int.
        return (int) AppPrefs.getInstance(context).getNumber("key_float_size", 10);
    }

    public static void setOcrComicMode(Context context, boolean isComic) {
        AppPrefs.getInstance(context).putBoolean("key_ocr_comic_mode", isComic);
    }

    public static boolean isHideBackgroundMode(Context context) {
        // Read through AppPrefs.getFlag rather than getBoolean, with no explicit default.
        return AppPrefs.getInstance(context).getFlag("key_hide_background_mode");
    }

    public static void setFloatViewShown(Context context, boolean shown) {
        MmkvCache.getInstance(context).putBoolean("float_view_show_state_key", shown);
    }

    public static boolean isHuanhangLineMode(Context context) {
        return AppPrefs.getInstance(context).getBoolean("key_huanhang_line_mode", true);
    }

    public static void setKeyModeNewAuto(Context context, boolean isAuto) {
        AppPrefs.getInstance(context).putBoolean("key_key_mode_new_auto", isAuto);
    }

    public static boolean isGrayscaleImageOcr(Context context) {
        return AppPrefs.getInstance(context).getFlag("grayscale_image_ocr");
    }

    public static void savePhoneId(Context context, String id) {
        MmkvCache.getInstance(context).putString("PHONE_ID_PRE", id);
        // Stores the id under the same key that getPhoneId reads.
        Logger.logDebug("save phone:" + id);
    }

    public static boolean isKeyModeNewAuto(Context context) {
        // Pairs with setKeyModeNewAuto; defaults to false.
        return AppPrefs.getInstance(context).getBoolean("key_key_mode_new_auto", false);
    }

    public static void setOcrResultShowMode(Context context, String mode) {
        AppPrefs.getInstance(context).putString("key_ocr_result_show_mode", mode);
    }

    public static Locale getSystemLocale() {
        try {
            // Reads the first locale of the system Resources configuration, not the app's own
            // configuration. Any exception falls back to Locale.getDefault().
            return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Exception e) {
            return Locale.getDefault();
        }
    }

    public static void setResultSpaceTime(Context context, int time) {
        // The key has a double underscore, and getResultSpaceTime must use exactly the same
        // string.
        AppPrefs.getInstance(context).putInt("key_result__space_time", time);
    }

    public static String getPhoneIdNew(Context context) {
        // A random UUID is generated on the first call and persisted, so later calls return the
        // same value until the cache is cleared.
        String uuid = MmkvCache.getInstance(context).getString("PHONE_ID_NEW_PRE", null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = generateUuid();
            MmkvCache.getInstance(context).putString("PHONE_ID_NEW_PRE", uuid);
        }


        return uuid;

    }

    public static void setCachedInt(Context context, int value) {
        // Shares Constants.MODE_PREF_KEY with getCachedInt.
        MmkvCache.getInstance(context).putInt(Constants.MODE_PREF_KEY, value);
    }

    public static boolean isOcrOneLineMode(Context context) {
        return AppPrefs.getInstance(context).getBoolean("key_ocr_one_line_mode", false);
    }

    private static String signatureToSha1Hex(Signature signature) {
        // Hashes the raw encoded signature bytes. SHA-1 gives 20 bytes, and lowercase base16 turns
        // them into 40 characters.
        byte[] signatureBytes = signature.toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(signatureBytes);
            String sha1 = BaseEncoding.base16().lowerCase().encode(digest);
            return sha1;
        } catch (NoSuchAlgorithmException e) {
            // Returns null only if the runtime has no SHA1 MessageDigest.
            return null;
        }
    }

    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    public static String sha1Hex(String input) {
        // getBytes() uses the platform default charset, so the same text hashes differently if
        // that charset changes. Any exception, including a NullPointerException on null input,
        // returns null.
        byte[] inputBytes = input.getBytes();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(inputBytes);
            String sha1 = BaseEncoding.base16().lowerCase().encode(digest);
            return sha1;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getTessRecognitionSource(Context context) {
        // Defaults to "sparse" when the key has never been set.
        return AppPrefs.getInstance(context).getString("key_tess_recognition_source", "sparse");
    }

    public static String getBaiduUrl() {
        return "https://www.baidu.com";
    }


    public static String getOcrResultShowMode(Context context) {
        // Stored as a string, defaulting to "0"; setOcrResultShowMode writes the same key.
        return AppPrefs.getInstance(context).getString("key_ocr_result_show_mode", "0");
    }

    public static int getResultSpaceTime(Context context) {
        return AppPrefs.getInstance(context).getInt("key_result__space_time");
    }



    public static String getSignatureChars(Context context) {
        try {
            // Only the first signature is used. toCharsString returns its ASCII hex form. Any
            // exception is logged, and the method then returns null.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info != null) {
                Signature[] signatures = info.signatures;
                if (signatures != null && signatures.length != 0) {
                    Signature signature = signatures[0];
                    if (signature != null) {
                        return signature.toCharsString();
                    }
                }
            }
        } catch (Exception e) {
            // 记录异常到日志
            e.printStackTrace();
        }
        return null;
    }

    public static String getPackageSignatureHash(@NonNull PackageManager pm, @NonNull String pkgName) {
        try {
            // Only the first signature of the package is hashed. A missing package, or a null or
            // empty signature array, yields null.
            PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            if (info != null) {
                Signature[] signatures = info.signatures;
                if (signatures != null && signatures.length != 0) {
                    Signature signature = signatures[0];
                    if (signature != null) {
                        return signatureToSha1Hex(signature);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return null;
    }

    private static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simcode = null;
        try {
            // The SIM operator string, per TelephonyManager, is the MCC followed by the MNC. A
            // null manager or a thrown exception both end up as null here.
            simcode = tm.getSimOperator();
        } catch (Exception e) {
            simcode = null;
        }
        return simcode;
    }

    @SuppressLint("DefaultLocale")
    public static String formatByteCount(int value) {

        // kb is integer division, so the KB branch always shows ".00". For example, 1536 gives kb
        // = 1 and prints "1.00 KB". The MB branch derives from that truncated kb: 1572864 gives
        // 1536 / 1024 = "1.50 MB".
        int kb = value / 1024;
        double mb = (double) kb / 1024;

        if (value < 1024)
            return value + " Bytes";
        else if (value < 1048576)
            return String.format("%.2f", (double) kb) + " KB";
        else if (value < 1073741824)
            return String.format("%.2f", mb) + " MB";

        // Values of 1073741824 bytes (1 GB) or more produce an empty string. Negative values fall
        // into the first branch, for example "-5 Bytes".
        return "";

    }

    public static String getTessTrainingDataSource(Context context) {
        // Defaults to "fast" when unset.
        return AppPrefs.getInstance(context).getString("key_tess_training_data_source", "fast");
    }

    public static String formatFileSize(long fileSize) {
        // The "#.00" pattern always prints two decimals. For example, 1536 gives "1.50KB", 1023
        // gives "1023.00B", and 3221225472 gives "3.00GB". Zero is special-cased to "0B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileSize == 0) {
            return "0B";
        } else if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "KB";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    public static Set<String> getTranslateCloseModes(Context context) {
        // Returns null, not an empty set, when the key was never written.
        return AppPrefs.getInstance(context).getStringSet("key_translate_close_mode", null);
    }



    public static String formatTenThousands(int number) {
        // Expresses the number in units of ten thousand with one decimal. For example, 12345 gives
        // 1.2345, which formats as "1.2", and 150000 gives "15.0". Zero returns "0" directly.
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString = "";
        if (number == 0) {
            return "0";
        } else {
            fileSizeString = df.format((double) number / 10000);
        }
        return fileSizeString;
    }

    public static int getCachedInt(Context context) {
        // Returns Defaults.DEFAULT_MODE until setCachedInt has stored a value.
        return MmkvCache.getInstance(context).getInt(Constants.MODE_PREF_KEY, Defaults.DEFAULT_MODE);
    }

    public static MediatorLiveData<String> recognizeBitmapFastAsync(final Bitmap bitmap) {
        final MediatorLiveData<String> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getNewThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Same flow as recognizeBitmapAsync, except the JPEG bytes go to
                // Base64Utils.encodeBytesToBase64String.
                String baseString = Base64Utils.encodeBytesToBase64String(bitmapToJpegBytes(bitmap));
                liveData.postValue(baseString);
            }
        });

        return liveData;

    }

    private static String readUmengChannel(Context c) {
        // The result starts empty. A null context, a missing metaData bundle (which causes a
        // NullPointerException caught below) or a missing entry all leave it empty, and the
        // fallback literal is then used, so the result is never empty.
        String channel = "";
        if (c != null) {
            try {
                Bundle b = c.getPackageManager()
                        .getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData;
                channel = b.getString("UMENG_CHANNEL");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(channel)) {
            channel = "guanfang";
        }
        return channel;
    }
    /**
     * Same flow again; only the encoder differs, Base64Utils.encodeBytesToBase64NoWrap.
     */
    public static MediatorLiveData<String> recognizeBitmapAccurateAsync(final Bitmap bitmap) {
        final MediatorLiveData<String> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getNewThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String b64 = Base64Utils.encodeBytesToBase64NoWrap(bitmapToJpegBytes(bitmap));
                liveData.postValue(b64);
            }
        });

        return liveData;

    }
    public static String readUmengAppKey(Context c) {
        // Follows the same path as readUmengChannel but reads a different meta-data entry. On
        // failure it falls back to the same default literal.
        String channel = "";
        if (c != null) {
            try {
                Bundle b = c.getPackageManager()
                        .getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData;
                channel = b.getString("UMENG_APPKEY");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(channel)) {
            channel = "guanfang";
        }
        return channel;
    }

    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Always quality 100, with the whole encoded image held in memory. compressBitmap handles
        // size limits.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return bos.toByteArray();
    }
    public static String getDeviceId(Context context) {
        String androidID = DeviceUtils.getAndroidId(context);
        // Concatenates the Android ID and the serial from DeviceUtils and passes the result to
        // Md5Util.hmacMd5. The resulting value is not cached, so each call recomputes it.
        String id = androidID + DeviceUtils.getSerial();
        String uniqueId = Md5Util.hmacMd5(id, "");
        Logger.logDebug("==androidID===:"+androidID+"\tid:"+id);
        return uniqueId;
    }

    public static MediatorLiveData<byte[]> bitmapToJpegBytesAsync(final Bitmap bitmap) {
        // The raw JPEG bytes are posted through LiveData, using the same executor as the other
        // async helpers.
        final MediatorLiveData<byte[]> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getNewThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                byte[] data = bitmapToJpegBytes(bitmap);
                liveData.postValue(data);
            }
        });
        return liveData;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (Exception e) {
            // On any failure a fixed fallback message is returned instead of the version.
            // getVersionNameOrEmpty returns "" in that case.
            versionName = "无法获取到版本号";
            e.printStackTrace();
        }

        return versionName;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name returns false without querying PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES also finds packages that were uninstalled but kept their
            // data. Any exception, including NameNotFoundException for packages hidden by
            // package-visibility rules, results in false.
            packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
        }
        return false;
    }


    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Uses the legacy int versionCode and returns 0 if the lookup fails.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static int compareVersions(String version1, String version2) {
        // Identical strings return 0 before any parsing, even when they are not numeric.
        if (version1.equals(version2)) {
            return 0;
        }

        String[] version1Parts = version1.split("\\.");
        String[] version2Parts = version2.split("\\.");

        int version1Length = version1Parts.length;
        int version2Length = version2Parts.length;

        int commonLength = Math.min(version1Parts.length, version2Parts.length);
        String baseVersion = version1Parts[0];
        int result = 0;

        int i;
        for (i = 0; i < commonLength; i++) {
            // Parts are compared numerically from the left, and the first difference decides. For
            // example, "1.10" against "1.9" gives 10 - 9 > 0, so the result is 1. A non-numeric
            // part throws NumberFormatException.
            result = Integer.parseInt(version1Parts[i]) - Integer.parseInt(version2Parts[i]);
            if (result != 0) {
                break;
            }
        }

        // When the common prefix is equal, a longer version wins only if a remaining part is
        // positive. For example, "1.2.0" against "1.2" gives 0, and "1.2.1" against "1.2" gives 1.
        if (result == 0) {
            for (int j = i; j < version1Parts.length; j++) {
                int version1Part = Integer.parseInt(version1Parts[j]);
                if (version1Part > 0) {
                    return 1;
                }
            }

            for (int j = i; j < version2Parts.length; j++) {
                int version2Part = Integer.parseInt(version2Parts[j]);
                if (version2Part > 0) {
                    return -1;
                }
            }

            return 0;
        } else if (result > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    public static String getVersionNameOrEmpty(Context context) {
        String versionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Same lookup as getVersionName, but failure yields "" so callers can test for
            // emptiness.
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            versionName = "";
            e.printStackTrace();
        }
        return versionName;
    }

    public static MediatorLiveData<Bitmap> compressBitmapAsync(final Bitmap bitmap) {
        final MediatorLiveData<Bitmap> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getNewThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // compressBitmap runs off the main thread and the resulting Bitmap is posted back.
                // It may be the same object that was passed in.
                Bitmap resultBitmap = compressBitmap(bitmap);
                liveData.postValue(resultBitmap);
            }
        });
        return liveData;
    }

    public static boolean isOcrXiaoxieLineMode(Context context) {
        // Defaults to false when unset.
        return AppPrefs.getInstance(context).getBoolean("key_ocr_xiaoxie_line_mode", false);
    }

    public static Bitmap compressBitmap(Bitmap bitmap) {
        Bitmap resultBitmap = bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass encodes at quality 100 to measure the size. Bitmaps whose JPEG is at most
        // 1536000 bytes are returned unchanged, as the same object.
        resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int quality = 100;
        long length = baos.toByteArray().length;
        if (length > 1536000) {
            // The quality step is chosen from how far over the limit the image is. For example,
            // length 1800000 gives ratio about 0.853, so rate is 2 and quality goes 98, 96 and so
            // on until the encoded size fits.
            float ratio = 1536000 / (length * 1.0f);
            Logger.logDebug("相差的比例:" + ratio + "\tlength:" + length);
            int rate; // 默认每次递减5%的质量
            if (ratio > 0.9f) {// 相差 10% 之内
                rate = 1;
            } else if (ratio > 0.8f) {// 相差 20% 之内
                rate = 2;
            } else if (ratio > 0.7f) {// 相差 30% 之内
                rate = 3;
            } else {
                rate = 5;
            }
            // Each pass resets the buffer and re-encodes the original bitmap at the lower quality,
            // so quality losses do not stack.
            while (baos.toByteArray().length > 1536000) {
                baos.reset();
                quality -= rate;
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                Logger.logDebug("压缩---:" + quality + "\t" + baos.toByteArray().length);

            }
            byte[] bytes = baos.toByteArray();
            // The final JPEG bytes are decoded into a new Bitmap, so the caller receives the
            // compressed image as pixels rather than bytes.
            resultBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        }

        try {
            baos.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return resultBitmap;
    }

    public static boolean openVivoPermissionPage(Activity activity, int requestCode) {
        try {
            String model = Build.MODEL;
            // Model strings containing "Y85" but not "Y85A", or containing "vivo Y53L", get the
            // tab activity with tabId "1". All other models get the detail activity with its
            // custom action.
            if ((model.contains("Y85") && !model.contains("Y85A")) || model
                    .contains("vivo Y53L")) {
                Intent intent = new Intent();
                intent.setClassName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.PurviewTabActivity"
                );
                intent.putExtra("packagename", activity.getPackageName());
                intent.putExtra("tabId", "1");
                activity.startActivityForResult(intent, requestCode);
            } else {
                Intent intent = new Intent();
                intent.setClassName(
                        "com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"
                );
                intent.setAction("secure.intent.action.softPermissionDetail");
                intent.putExtra("packagename", activity.getPackageName());
                activity.startActivityForResult(intent, requestCode);
            }
            // true means only that startActivityForResult did not throw. Any exception, such as
            // ActivityNotFoundException when the vendor app is missing, returns false so
            // requestOverlayPermission can fall back.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label, and this replaces the current primary clip.
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);

    }

    public static void openColorPermissionPage(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("packageName", activity.getPackageName());
        // An explicit component with no try/catch, so ActivityNotFoundException propagates to the
        // caller when that activity does not exist.
        intent.setComponent(new ComponentName("com.color.safecenter",
                "com.color.safecenter.permission.PermissionManagerActivity"));
        activity.startActivityForResult(intent, requestCode);

    }

    public static String getMmukId(Context context) {
        // Same caching pattern as getAppSignatureHash, but under "mmuk" and without truncation, so
        // a stored value is the full 40-character hex hash.
        String id = MmkvCache.getInstance(context).getString("mmuk", null);
        if (TextUtils.isEmpty(id)) {
            PackageManager pm = context.getPackageManager();
            String pkgName = context.getPackageName();

            id = getPackageSignatureHash(pm, pkgName);
            MmkvCache.getInstance(context).putString("mmuk", id);
        }

        return id;
    }

    public static boolean isChinaSim(Context context) {
        TelephonyManager  tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country ISO is uppercased and matched by substring against "CN" or "MO". With no
        // SIM country, the app's locale language decides.
        String simCountry = tm.getSimCountryIso();
        if (!TextUtils.isEmpty(simCountry)) {
            String upperCase = simCountry.toUpperCase(Locale.US);
            return upperCase.contains("CN") || upperCase.contains("MO");
        }
        return isChineseLocale(context);
    }

    public static boolean isAutoCloseMode(Context context) {
        return AppPrefs.getInstance(context).getBoolean("key_auto_close_mode", false);
    }

    public static boolean canDrawOverlay(Context context) {
        // On pre-O devices flagged by DeviceUtils.isVivo(), only provider mode 0 counts as
        // granted. All other devices use Settings.canDrawOverlays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && DeviceUtils.isVivo()) {
            return getFloatWindowMode(context) == 0;
        }
        return Settings.canDrawOverlays(context);
    }


    public static int getAutoCloseSpaceTime(Context context) {
        // Read with AppPrefs.getInt, without a default argument.
        return AppPrefs.getInstance(context).getInt("key_auto_close_space_time");
    }

    public static boolean isChinaNetwork(Context context) {
        String macc = getSimOperator(context);
        Logger.logDebug("====macc:"+macc);
        boolean isChina = false;
        // isBlankOrNull also rejects strings containing "null". A valid operator code is tested
        // for the leading MCC digits 460.
        if (!isBlankOrNull(macc)) {
            isChina = macc.startsWith("460");
        }
        if (!isChina) {
            // If the operator check fails or gives no answer, the SIM country and then the locale
            // are tried.
            isChina = isChinaSim(context);
        }
        return isChina;
    }

    public static boolean isAutoModeErrorTips(Context context) {
        return AppPrefs.getInstance(context).getBoolean("key_auto_mode_error_tips", false);
    }

    public static boolean isClickAllowed() {
        // lastClickTime is updated even when a tap is rejected, so steady tapping keeps being
        // refused. With calls at 0, 1000 and 2000 ms, the first passes (the field starts at 0),
        // and the next two fail because each comes less than 1500 ms after the previous call.
        boolean allowed = false;
        long now = System.currentTimeMillis();
        allowed = (now - lastClickTime >= CLICK_INTERVAL_MS);
        lastClickTime = now;
        return allowed;
    }

    public static boolean isAutoMode(Context context) {
        return AppPrefs.getInstance(context).getBoolean("key_auto_mode", false);
    }

    public static boolean isXiaomi(Context context) {
        // getChannel never returns null, so calling equals on its result cannot throw.
        return getChannel(context).equals("xiaomi");
    }

    public static int getAutoSpaceTime(Context context) {
        return AppPrefs.getInstance(context).getInt("key_auto__space_time");

    }

    public static boolean isHuawei(Context context) {
        return getChannel(context).equals("huawei");

    }

    public static boolean isOppo() {
        String brand = Build.BRAND;
        // Lowercasing happens only for a non-null brand. Putting the literal first in equals lets
        // a null brand return false instead of throwing.
        if (brand != null) {
            brand = brand.toLowerCase();
        }
        return "oppo".equals(brand);

    }

    public static boolean isVivoOverseas() {
        String brand = Build.BRAND;
        if (brand != null) {
            brand = brand.toLowerCase();
        }
        return "vivo_haiwai".equals(brand);

    }

    public static String getChannel(Context context) {
        // The first call reads manifest meta-data and caches it. Because readUmengChannel never
        // returns empty, later calls read only from MmkvCache.
        String channel = MmkvCache.getInstance(context).getString("UMENG_CHANNEL_PRE", null);
        if (TextUtils.isEmpty(channel)) {
            channel = readUmengChannel(context);
            MmkvCache.getInstance(context).putString("UMENG_CHANNEL_PRE", channel);
        }
        return channel;
    }

    public static boolean hasSpecialPermission(Context context) {
        // When online, this returns true. When offline, it returns the last value stored under
        // NetworkStateMonitor.NET_STATE_KEY, which defaults to false.
        boolean isConnected = NetworkUtil.isConnectedToInternet(context);
        if (!isConnected) {
            return MmkvCache.getInstance(context).getBoolean(NetworkStateMonitor.NET_STATE_KEY, false);
        }
        return isConnected;
    }

    public static boolean isChannelEmpty(Context context) {
        return TextUtils.isEmpty(getChannel(context));

    }

    private static boolean isBlankOrNull(String text) {
        if (text == null) {
            return true;
        }
        // Besides null and "", any string containing "null" in any letter case counts as blank.
        // For example, "NULL" and "460null" are both blank.
        return text.equals("") || text.toLowerCase(Locale.US).contains("null");

    }

    public static boolean isFangdaMode(Context context) {
        return AppPrefs.getInstance(context).getBoolean("key_translate_fangda_mode", false);

    }

    public static boolean isComicMode(Context context) {
        return AppPrefs.getInstance(context).getBoolean("key_ocr_comic_mode", false);
    }

    public static boolean isMusicActive2(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // AudioManager.isMusicActive reports music playback from any app on the device, not just
        // this one.
        return audioManager.isMusicActive();
    }

    public static String getSimCountry(Context context) {
        TelephonyManager  tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The fallback order is SIM country ISO, then the system locale country, then "". The
        // result is always non-null and uppercased, for example "cn" becomes "CN".
        String simCountry = tm.getSimCountryIso();
        if (TextUtils.isEmpty(simCountry)) {
            simCountry = getSystemLocale().getCountry();
        }

        if (TextUtils.isEmpty(simCountry)) {
            simCountry = "";
        }

        simCountry = simCountry.toUpperCase(Locale.US);
        return simCountry;
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager tempManager = (ActivityManager)context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are inspected. On newer Android versions getRunningServices
        // returns only the caller's own services.
        List<ActivityManager.RunningServiceInfo> mServiceList = tempManager.getRunningServices(100);

        if (mServiceList.size() <= 0) {
            return false;
        }

        for (int i = 0; i < mServiceList.size(); i++) {
            String tempClassName = mServiceList.get(i).service.getClassName();
            String tempPackageName = mServiceList.get(i).service.getPackageName();

            // A match needs both the exact class name and this app's package, so a same-named
            // service in another app does not count.
            if (tempClassName.equals(className) && context.getPackageName().equals(tempPackageName)) {
                return true;
            }
        }
        return false;
    }

    public static String getCurrentDate() {
        long currentTime = System.currentTimeMillis();
        // Uses the default locale and time zone. A new formatter is created on each call, so
        // nothing is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(currentTime);
        return date;
    }


    public static boolean startsWithDigit(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        // Only the first character is tested, against ASCII 0-9. An empty string throws
        // StringIndexOutOfBoundsException, and null throws NullPointerException.
        Matcher isNum = pattern.matcher(str.charAt(0) + "");
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * EMUI names the accessibility settings "辅助功能", so its users get the guide that shows that
     * path.
     */
    public static boolean useFuzuGuide(Context context) {
        return RomUtils.isEmui(context);
    }

    public static String formatDate(long currentTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat.format accepts the long as a Number of epoch milliseconds, giving the
        // same result as formatDateTime's Date wrapper but without the time.
        String date = sdf.format(currentTime);
        return date;
    }

    public static String formatDateTime(long currentTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Output looks like "yyyy-MM-dd HH:mm" in the default time zone, with no seconds.
        String date = sdf.format(new Date(currentTime));
        return date;
    }

    public static boolean isXiaomiChannel(Context context) {
        // Compares the cached channel with the literal, exactly as isXiaomi does.
        return getChannel(context).equals("xiaomi");
    }

    public static String getPhoneId(Context context) {
        // Returns null until savePhoneId has stored a value.
        return MmkvCache.getInstance(context).getString("PHONE_ID_PRE", null);
    }

    public static boolean isChineseLocale(Context context) {
        // Reads the app's Resources configuration locale, not the system one used by
        // getSystemLocale, and checks whether its language code starts with "zh".
        Locale locale = context.getResources().getConfiguration().locale;
        // 获取当前语言环境的语言代码
        String language = locale.getLanguage().toLowerCase();
        // 判断语言代码是否为中文
        return language.startsWith("zh");
    }

}
