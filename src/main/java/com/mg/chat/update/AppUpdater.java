/*
 * Checks for a newer app version and drives the update dialog and download progress. checkUpdate
 * observes SplashViewModel's result and hands it to handleUpdateResult, which compares versions
 * and channels, notifies the callback and, unless silent, shows UpdateDialog. Confirming starts an
 * ApkDownloader or, without a usable download manager, opens the URL in a browser. While a
 * download id is known, ProgressPoller queries DownloadManager every 100 ms and posts the
 * percentage to progressHandler. progressHandler updates the dialog, and at 100 it stops polling
 * and dismisses the dialog.
 */
package com.mg.chat.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.mg.base.AppUtils;
import com.mg.base.Logger;
import com.mg.base.http.http.HttpResult;
import com.mg.chat.R;
import com.mg.chat.data.result.UpdateResult;
import com.mg.chat.dialog.UpdateDialog;
import com.mg.chat.module.SplashViewModel;

public class AppUpdater {
    private Activity activity;
    private UpdateDialog updateDialog;
    private Toast toast;
    boolean showToastOnError;
    private DownloadManager downloadManager;
    private ApkDownloader apkDownloader;
    private long downloadId;
    private final ProgressPoller progressPoller = new ProgressPoller();
    public static final int REQUEST_PROGRESS = 0x3E9;


    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REQUEST_PROGRESS) {
                if (updateDialog != null) {
                    updateDialog.showProgress(msg.arg1);
                }

                // At 100, polling stops before the dialog is dismissed and dropped; installation
                // itself is launched by ApkDownloader's receiver, not here.
                if (msg.arg1 == 100) {
                    //结束
                    Logger.logDebug("====下载完成");
                    stopQuery();
                    if (updateDialog != null) {
                        if (updateDialog.isShowing()) {
                            try {
                                updateDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            updateDialog = null;
                        }
                    }
                }
            }
        }
    };

    /**
     * True only when the system downloads provider reports a state other than the three disabled
     * ones; any exception, such as the package not existing, gives false.
     */
    private boolean isDownloadManagerEnabled(Context context) {
        try {
            int applicationEnabledSetting = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (applicationEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                if (applicationEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                    if (applicationEnabledSetting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void queryProgress() {
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        // A null cursor, a cursor with no row, or a failed status each stops polling and shows the
        // load error toast.
        if (c == null) {
            stopQuery();
            showDownloadError();
            return;
        }

        if (c.moveToFirst()) {
            float mDownload_so_far = c.getFloat(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int sizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);

            float mDownload_all = c.getFloat(sizeIndex);
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int progress = 0;
            Message msg = Message.obtain();
            Logger.logDebug("==mDownload_all==:" + mDownload_all + "\tmDownload_so_far:" + mDownload_so_far + "\tsizeIndex:" + sizeIndex);
            if (status == DownloadManager.STATUS_FAILED) {
                stopQuery();
                showDownloadError();
            } else if (mDownload_all > 0 || status == DownloadManager.STATUS_SUCCESSFUL) {
                msg.what = REQUEST_PROGRESS;
                progress = status == DownloadManager.STATUS_SUCCESSFUL ? 100 : Math.round(mDownload_all != 0 ? mDownload_so_far * 100f / mDownload_all : 0);
                msg.arg1 = progress;
                progressHandler.sendMessage(msg);
            }

        } else {
            Logger.logDebug("==!c.moveToFirst()==:");
            stopQuery();
            showDownloadError();
        }

        if (!c.isClosed()) {
            c.close();
        }

    }

    private void startQuery(UpdateResult updateResult) {
        Logger.logDebug("startQuery:" + downloadId);
        // 0 means ApkDownloader enqueued or adopted no task, for instance when it installed an
        // earlier file directly, so there is nothing to poll.
        if (downloadId != 0) {
            progressHandler.post(progressPoller);
        }

    }

    private void stopQuery() {
        progressHandler.removeCallbacks(progressPoller);
    }

    /**
     * activity_ must also be a LifecycleOwner, since the LiveData is observed with it cast to one;
     * the activity and toast flag are stored before the view model check.
     */
    public void checkUpdate(Activity activity_, boolean showToastOnError_, boolean silent, SplashViewModel splashViewModel, UpdateCallback listener) {
        if (activity_ == null) return;
        this.activity = activity_;
        this.showToastOnError = showToastOnError_;
        if (splashViewModel == null) return;

        splashViewModel.checkUpdate().observe((LifecycleOwner) activity_, new Observer<HttpResult<UpdateResult>>() {
            @Override
            public void onChanged(HttpResult<UpdateResult> updateResultHttpResult) {
                handleUpdateResult(silent, updateResultHttpResult, listener);
            }
        });
    }


    public void handleUpdateResult(boolean silent, HttpResult<UpdateResult> result, UpdateCallback callback) {
        // Reaching the end means a failed request or no qualifying version; a successful result
        // with null data returns without notifying anyone.
        if (result.isSuccess()) {
            String curVersion = AppUtils.getVersionNameOrEmpty(activity);
            UpdateResult r = result.getData();
            if (r == null) return;
            String channel = AppUtils.getChannel(activity);
            // cmp == 1 is treated as the server version being newer. The channel test is a
            // substring match, so channels "ch1,ch2" accept channel "ch2", and an empty list
            // accepts every channel.
            int cmp = AppUtils.compareVersions(r.getVersion(), curVersion);
            //如果有新版本
            if (cmp == 1 && (TextUtils.isEmpty(r.getChannels()) || r.getChannels().contains(channel))) {
                //有新版本
                if (callback != null) {
                    callback.onUpdateResult(r);
                }
                //不静默更新：需要弹框提示
                if (!silent) {
                    showUpdateDialog(r);
                }
                return;
            }
        }
        //没有新版本
        notifyNoUpdate(callback);
    }

    public void dismissDialog() {
        stopQuery();
        if (updateDialog != null) {
            if (updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
        }
    }

    public void notifyNoUpdate(UpdateCallback callback) {
        //没有新版本
        if (callback != null) {
            callback.onUpdateResult(null);
        }
        // A single Toast is kept and its text reset, so repeated checks reuse one toast instead of
        // stacking new ones.
        if (showToastOnError) {
            String msg = activity.getString(R.string.setting_no_new);
            if (toast == null) {
                toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    public void showDownloadError() {
        Toast.makeText(activity, R.string.normal_load_err, Toast.LENGTH_SHORT).show();
    }

    public void showUpdateDialog(UpdateResult r) {
        if (activity == null || r == null || activity.isDestroyed()) {
            return;
        }

        // Any existing dialog is dismissed and replaced, so only one update dialog is shown at a
        // time.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        updateDialog = new UpdateDialog(activity, R.style.Mg_bind_Dialog);
        updateDialog.show();
        updateDialog.showUpdate(r);
        // forceFlag 1 makes the dialog non-cancelable by outside touch or back and hides the
        // cancel button.
        updateDialog.setCanceledOnTouchOutside(r.getForceFlag() != 1);
        updateDialog.setCancelable(r.getForceFlag() != 1);
        if (r.getForceFlag() == 1) {
            //强制更新，不能取消
            updateDialog.hideCancelButton();
        }

        updateDialog.setListener(new UpdateDialog.UpdateListener() {
            @Override
            public void onConfirm() {
                startDownload(r);
            }

            @Override
            public void cancel() {
                stopQuery();
            }
        });
    }

    public void startDownload(UpdateResult r) {
        if (isDownloadManagerEnabled(activity)) {
            //下载管理器可用
            //下载
            Logger.logDebug("====下载====");
            // ApkDownloader starts or resumes the download in its constructor, so its manager and
            // id can be read immediately after.
            apkDownloader = new ApkDownloader(activity, r.getDwnUrl(), activity.getString(R.string.setting_update_title));
            downloadManager = apkDownloader.getDownloadManager();
            downloadId = apkDownloader.getDownloadId();
            Logger.logDebug("====下载====11：" + downloadId);
            //启动进度查询
            startQuery(r);
        } else {
            //下载管理器不可用：直接启动浏览器去下载
            Logger.logDebug("====启动系统浏览器下载====");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(r.getDwnUrl()));
            activity.startActivity(intent);
            // For a forced update the activity is finished after the download URL is handed to the
            // browser.
            if (r.getForceFlag() == 1) {
                activity.finish();
            }
        }
    }


    private class ProgressPoller implements Runnable {
        @Override
        public void run() {
            // Rescheduling before querying lets a stopQuery inside queryProgress remove the
            // pending run; rescheduling afterwards would restart polling after it was stopped.
            progressHandler.postDelayed(progressPoller, 100);
            queryProgress();
        }
    }

    public static interface UpdateCallback {
        void onUpdateResult(UpdateResult result);
    }
}
