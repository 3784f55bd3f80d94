/*
 * Downloads an APK through the system DownloadManager and launches installation when the download
 * completes. The constructor immediately calls startOrResumeDownload, which looks up the task id
 * saved under "lastId" in MmkvCache. It then installs a recent finished file, keeps listening to a
 * task still in progress, or enqueues a new task with createDownloadTask. A receiver registered
 * for download-complete and notification-click broadcasts calls checkDownloadStatus, which
 * installs on success and shows a toast on failure, unregistering itself in both cases. installApk
 * is static and picks a file URI, a content URI or the unknown-sources InstallActivity by platform
 * version.
 */
package com.mg.chat.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.mg.base.Logger;
import com.mg.base.Md5Util;
import com.mg.base.MmkvCache;
import com.mg.chat.BasicApp;
import com.mg.chat.R;

import java.io.File;

public class ApkDownloader {
    private DownloadManager downloadManager;
    private File apkFile;
    private static final String MIME_TYPE = "application/vnd.android.package-archive";
    private Context context;
    private DownloadManager.Request request;
    private String url;
    /**
     * Stays 0 when no task was enqueued or adopted, for example when a finished file is installed
     * directly; callers read it through getDownloadId right after construction.
     */
    private long downloadId;

    public ApkDownloader(Context context, String downloadUrl, String title) {
        // The application instance from BasicApp serves for the system service, receivers, cache
        // and toasts; the context argument is not read. Because the download starts here,
        // downloadManager and downloadId are already set when the constructor returns.
        this.context = BasicApp.getInstance();
        //先获取上次下载id
        startOrResumeDownload(downloadUrl, title);
        this.url = title;
    }


    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the completion and the notification-click broadcasts arrive here, so a click on
            // a running download only logs its progress.
            checkDownloadStatus();
        }
    };


    private void checkDownloadStatus() {
        DownloadManager downloadManager = this.downloadManager;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(this.downloadId);
        Cursor cursor = downloadManager.query(query);
        // Statuses other than successful or failed only log, and the receiver stays registered
        // until one of those two arrives.
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("bytes_so_far");
            int status = cursor.getInt(cursor.getColumnIndex(NotificationCompat.CATEGORY_STATUS));
            Logger.logInfo("状态:" + status + "\t下载的大小:" + cursor.getInt(columnIndex));

            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                String downloadFilePath = cursor.getString(cursor.getColumnIndex("local_uri")).replace("file://", "");
                Logger.logDebug("==downloadFilePath=:" + downloadFilePath);
                this.apkFile = new File(downloadFilePath);
                installApk(this.apkFile);
                this.context.unregisterReceiver(this.downloadReceiver);

            } else if (status == DownloadManager.STATUS_FAILED) {
                //开启下载失败
                showDownloadFailed();
                cursor.close();
                this.context.unregisterReceiver(this.downloadReceiver);
                return;
            }
        }
        cursor.close();
    }

    private void createDownloadTask(String url, String fileName) {
        request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(fileName);
        request.setDescription(this.context.getString(R.string.normal_loading));
        request.setVisibleInDownloadsUi(true);
        request.setMimeType(MIME_TYPE);
        // The file name is the MD5 hex of the URL plus ".apk", so the same URL always maps to the
        // same file in the app's external Downloads directory. startOrResumeDownload rebuilds that
        // path to find a finished download.
        String md5 = Md5Util.md5Hex(url);
        this.apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), md5 + ".apk");
        // A leftover file from an earlier download of the same URL is deleted before the new task
        // targets the same path.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        request.setDestinationUri(Uri.fromFile(apkFile));
        if (this.downloadManager == null) {
            this.downloadManager = (DownloadManager) context.getSystemService("download");
        }
        DownloadManager downloadManager = this.downloadManager;
        if (downloadManager != null) {
            // If the system service is missing, nothing is enqueued and downloadId keeps its
            // previous value, which is still stored as lastId below.
            this.downloadId = downloadManager.enqueue(this.request);
        }
        Logger.logDebug("========创建下载任务" + downloadId);

        MmkvCache.getInstance(context).putLong("lastId", this.downloadId);
    }

    /**
     * 复用上次的下载任务，否则新建下载任务
     *
     * @param downloadUrl
     * @param title
     */
    private void startOrResumeDownload(String downloadUrl, String title) {
        // A stored id of 0 means there was no earlier task or it was cleared, and leads straight
        // to a new download.
        long lastId = MmkvCache.getInstance(context).getLong("lastId", 0L);
        Logger.logDebug("========downloadAPK  lastId ：" + lastId);
        if (lastId > 0) {
            if (this.downloadManager == null) {
                this.downloadManager = (DownloadManager) this.context.getSystemService("download");
            }
            DownloadManager downloadManager = this.downloadManager;
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(lastId);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    //检测是否下载完成
                    int status = cursor.getInt(cursor.getColumnIndex(NotificationCompat.CATEGORY_STATUS));
                    long lastModified = cursor.getLong(cursor.getColumnIndex("last_modified_timestamp"));
                    // A finished task counts only if it was modified within the last hour
                    // (60*60*1000 = 3,600,000 ms); an older finished task falls through to a new
                    // download without being removed.
                    if (status == DownloadManager.STATUS_SUCCESSFUL && (System.currentTimeMillis() - lastModified) < 60*60*1000) {
                        String md5 = Md5Util.md5Hex(downloadUrl);
                        //成功下载了，而且没有超过1小时：可以直接拉起安装
                        this.apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), md5 + ".apk");
                        // The path comes from the current downloadUrl, so a finished task for a
                        // different URL finds no file here. That task is then removed and lastId
                        // cleared before a fresh download starts.
                        if (apkFile.exists()) {
                            //直接安装
                            installApk(apkFile);
                            cursor.close();
                            return;
                        } else {
                            downloadManager.remove(lastId);
                            MmkvCache.getInstance(context).putLong("lastId", 0L);
                        }

                    } else if (status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_PAUSED) {
                        //正在下载中：继续监听下载完成
                        this.downloadId = lastId;
                        // Adopting the running task builds no new request, so request stays null
                        // and setNotificationVisible has no effect.
                        IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
                        intentFilter.addAction("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            this.context.registerReceiver(this.downloadReceiver, intentFilter, Context.RECEIVER_EXPORTED);
                        } else {
                            this.context.registerReceiver(this.downloadReceiver, intentFilter);
                        }
                        cursor.close();
                        return;

                    } else if (status == DownloadManager.STATUS_FAILED) {
                        //如果下载失败了，移除这个下载任务 并重新下载
                        downloadManager.remove(lastId);
                        MmkvCache.getInstance(context).putLong("lastId", 0L);

                    }
                }
                cursor.close();
            }
        }
        // Reached when no earlier task was usable: none was stored, its row was gone, it failed,
        // it was older than an hour, or it finished without its file.
        try {
            Logger.logDebug("========createDownloadTask  lastId ：" + lastId);
            createDownloadTask(downloadUrl, title);
            IntentFilter intentFilter2 = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
            intentFilter2.addAction("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.context.registerReceiver(this.downloadReceiver, intentFilter2, Context.RECEIVER_EXPORTED);
            } else {
                this.context.registerReceiver(this.downloadReceiver, intentFilter2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void installApk(File file) {
        // A null or missing file returns without starting anything.
        if (file == null || !file.exists()) {
            return;
        }
        Logger.logDebug(" 开始安装  333 ：" + file.getAbsolutePath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //从Application启动Activity需要新的任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 8.0 the code first tries a content URI from the FileProvider with authority
        // "<package>.fileprovider". If building or starting that intent throws, the code rebuilds
        // the same intent when unknown-source installs are allowed, or otherwise retargets it at
        // InstallActivity with the file path. The final startActivity below launches whichever
        // intent was chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(FileProvider.getUriForFile(BasicApp.getInstance(), BasicApp.getInstance().getApplicationContext().getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                BasicApp.getInstance().startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                if (BasicApp.getInstance().getPackageManager().canRequestPackageInstalls()) {
                    //true已允许“安装未知来源应用”
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(FileProvider.getUriForFile(BasicApp.getInstance(), BasicApp.getInstance().getApplicationContext().getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
                } else {
                    //false 没有“安装未知来源应用”
                    intent.setClass(BasicApp.getInstance(), InstallActivity.class);
                    intent.putExtra("start_install_file_key", file.getAbsolutePath());
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Android 7.x also needs a content URI with read permission granted, because passing
            // file URIs to other apps is rejected there.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(FileProvider.getUriForFile(BasicApp.getInstance(), BasicApp.getInstance().getApplicationContext().getPackageName() + ".fileprovider", file), "application/vnd.android.package-archive");
        } else {
            // Below Android 7.0 a plain file URI is passed directly.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        BasicApp.getInstance().startActivity(intent);
        Logger.logDebug(" 开始安装  1111 ：" + file.getAbsolutePath());

    }

    public long getDownloadId() {
        return downloadId;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public void showDownloadFailed() {
        Toast.makeText(context, context.getString(R.string.normal_load_err), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only touches a request built by createDownloadTask in this instance; when an earlier task
     * was adopted or installed, request is null and nothing happens.
     */
    public void setNotificationVisible() {
        if (request != null) {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }
    }
}
